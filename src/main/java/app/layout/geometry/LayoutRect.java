/*
 * Holds integer edges; getCenterX truncates, so left 10 and right 31 give 20.
 */
package app.layout.geometry;

public class LayoutRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int getCenterX(){
        return left + (right - left) / 2;
    }
}

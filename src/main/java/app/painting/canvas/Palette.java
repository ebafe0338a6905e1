package app.painting.canvas;

/**
 * The two colours of the checker pattern that marks the regions of the selected colour.
 */
public class Palette {

    public String firstColor;
    public String secondColor;

    /**
     * The colour strings are stored as given, with no check here.
     */
    public Palette(String firstColor, String secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }
}

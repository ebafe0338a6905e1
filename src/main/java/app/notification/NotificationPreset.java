/*
 * Bundles a label, an icon resource and a hex text colour, written without its leading hash, for
 * one notification style.
 */
package app.notification;

public class NotificationPreset {
    public String color = "333333";
    public int iconRes;
    public String label;

    public NotificationPreset(String label, int iconRes, String color) {
        this.label = label;
        this.iconRes = iconRes;
        this.color = color;
    }
}

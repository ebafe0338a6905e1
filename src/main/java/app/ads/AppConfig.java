/*
 * A singleton created on first use: getInstance builds a default instance once, and ConfigLoader
 * may later replace it.
 */
package app.ads;

public class AppConfig {
    public static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}

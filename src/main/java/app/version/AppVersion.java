/*
 * Returns the app version as a fixed string literal.
 */
package app.version;

public class AppVersion {

    public static String getVersion() {
        return "4.13.2";
    }
}

/*
 * Parses an int leniently and returns the caller's default, without logging, on any
 * NumberFormatException, including null input, out-of-range values and surrounding spaces.
 */
package app.util;

public class NumberParser {

    /**
     * Parses a string to int primitive. It returns the default provided on a bad number input.
     *
     * @param param        to be parsed.
     * @param defaultValue the default value when the parsing failed.
     * @return parsed output or {@code defaultValue}.
     */
    public static int parseIntOrDefault(String param, int defaultValue) {
        int temp = defaultValue;
        try {
            temp = Integer.parseInt(param);
        } catch (NumberFormatException ignored) {
            // no-op
        }
        return temp;
    }
}

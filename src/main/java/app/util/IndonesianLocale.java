/*
 * Holds the shared locale with the "in" language code, which StringUtils and TimeUtils format with
 * and compare against.
 */
package app.util;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class IndonesianLocale {

    @NotNull
    public static final Locale indonesian = new Locale("in");

    static {
        new Locale("en");
    }
}

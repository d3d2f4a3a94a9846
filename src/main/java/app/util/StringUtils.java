/*
 * Collects string helpers for display and matching: capitalizing, masking and truncating text,
 * HTML parsing and span styling, email validation, fuzzy similarity through a Levenshtein
 * distance, compact and currency number formatting, and a Base64-plus-repeating-key XOR decoder.
 * The methods share no state. formatCompactNumber depends on AndroidUtils.roundDouble,
 * formatCurrency on IndonesianLocale, similarity on levenshteinDistance, and decryptWithKey on
 * xorBytes.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Base64;

import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import logging.Logger;

public class StringUtils {


    public static String capitalize(String str) {
        // Assumes at least one character, since charAt(0) throws on an empty string; only the
        // first character changes.
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    public static String replaceRange(String string, char subChar, int start, int end) {
        // Blank input returns an empty string. Positions are clamped to the string, e.g.
        // "12345678" with '*', 2 and 6 gives "12****78", and start >= end leaves it unchanged.
        if (isBlank(string)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(string);
        int realStart = Math.max(0, start);
        int realEnd = Math.min(end, string.length());

        for (int i = realStart; i < realEnd; i++) {
            sb.setCharAt(i, subChar);
        }

        return sb.toString();
    }

    public static String truncate(String text, int length) {
        if (text.length() > length) {
            // Keeps length - 1 characters and appends three dots, e.g. "abcdef" with length 4
            // gives "abc..."; text no longer than length is returned as is.
            text = text.substring(0, length - 1);
            text += "...";
        }
        return text;
    }

    @SuppressLint("NewApi")
    public static Spanned fromHtml(String value) {
        // Compact mode is used on API 24 and later; older releases only have the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
        }
        return Html.fromHtml(value);
    }


    public static boolean isBlank(String string) {
        // Whitespace-only text counts as blank because trim runs first.
        return string == null || string.trim().equals("");
    }


    public static boolean isValidEmail(String email) {
        Pattern p =
                Pattern.compile("^[_A-Za-z0-9-+.]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        return p.matcher(email).matches();
    }

    public static String joinWith(Iterable iterable, String delimiter) {
        // A limit of -1 means no truncation, and the empty prefix and postfix leave only the
        // elements' toString values joined by the delimiter.
        return CollectionsKt.joinToString(iterable, delimiter, "", "", -1, "...", null);
    }

    static int levenshteinDistance(String lhs, String rhs) {
        // Both strings are lowercased first, so case is ignored: "Cat" and "cat" are 0 apart.
        lhs = lhs.toString().toLowerCase();
        rhs = rhs.toString().toLowerCase();
        int len0 = lhs.length() + 1;
        int len1 = rhs.length() + 1;

        // the array of distances
        int[] cost = new int[len0];
        // Only two rows of length lhs + 1 are kept. cost is the finished row for the rhs prefix j
        // - 1, and newcost is filled for prefix j.
        int[] newcost = new int[len0];

        // initial cost of skipping prefix in String s0
        for (int i = 0; i < len0; i++) cost[i] = i;

        // dynamically computing the array of distances

        // transformation cost for each letter in s1
        for (int j = 1; j < len1; j++) {
            // initial cost of skipping prefix in String s1
            newcost[0] = j;

            // transformation cost for each letter in s0
            for (int i = 1; i < len0; i++) {
                // matching current letters in both strings
                int match = (lhs.charAt(i - 1) == rhs.charAt(j - 1)) ? 0 : 1;

                // computing cost for each transformation
                int cost_replace = cost[i - 1] + match;
                int cost_insert = cost[i] + 1;
                int cost_delete = newcost[i - 1] + 1;

                // keep minimum cost
                newcost[i] = Math.min(Math.min(cost_insert, cost_delete), cost_replace);
            }

            // swap cost/newcost arrays
            int[] swap = cost;
            // After the swap cost holds the finished row, which is why the result is read from
            // cost once the loop ends.
            cost = newcost;
            newcost = swap;
        }

        // the distance is the cost for transforming all letters in both
        // strings
        return cost[len0 - 1];
    }

    /**
     * Formats {@code number} into K or M values. Example: 30000 will be converted as 30K.
     *
     * @param number the number to be formatted.
     * @return K or M converted form of {@code number}.
     */
    public static String formatCompactNumber(final long number) {
        double converted;
        String suffix;
        String converNumber;

        Logger.debug("KasStringsUtils number = " + number);
        // Values are divided down and floored to one decimal, so 1,250,000 gives 1.2M and 1,999
        // gives 1.9K rather than rounding up. Numbers below 1000, including negatives, stay as
        // they are.
        if (number >= 1000000) {
            converted = AndroidUtils.roundDouble(number / 1000000.0, 1, RoundingMode.FLOOR);
            suffix = "M";
        } else if (number >= 1000) {
            converted = AndroidUtils.roundDouble(number / 1000.0, 1, RoundingMode.FLOOR);
            suffix = "K";
        } else {
            converted = number;
            suffix = "";
        }

        converNumber = String.valueOf(converted);
        // A trailing ".0" is removed, so 30000 gives "30K" and 999 gives "999".
        if (converNumber.endsWith(".0")) {
            converNumber = converNumber.substring(0, converNumber.length() - 2);
        }

        return converNumber + suffix;
    }

    public static String decryptWithKey(String hash) {
        //extract what needs to be decrypted
        hash = hash.substring(0, hash.length() - 20);
        char[] key = "KEY_PLACEHOLDER".toCharArray();
        byte[] character = Base64.decode(hash, 0);
        // Flag 0 is Base64 DEFAULT. The decoded bytes are XORed with the key's bytes and turned
        // back into text with the platform default charset.
        return new String(xorBytes(character, new String(key).getBytes()));
    }

    public static String reverseTail(String s) {
        // Returns the last 20 characters in reverse order; shorter strings throw.
        return reverse2(s.substring(s.length() - 20));
    }

    public static String reverse2(String s) {
        if (s == null) {
            return null;
        }
        return new StringBuffer(s).reverse().toString();
    }

    /**
     * Formats the number to currency notation with the Indonesian locale, which adds a {@code Rp}
     * prefix.
     *
     * @param amount the number to be formatted.
     * @return the currency formated {@code amount}.
     */
    @Deprecated
    public static String formatRupiah(long amount) {
        // Locale("in") equals IndonesianLocale.indonesian, so formatCurrency picks the Rp prefix.
        return formatCurrency(amount, new Locale("in"));
    }

    public static String formatCurrency(long value, Locale locale) {
        String prefix = "IDR";
        // Only a locale equal to the shared Indonesian one gets "Rp", and every other locale gets
        // "IDR". Digit grouping follows the locale and no space is added, e.g. 1500000 gives
        // "Rp1.500.000" in Indonesian.
        if (locale.equals(IndonesianLocale.indonesian)) {
            prefix = "Rp";
        }
        return prefix + String.format(locale, "%,d", value);
    }

    public static SpannableStringBuilder applyBoldSpan(SpannableStringBuilder ssb, int start,
                                                       int length) {
        // The span covers start up to but not including start + length, and EXCLUSIVE_EXCLUSIVE
        // leaves text inserted at either edge unstyled. The other apply methods follow the same
        // rule, and each returns the same builder for chaining.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder applyBulletSpan(SpannableStringBuilder ssb, int start,
                                                         int length, int gapWidth) {
        ssb.setSpan(new BulletSpan(gapWidth), start, start + length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder applyAbsoluteSizeSpan(SpannableStringBuilder ssb,
                                                               int start, int length,
                                                               int fontPixelSize) {
        // The true argument makes the size dip-based, so fontPixelSize is scaled by screen
        // density.
        ssb.setSpan(new AbsoluteSizeSpan(fontPixelSize, true), start, start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder applyForegroundColorSpan(SpannableStringBuilder ssb,
                                                                  int start, int length,
                                                                  int foregroundColor) {
        ssb.setSpan(new ForegroundColorSpan(foregroundColor), start, start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder applyStrikethroughSpan(SpannableStringBuilder ssb,
                                                                int start, int length) {
        ssb.setSpan(new StrikethroughSpan(), start, start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    public static double similarity(String s1, String s2) {
        String longer = s1, shorter = s2;
        // When the lengths are equal, s1 stays as the longer string.
        if (s1.length() < s2.length()) { // longer should always have greater length
            longer = s2;
            shorter = s1;
        }
        int longerLength = longer.length();
        if (longerLength == 0) {
            return 1.0; /* both strings are zero length */
        }
        // The score is the longer length minus the edit distance, over the longer length, e.g.
        // "kitten" and "sitting" give (7 - 3) / 7 ≈ 0.571; identical strings give 1.0.
        return (longerLength - levenshteinDistance(longer, shorter)) / (double) longerLength;

    }

    public static byte[] xorBytes(byte[] input, byte[] secret) {
        // we need a new output
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // and XOR each byte with secret
            output[i] = (byte) (input[i] ^ secret[i % secret.length]);
        }
        return output;
    }
}

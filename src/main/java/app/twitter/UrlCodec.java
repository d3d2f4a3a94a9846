package app.twitter;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.TreeMap;

/**
 * Class containing functions related to OAuth URL processing.
 */
public final class UrlCodec {

    /**
     * Parse the key-value parameters from a URL query String.
     */
    public static TreeMap<String, String> parseQuery(final String query, boolean urlDecode) {
        // TreeMap keeps keys sorted, and a repeated key keeps its last value.
        final TreeMap<String, String> params = new TreeMap<>();
        if (query == null) {
            return params;
        }

        // An empty query splits into one empty pair, which is skipped, giving an empty map.
        String[] pairs = query.split("&");
        for (final String pair : pairs) {
            // split drops trailing empty parts, so "a=" yields one part and maps a to "". "a=b=c"
            // yields three parts and keeps only a. "=x" yields an empty key mapped to x.
            final String[] splited = pair.split("=");

            // A pair that does not split into exactly key and value keeps only
            // its non-empty key, mapped to an empty value.
            if (splited.length == 2) {
                if (urlDecode) {
                    params.put(urlDecode(splited[0]), urlDecode(splited[1]));
                } else {
                    params.put(splited[0], splited[1]);
                }
            } else if (!TextUtils.isEmpty(splited[0])) {
                if (urlDecode) {
                    params.put(urlDecode(splited[0]), "");
                } else {
                    params.put(splited[0], "");
                }
            }
        }

        return params;
    }

    /**
     * Given a URL, extract from it its query parameters.
     */
    public static TreeMap<String, String> parseUriQuery(final URI uri, boolean urlDecode) {
        // Takes the raw, still-encoded query, so decoding happens only when urlDecode is true.
        return parseQuery(uri.getRawQuery(), urlDecode);
    }

    /**
     * URL-encodes the input, then writes '*' as %2A, spaces as %20 and leaves '~' unescaped.
     */
    public static String oauthEncode(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // URLEncoder turns a space into '+', leaves '*' alone and writes '~' as %7E. A literal '+'
        // is already %2B, so every '+' here came from a space. Example: "a b*~" becomes "a+b*%7E",
        // then "a%20b%2A~".
        input = urlEncode(input);
        for (int i = 0, len = input.length(); i < len; i++) {
            char ch = input.charAt(i);
            if (ch == '*') {
                result.append("%2A");
            } else if (ch == '+') {
                result.append("%20");
            } else if (ch == '%' && i + 2 < len && input.charAt(i + 1) == '7' && input.charAt(i + 2) == 'E') {
                result.append('~');
                i += 2;
            } else {
                result.append(ch);
            }
        }
        return result.toString();
    }

    public static String urlDecode(final String input) {
        if (input == null) {
            return "";
        }

        try {
            // Turns '+' into a space. Malformed escapes throw IllegalArgumentException.
            return URLDecoder.decode(input, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String urlEncode(final String value) {
        if (value == null) {
            return "";
        }

        try {
            final String encoded = URLEncoder.encode(value, "UTF8");
            return encoded;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}

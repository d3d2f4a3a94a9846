/*
 * Builds a long from the decimal digits, read left to right. A null or digit-free input gives 0.
 */
package rules;

/** Reads the amount typed into a number field (grouping separators and other non-digits are skipped). */
final class NumberRules {

    private NumberRules() {
    }

    static long parse(CharSequence input) {
        long value = 0;
        if (input == null) return value;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                // Caps at Long.MAX_VALUE instead of wrapping. The check is value*10+d > MAX
                // rearranged so that the test itself cannot overflow.
                if (value > (Long.MAX_VALUE - (c - '0')) / 10) return Long.MAX_VALUE;
                value = value * 10 + (c - '0');
            }
        }
        return value;
    }
}

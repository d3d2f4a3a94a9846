/*
 * Compares the digits-only value from NumberRules.parse with an inclusive upper bound.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the number typed is at most the given value (empty reads as 0). */
public class MaxValueRule implements Validator<CharSequence> {

    private final long maxValue;
    private final String message;

    public MaxValueRule(long maxValue, String message) {
        this.maxValue = maxValue;
        this.message = message;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // "12a3" parses to 123 and fails maxValue 100. Input with too many digits parses to
        // Long.MAX_VALUE and fails any smaller maxValue.
        boolean valid = NumberRules.parse(input) <= maxValue;
        return new ValidationResult(valid, valid ? "" : message);
    }
}

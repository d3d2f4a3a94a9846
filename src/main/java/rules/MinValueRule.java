/*
 * Compares the digits-only value from NumberRules.parse with an inclusive lower bound.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the number typed is at least the given value (empty reads as 0). */
public class MinValueRule implements Validator<CharSequence> {

    private final long minValue;
    private final String message;

    public MinValueRule(long minValue, String message) {
        this.minValue = minValue;
        this.message = message;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // A minus sign is skipped, so "-500" reads as 500 and passes minValue 100; empty input
        // reads as 0 and fails any positive minimum.
        boolean valid = NumberRules.parse(input) >= minValue;
        return new ValidationResult(valid, valid ? "" : message);
    }
}

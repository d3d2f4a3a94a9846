/*
 * Counts raw characters, so spaces count toward the minimum, unlike RequiredRule, which trims.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the input has at least the given number of characters. */
public class MinLengthRule implements Validator<CharSequence> {

    private final int minLength;
    private final String message;

    public MinLengthRule(int minLength, String message) {
        this.minLength = minLength;
        this.message = message;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // Null reads as length 0 and fails any minLength above 0. With minLength 3, "ab" fails and
        // "  a" passes.
        int length = input == null ? 0 : input.length();
        boolean valid = length >= minLength;
        return new ValidationResult(valid, valid ? "" : message);
    }
}

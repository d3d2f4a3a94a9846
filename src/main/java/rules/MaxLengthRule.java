/*
 * Counts raw characters, whitespace included, against an inclusive upper limit.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the input has at most the given number of characters. */
public class MaxLengthRule implements Validator<CharSequence> {

    private final int maxLength;
    private final String message;

    public MaxLengthRule(int maxLength, String message) {
        this.maxLength = maxLength;
        this.message = message;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // Null counts as length 0 and passes any limit of 0 or more. With maxLength 5, "abcde"
        // passes and "abcdef" fails.
        int length = input == null ? 0 : input.length();
        boolean valid = length <= maxLength;
        return new ValidationResult(valid, valid ? "" : message);
    }
}

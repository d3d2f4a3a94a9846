/*
 * Trims before measuring, so "   " fails while " a " passes; null fails.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the input holds something other than whitespace. */
public class RequiredRule implements Validator<CharSequence> {

    private final String message;

    public RequiredRule(String message) {
        this.message = message;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // trim() strips only characters up to U+0020, so other Unicode spaces still count as
        // content.
        boolean valid = input != null && input.toString().trim().length() > 0;
        return new ValidationResult(valid, valid ? "" : message);
    }
}

/*
 * Leaves the format test to StringUtils.isValidEmail on the input's string form; a null input
 * fails without that call being made.
 */
package rules;

import app.util.StringUtils;
import validation.ValidationResult;
import validation.Validator;

/** Valid when the input is an e-mail address. */
public class EmailRule implements Validator<CharSequence> {

    private final String message;

    public EmailRule(String message) {
        this.message = message;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        boolean valid = input != null && StringUtils.isValidEmail(input.toString());
        return new ValidationResult(valid, valid ? "" : message);
    }
}

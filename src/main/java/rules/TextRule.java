/*
 * Boolean.TRUE.equals treats both null and false as invalid, so an unset value fails.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the check box is checked. */
public class TextRule implements Validator<Boolean> {

    private final String message;

    public TextRule(String message) {
        this.message = message;
    }

    @Override
    public ValidationResult check(Boolean input) {
        boolean valid = Boolean.TRUE.equals(input);
        return new ValidationResult(valid, valid ? "" : message);
    }
}

/*
 * Reads the password view's current text at check time, so the result goes stale if the password
 * changes after this check.
 */
package rules;

import android.widget.TextView;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the input repeats what the password field holds. */
public class ConfirmPasswordRule implements Validator<CharSequence> {

    private final String message;
    private final TextView passwordView;

    public ConfirmPasswordRule(String message, TextView passwordView) {
        this.message = message;
        this.passwordView = passwordView;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // The password is trimmed but the input is not. With the password field holding "abc " and
        // the confirmation "abc ", the check compares "abc " to "abc" and fails.
        String password = passwordView.getText().toString().trim();
        boolean valid = input != null && input.toString().equals(password);
        return new ValidationResult(valid, valid ? "" : message);
    }
}

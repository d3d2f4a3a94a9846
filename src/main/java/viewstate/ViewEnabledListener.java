/*
 * Copies each validation outcome onto one View's enabled flag. Until the first onValidated, the
 * view keeps whatever state it had.
 */
package viewstate;

import android.view.View;

import validation.AbstractValidatableListener;
import validation.Validatable;
import validation.ValidationResult;

/**
 * Enables the view while the validatable it listens to is valid, and disables it otherwise.
 */
public class ViewEnabledListener extends AbstractValidatableListener {

    private final View view;

    public ViewEnabledListener(View view) {
        this.view = view;
    }

    @Override
    public void onValidated(Validatable source, ValidationResult result) {
        // Runs on every validation, so the view follows the latest result rather than the first
        // one.
        view.setEnabled(ValidationResult.isValid(result));
    }
}

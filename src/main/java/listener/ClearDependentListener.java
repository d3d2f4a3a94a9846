/*
 * A ValidatableListener that blanks a dependent TextView whenever the watched field's validation
 * result changes; the attach callback does nothing.
 */
package listener;

import android.widget.TextView;

import validation.Validatable;
import validation.ValidatableListener;
import validation.ValidationResult;

/**
 * Chains two form fields: when the field this listens to is validated again (its value was
 * changed), the field that depends on it is emptied, e.g. a new province clears the city. The
 * first result, given on attach, leaves the dependent field as it is.
 */
public class ClearDependentListener implements ValidatableListener {

    private final TextView dependentView;

    public ClearDependentListener(TextView dependentView) {
        this.dependentView = dependentView;
    }

    @Override
    public void onAttached(Validatable source, ValidationResult result) {
    }

    @Override
    public void onResultChanged(Validatable source, ValidationResult oldResult, ValidationResult newResult) {
        // A null oldResult means there was no earlier result, so only a second or later result
        // empties the dependent view.
        if (oldResult != null) {
            dependentView.setText("");
        }
    }
}

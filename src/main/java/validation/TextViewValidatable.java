package validation;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A <code>Validatable</code> representing a <code>TextView</code>/<code>EditText</code> entry field
 * <br>
 */
public class TextViewValidatable extends AbstractValidatable<CharSequence> {

    /* Fields */

    /** The view this validatable is linked to */
    private final TextView view;
    /** Whether or not to show error messages */
    private boolean showErrors = false;
    /** Whether or not an error icon should be displayed into the field on validation failure */
    private boolean hasIcon = false;
    /** The icon to display when the field fails validation. Can be null to use default */
    private Drawable errorIcon = null;

    /* Constructors */

    public TextViewValidatable(TextView view) {
        // Stops at the first failure and shows errors by default.
        this(view, true, true);
    }

    public TextViewValidatable(TextView view, boolean stopOnFirst, boolean showErrors) {
        super(stopOnFirst);
        this.view = view;
        this.showErrors = showErrors;
        this.hasIcon = false;
    }

    /* Private helpers */

    private void showErrorMessage(final String message, final Drawable icon) {
        // Posted to the view's queue, so the error is applied on the UI thread after the current
        // call returns.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Without an icon, setError shows the platform's default error icon.
                if (icon != null) {
                    view.setError(message, icon);
                } else {
                    // A null message clears any error currently shown.
                    view.setError(message);
                }
            }
        });
    }

    /**
     * Utility method which updates the underlying TextView to display error messages if this validatable
     * has been set to do so
     *
     * @param result the computed ValidationResult
     */
    private void updateError(ValidationResult result) {
        //  If this validatable was configured not to show errors, do nothing
        if (showErrors) {
            if (result != null && !result.isValid()) {
                //  If we should show messages, use the provided icon, or the default one if none was given
                if (hasIcon || errorIcon != null) {
                    showErrorMessage(result.getMessage(), errorIcon);
                } else {
                    showErrorMessage(result.getMessage(), null);
                }
            } else {
                //  Hide errors in case we were previously showing messages
                showErrorMessage(null, null);
            }
        }
    }

    /* Public Validatable implementation */

    @Override
    public int getId() {
        return view.getId();
    }

    /**
     * Clears the internal result and resets any error messages on the text view
     */
    @Override
    public void clearResult() {
        super.clearResult();
        // The result is null after the superclass clears it, so this removes any error shown on
        // the view.
        updateError(getResult());
    }

    @Override
    public CharSequence getValue() {
        // Trimmed, so whitespace-only input reaches validators as an empty string.
        return view.getText().toString().trim();
    }

    @Override
    public ValidationResult validate() {
        ValidationResult result = super.validate();
        // Runs on every validate, even when the result is unchanged and no listener was notified.
        updateError(result);

        return result;
    }

}

/*
 * Add it to a text field as a watcher, and the Validatable re-checks its rules once per edit.
 */
package validation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A <code>TextWatcher</code> which validates the given <code>Validatable</code> each time the
 * watched text has changed
 */
public class ValidatorTextWatcher implements TextWatcher {

    private final Validatable validatable;

    public ValidatorTextWatcher(Validatable validatable) {
        this.validatable = validatable;
    }

    /**
     * The before and during callbacks stay empty; validating after the change means the
     * Validatable sees the finished text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for every change, including setText calls from code, so validation runs on each
        // keystroke.
        validatable.validate();
    }
}

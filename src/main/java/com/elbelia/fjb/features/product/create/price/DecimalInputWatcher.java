/*
 * Runs after every edit: finds the decimal separator and, if the fraction is too long, rewrites
 * the field truncated, with the watcher detached during the rewrite.
 */
package com.elbelia.fjb.features.product.create.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal number field to at most the given count of digits after the separator (a dot
 * or a comma): a longer fraction typed or pasted is cut back.
 */
public class DecimalInputWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxDecimals;

    public DecimalInputWatcher(EditText editText, int maxDecimals) {
        this.editText = editText;
        this.maxDecimals = maxDecimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The later of the two separators counts. In "1.234,5" the comma at index 5 is used.
        int separator = Math.max(text.indexOf('.'), text.indexOf(','));
        // Example with maxDecimals 2: in "12.345" the separator is at 2 and 6 - 2 - 1 = 3 digits
        // follow, so it is cut to substring(0, 5), which is "12.34".
        if (separator < 0 || text.length() - separator - 1 <= maxDecimals) {
            return;
        }
        // With maxDecimals 0 the separator itself is dropped too, so "12.5" becomes "12".
        String trimmed = text.substring(0, separator + (maxDecimals > 0 ? maxDecimals + 1 : 0));
        // The watcher is removed while the text is replaced so this change does not come back here.
        editText.removeTextChangedListener(this);
        editText.setText(trimmed);
        // The caret goes to the end, since setText would otherwise reset it.
        editText.setSelection(trimmed.length());
        editText.addTextChangedListener(this);
    }
}

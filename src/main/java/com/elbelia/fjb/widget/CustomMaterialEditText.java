/*
 * MaterialEditText that records every TextWatcher added through addTextChangedListener, so that
 * clearTextWatchers can detach them all at once. The list is created on the first add and dropped
 * after clearing. removeTextChangedListener keeps the list in step with the watchers attached to
 * the view.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

/**
 * CustomMaterialEditText is a MaterialEditText that have the ability to keep track of the added text watchers
 */
public class CustomMaterialEditText extends MaterialEditText {

    private ArrayList<TextWatcher> textWatchers;

    public CustomMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clear all the registered text watcher that has been added to this EditText
     */
    public void clearTextWatchers() {
        if (textWatchers != null) {
            for (TextWatcher textWatcher : textWatchers) {
                // Calls super directly; the overridden remove would change the list while it is
                // being iterated.
                super.removeTextChangedListener(textWatcher);
            }

            textWatchers.clear();
            textWatchers = null;
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (textWatchers == null) {
            // Created on first use; null means no watcher is recorded.
            textWatchers = new ArrayList<>();
        }

        // A watcher added twice is recorded twice, and a single remove drops only the first entry.
        textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            int i = textWatchers.indexOf(watcher);
            if (i >= 0) {
                textWatchers.remove(i);
            }
        }

        // Always forwarded, even for watchers not in the list.
        super.removeTextChangedListener(watcher);
    }
}

/*
 * A horizontal layout built in code, holding a one-line text field that takes the free width and a
 * square clear button shown only while there is text. Three listeners connect it to a single
 * SearchListener: the text watcher reports typed text, the editor action submits the trimmed text,
 * and the clear button empties the field and reports the clearing. setSearchInput sets the
 * settingInput flag around its change, so the watcher still updates the clear button but does not
 * report the text. bindViews runs at the end of the constructor and can be called again after
 * unbindViews.
 */
package com.elbelia.fjb.features.search;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelia.fjb.R;

/**
 * The search box that screens put in their toolbar: a text field and a clear button. Typing reports the
 * input, the keyboard's search action submits it (a blank input is reported apart), the clear button empties
 * the field. The view outlives the screen that shows it, so its listeners are attached by bindViews and
 * dropped by unbindViews.
 */
public class CustomSearchView extends LinearLayout {

    private final EditText searchInput;
    private final ImageView clearButton;
    /**
     * May be null; every call through it is guarded, so events that happen before setListener are
     * dropped.
     */
    private SearchListener listener;
    /** Set while the text is changed from code, so that the change is not reported as typing. */
    private boolean settingInput;

    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs even for text set from code, so emptying the field always hides the button.
            clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            if (!settingInput && listener != null) {
                listener.onSearchInputChanged(s.toString());
            }
        }
    };

    private final TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Enter is taken only on key down, so a hardware key press submits once and not again
            // on key up.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                submit();
                // Returning true consumes the action, so the keyboard does not also perform its
                // default.
                return true;
            }
            return false;
        }
    };

    private final View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Emptying the field is not reported as typing; onSearchCleared is the only report of
            // it.
            setSearchInput("");
            if (listener != null) {
                listener.onSearchCleared();
            }
        }
    };

    public CustomSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchInput = new EditText(context);
        searchInput.setId(R.id.et_search_input);
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint(R.string.search_label_hint);
        // Width 0 with weight 1 lets the field take all the room the clear button leaves.
        addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        clearButton = new ImageView(context);
        clearButton.setId(R.id.img_search_clear);
        clearButton.setImageResource(R.drawable.ic_close_teal);
        clearButton.setContentDescription(context.getString(R.string.search_label_clear));
        // Hidden at the start because the field starts empty; afterTextChanged keeps it in step
        // afterwards.
        clearButton.setVisibility(View.GONE);
        int size = getResources().getDimensionPixelSize(R.dimen.spacing_xlarge);
        addView(clearButton, new LayoutParams(size, size));

        bindViews();
    }

    private void submit() {
        // The text is trimmed before the check, so "  shoes " submits "shoes" and "   " counts as
        // empty.
        String text = searchInput.getText().toString().trim();
        if (listener == null) {
            return;
        }
        if (text.isEmpty()) {
            listener.onEmptySearchSubmitted();
        } else {
            listener.onSearchSubmitted(text);
        }
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /** Attaches the typing, search-action and clear listeners (again after unbindViews). */
    public void bindViews() {
        // Removing first keeps a repeated bindViews from adding the watcher twice, which would
        // report each change twice.
        searchInput.removeTextChangedListener(inputWatcher);
        searchInput.addTextChangedListener(inputWatcher);
        searchInput.setOnEditorActionListener(actionListener);
        clearButton.setOnClickListener(clearListener);
    }

    public void unbindViews() {
        // After this, typing neither reports nor updates the clear button, and the search action
        // and the clear button do nothing.
        searchInput.removeTextChangedListener(inputWatcher);
        searchInput.setOnEditorActionListener(null);
        clearButton.setOnClickListener(null);
    }

    public void setHint(String hint) {
        searchInput.setHint(hint);
    }

    /** Shows the text in the box, with the cursor at its end, without reporting it as typed input. */
    public void setSearchInput(String input) {
        settingInput = true;
        try {
            searchInput.setText(input);
            // Puts the cursor after the last character, for example at 5 for "shoes".
            searchInput.setSelection(searchInput.getText().length());
        } finally {
            // finally resets the flag even if a watcher throws, so later typing is reported again.
            settingInput = false;
        }
    }

    @Override
    public void clearFocus() {
        // Focus sits on the inner field, so it is cleared there before the layout's own
        // clearFocus.
        searchInput.clearFocus();
        super.clearFocus();
    }

    public interface SearchListener {
        void onSearchSubmitted(String keyword);

        void onEmptySearchSubmitted();

        void onSearchInputChanged(String input);

        void onSearchCleared();
    }
}

/*
 * Provides a padded search box whose text reaches a Listener in two ways: typed text is debounced,
 * and the keyboard search action sends the query at once. The constructor inflates and binds the
 * views, installs the TextWatcher and then applies the hint attribute. The close icon is visible
 * only while the box has focus. Tapping it clears the text and notifies the listener. setText
 * replaces the text without starting a search.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.elbelia.fjb.R;

import app.util.AndroidUtils;

import app.util.StringUtils;


import androidx.core.content.ContextCompat;

/**
 * Reusable layout for search and filter view.
 *
 */
public class FilterView extends FrameLayout {

    /**
     * Delay in milliseconds between the last edit and the debounced query.
     */
    private static int searchDelayMillis = 1000;
    private Listener listener;

    @BindView(R.id.et_filter)
    EditText etFilter;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private TextWatcher textWatcher;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupViews(context);

        readAttributes(context, attrs);
    }

    private void setupViews(Context context) {
        ButterKnife.bind(this, inflate(context, R.layout.partial_filter_view, this));

        setPadding(
                context.getResources().getDimensionPixelOffset(R.dimen.spacing_xsmall),
                context.getResources().getDimensionPixelOffset(R.dimen.spacing_xsmall),
                context.getResources().getDimensionPixelOffset(R.dimen.spacing_xsmall),
                context.getResources().getDimensionPixelOffset(R.dimen.spacing_xsmall));

        setBackgroundColor(ContextCompat.getColor(context, R.color.grey1));

        setFocusable(true);
        setFocusableInTouchMode(true);

        textWatcher = new TextWatcher() {
            // Posts to the main looper, so SearchRunnable runs on the UI thread.
            private Handler handler = new Handler(Looper.getMainLooper());
            // One runnable is reused for all edits, so only the latest query it holds is
            // delivered.
            private SearchRunnable searchRunnable = new SearchRunnable();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                //No op
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                //No op
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelling the pending search before posting restarts the wait on each edit.
                // Typing "a", "ab", "abc" within one second gives a single onQueryChanged("abc"),
                // one second after the last key.
                handler.removeCallbacks(searchRunnable);
                searchRunnable.setQuery(editable.toString());
                handler.postDelayed(searchRunnable, searchDelayMillis);
            }
        };
        etFilter.addTextChangedListener(textWatcher);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FilterView);

        String filterText = attributes.getString(0);
        etFilter.setHint(filterText);

        attributes.recycle();
    }

    public void clearText() {
        // This edit goes through the TextWatcher, so an empty query reaches the listener after the
        // delay.
        etFilter.setText("");
        etFilter.clearFocus();
    }

    public String getText() {
        return etFilter.getText().toString();
    }

    @OnClick(R.id.img_close)
    public void onCloseClicked() {
        clearText();

        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    @OnEditorAction(R.id.et_filter)
    public boolean onFilterEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            etFilter.clearFocus();

            String query = etFilter.getText().toString();
            AndroidUtils.hideSoftInput(getContext(), etFilter);

            // Unlike the debounced path, blank queries are dropped here.
            if (listener != null && !StringUtils.isBlank(query)) {
                listener.onQueryChanged(query);
            }

            // Returning true marks the search action as handled; other actions return false and
            // get their default handling.
            return true;
        }

        return false;
    }

    @OnFocusChange(R.id.et_filter)
    public void onFilterFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            imgClose.setVisibility(VISIBLE);
        } else {
            imgClose.setVisibility(GONE);
        }
    }

    public void setHint(String hint) {
        etFilter.setHint(hint);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        // Detaching the watcher around setText keeps text set from code from posting a search.
        etFilter.removeTextChangedListener(textWatcher);
        etFilter.setText(text);
        etFilter.addTextChangedListener(textWatcher);
    }

    public interface Listener {

        void onQueryChanged(String query);

        void onCloseClicked();
    }

    class SearchRunnable implements Runnable {

        private String query;

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            // The listener is read when the runnable runs, so one set or cleared during the delay
            // is the one used.
            if (listener != null) {
                listener.onQueryChanged(query);
            }
        }
    }

}

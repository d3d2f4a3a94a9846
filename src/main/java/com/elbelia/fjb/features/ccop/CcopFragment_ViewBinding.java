/*
 * Binds CcopFragment's views with ButterKnife. The constructor looks up the error container, the
 * web view and the refresh button in the inflated layout, failing if any is missing, and routes
 * refresh clicks to onRefreshClicked through a debouncing listener. unbind clears those fields and
 * the click listener and may run only once; a second call throws IllegalStateException.
 */
package com.elbelia.fjb.features.ccop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomWebView;

public class CcopFragment_ViewBinding implements Unbinder {
    private CcopFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View refreshButton;

    public CcopFragment_ViewBinding(final CcopFragment fragment, View view) {
        this.target = fragment;

        fragment.containerError = Utils.findRequiredViewAsType(view, R.id.container_error, "field 'containerError'", LinearLayout.class);
        fragment.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", CustomWebView.class);

        View refreshView = Utils.findRequiredView(view, R.id.txt_refresh, "method 'onRefreshClicked'");
        refreshButton = refreshView;

        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onRefreshClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CcopFragment fragment = target;

        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        fragment.containerError = null;
        fragment.webview = null;

        refreshButton.setOnClickListener(null);
        refreshButton = null;
    }
}

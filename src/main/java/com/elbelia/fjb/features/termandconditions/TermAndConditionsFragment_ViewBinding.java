/*
 * Binds and releases the fragment's two views for ButterKnife: the constructor looks up each
 * required view by id, casts it and assigns it to the matching fragment field, and unbind clears
 * those fields again.
 */
package com.elbelia.fjb.features.termandconditions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomWebView;

public class TermAndConditionsFragment_ViewBinding implements Unbinder {
    private TermAndConditionsFragment target;

    public TermAndConditionsFragment_ViewBinding(TermAndConditionsFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        TermAndConditionsFragment target = this.target;
        // Because target is cleared first, a second unbind call fails here with
        // IllegalStateException rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.webView = null;
    }
}

/*
 * Shows the terms page in a web view and uses the swipe-refresh layout only as a loading
 * indicator. onCreateView binds the views, starts the page load and records a screen view, and a
 * web view client hides the indicator once the page finishes.
 */
package com.elbelia.fjb.features.termandconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.CustomWebView;

import app.util.AndroidUtils;

public class TermAndConditionsFragment extends BaseFragment {
    protected static final String TERM_AND_CONDITIONS_FRAGMENT_TAG = "TERM_AND_CONDITIONS_FRAGMENT_TAG";

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webview)
    CustomWebView webView;

    public static TermAndConditionsFragment newInstance() {
        return new TermAndConditionsFragment();
    }

    private void loadWebPage() {
        if (webView.getSettings() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }

        // The pull gesture is turned off, so the indicator is shown and hidden only by this method
        // and the page-finished callback.
        swipeRefreshLayout.setEnabled(false);
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
        // The client is attached before loadUrl so the finish callback is already in place for
        // this load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
            }
        });
        webView.loadUrl("https://site.example/edm/content/terms_mobile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_term_and_conditions, container, false);
        // Views must be bound before loadWebPage, which uses both bound fields.
        unbinder = ButterKnife.bind(this, view);

        loadWebPage();

        tracker.trackScreen(R.string.termandconditions_ga_screen);

        return view;
    }
}

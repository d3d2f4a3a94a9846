/*
 * onCreateView first binds the views, then reads the page argument, configures the WebView and
 * starts loading. That order matters because the later steps use the bound webview and the
 * informationType field. After that, PageWebViewClient drives the screen. A failed main-frame load
 * swaps in the error panel. A finished load that did not fail brings the WebView back. Every
 * finished load dismisses the progress message and records a screen view.
 */
package com.elbelia.fjb.features.informationcenter.page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.StringUtils;
import pages.InformationPage;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.CustomWebView;

import org.junit.Assert;

/**
 * Shows the URL of an InformationPage in a WebView, swaps to an error panel when loading fails,
 * and takes back presses while the WebView has history.
 */
public class InformationPageFragment extends BaseFragment implements BackPressHandler {

    @BindView(R.id.container_error)
    LinearLayout containerError;

    @BindView(R.id.webview)
    CustomWebView webview;

    /**
     * Set by readArguments during onCreateView, so it is null before the view exists.
     */
    private InformationPage informationType;

    /**
     * Set in onCreateView and never cleared here. showError checks it so that it only touches
     * views once they have been bound.
     */
    private boolean viewCreated;

    public static InformationPageFragment newInstance(InformationPage informationType) {
        InformationPageFragment fragment = new InformationPageFragment();

        Bundle arguments = new Bundle();
        // The key must match the one readArguments reads back.
        arguments.putSerializable("ARGUMENT_INFORMATION_TYPE", informationType);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_information_page, container, false);
        unbinder = ButterKnife.bind(this, v);

        viewCreated = true;

        readArguments();
        configureWebView();
        loadContent();

        return v;
    }

    @Override
    public boolean handleBackPress() {
        // Consumes the back press while the WebView has history to go back through. Returning
        // false lets the host handle the press instead.
        if (webview.canGoBack()) {
            webview.goBack();

            return true;
        } else {
            return false;
        }
    }

    private void loadContent() {
        // The waiting message stays up until onPageFinished or showError dismisses it.
        showProgressMessage(R.string.general_message_waiting);

        // Load the page on first show, otherwise refresh the current one
        if (StringUtils.isBlank(webview.getUrl())) {
            webview.loadUrl(informationType.getUrl());
        } else {
            webview.reload();
        }
    }

    private void showError() {
        if (viewCreated) {
            dismissLoading();

            containerError.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
    }

    private void readArguments() {
        // Throws an AssertionError when the fragment was created without arguments, for example
        // when it was not built through newInstance.
        Assert.assertNotNull(getArguments());

        informationType = (InformationPage) getArguments().getSerializable("ARGUMENT_INFORMATION_TYPE");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        webview.setWebViewClient(new PageWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        // Installs a plain WebChromeClient, which gives the page the default browser chrome
        // callbacks.
        webview.setWebChromeClient(new WebChromeClient());
    }

    class PageWebViewClient extends WebViewClient {
        /**
         * Tracks whether the main document of the current load failed. onPageFinished reads it to
         * decide whether the WebView may be shown again.
         */
        private boolean mainFrameFailed;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Cleared at the start of every load, so that a failure on an earlier page does not
            // keep a later successful page hidden.
            mainFrameFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A successful finished load also hides the error panel and shows the WebView, undoing
            // an earlier showError.
            if (!mainFrameFailed) {
                webview.setVisibility(View.VISIBLE);
                containerError.setVisibility(View.GONE);
            }
            dismissLoading();

            // This runs on every finished load, including failed ones. For example, an error sets
            // mainFrameFailed and shows the panel; the finish that follows leaves the panel up but
            // still dismisses loading and tracks the screen.
            tracker.trackScreen(informationType.getGaStringResource());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Errors on subresources such as images or scripts are ignored. Only a failure of the
            // page document itself switches to the error panel.
            if (request.isForMainFrame()) {
                mainFrameFailed = true;
                showError();
            }
        }
    }
}

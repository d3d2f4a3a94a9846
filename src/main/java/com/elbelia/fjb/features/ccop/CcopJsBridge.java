/*
 * Exposes a fixed set of @JavascriptInterface methods to page script, each forwarding its
 * arguments unchanged to a CcopJsListener. Only annotated methods are reachable from the page. The
 * bridge keeps no state of its own. The web view calls these methods on a background thread, so a
 * listener that touches views has to move that work to the UI thread.
 */
package com.elbelia.fjb.features.ccop;

import android.content.Context;
import android.webkit.JavascriptInterface;

class CcopJsBridge {
    interface CcopJsListener {
        void onOpenRegistrationWidget(String url);

        void onOpenEditWidget(String url, String json);

        void onGoBackError2();

        void requestPaymentToken();

        void onUserTokenRequested();

        void onClosePage(String status);

        void showLoading2();

        void hideLoading();
    }

    private final CcopJsListener listener;

    CcopJsBridge(Context context, CcopJsListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void openXCORegistrationWidget(String url) {
        listener.onOpenRegistrationWidget(url);
    }

    @JavascriptInterface
    public void openXCOEditWidget(String url, String json) {
        listener.onOpenEditWidget(url, json);
    }

    @JavascriptInterface
    public void getUserToken() {
        listener.onUserTokenRequested();
    }

    @JavascriptInterface
    public void closePage(String redirectServer) {
        // The argument is the page's close status, which the fragment's listener matches against
        // FINISH, WAITING and SELECT.
        listener.onClosePage(redirectServer);
    }

    @JavascriptInterface
    public void getSaldoBrankasPaymentToken() {
        // support for Saldo Brankas
        listener.requestPaymentToken();
    }

    @JavascriptInterface
    public void onGoBackError() {
        listener.onGoBackError2();
    }

    @JavascriptInterface
    public void showLoading() {
        listener.showLoading2();
    }

    @JavascriptInterface
    public void removeLoading() {
        listener.hideLoading();
    }
}

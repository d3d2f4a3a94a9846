/*
 * Shows a checkout page in a web view and lets page script call back into the app through a bridge
 * object named NativeAppAndroid. When the view is created, the fragment attaches to the presenter,
 * reads the URL and optional transaction id from its arguments, configures the web view and loads
 * the page with a query from CcopUrlBuilder. The page can ask for a payment token, which the
 * presenter fetches and this fragment writes back into the page by running script. The page can
 * also close itself, which ends the host activity through CcopCallback. Closing and the token
 * exchange only take effect while the current page shares the argument URL's origin.
 */
package com.elbelia.fjb.features.ccop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.CustomWebView;

import javax.inject.Inject;

import app.core.UserPreferences;
import app.util.StringUtils;

public class CcopFragment extends BaseFragment implements BackPressHandler, CcopJsBridge.CcopJsListener, CcopView {
    private static final String ARGUMENT_URL = "ARGUMENT_URL";
    private static final String ARGUMENT_TRANSACTION_ID = "ARGUMENT_TRANSACTION_ID";

    @Inject
    CcopPresenter presenter;
    @Inject
    UserPreferences preferences;

    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.container_error)
    LinearLayout containerError;

    /**
     * Base page URL from the arguments; it is also the reference origin that isSameOrigin compares
     * pages against.
     */
    private String url;
    /**
     * True from onPageFinished until the next load or main-frame error; while it is true, back
     * presses are handed to page script.
     */
    private boolean pageLoaded;
    private String transactionId;
    private CcopCallback callback;
    /**
     * Tracks whether bound views exist, so showLoadError does nothing between onDestroyView and
     * the next onCreateView.
     */
    private boolean viewCreated;
    /**
     * Written in onPageStarted on the UI thread and read by bridge callbacks, which the web view
     * runs on a background thread, hence volatile.
     */
    private volatile boolean pageFromOrigin;

    public static CcopFragment newInstanceWithUrl(String url) {
        CcopFragment fragment = new CcopFragment();
        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT_URL, url);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static CcopFragment newInstanceWithTransaction(String url, String transactionId) {
        CcopFragment fragment = new CcopFragment();
        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT_URL, url);
        bundle.putString(ARGUMENT_TRANSACTION_ID, transactionId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CcopCallback, or this cast throws ClassCastException on
        // attach.
        callback = (CcopCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccop, container, false);

        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;

        // The presenter is attached before loadPage, so a token request from the freshly loaded
        // page already has a view to report to.
        presenter.attachView(this);
        readArguments();
        setupWebView();
        loadPage();

        return view;
    }

    private void readArguments() {
        url = getArguments().getString(ARGUMENT_URL);
        transactionId = getArguments().getString(ARGUMENT_TRANSACTION_ID);
    }

    @Override
    public void onDestroyView() {
        // Detaching unsubscribes any pending token request, so its result is not delivered after
        // the views are gone.
        presenter.detachView();
        viewCreated = false;

        super.onDestroyView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        // JavaScript is needed by the checkout page itself, by the NativeAppAndroid bridge, and by
        // the javascript: URLs this fragment loads.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUserAgentString("NativeAppAndroid/1.7.1");
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(false);

        webview.setWebViewClient(new CcopWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        // Page script reaches CcopJsBridge as NativeAppAndroid; the back-press script calls
        // onGoBackError on this same object.
        webview.addJavascriptInterface(new CcopJsBridge(getActivity(), this), "NativeAppAndroid");
    }

    private void loadPage() {
        showProgressMessage(R.string.general_message_waiting);
        pageLoaded = false;

        if (StringUtils.isBlank(webview.getUrl())) {
            webview.loadUrl(url + CcopUrlBuilder.buildQuery(getUserName(), !StringUtils.isBlank(transactionId)));
        } else {
            webview.reload();
        }
    }

    @OnClick(R.id.txt_refresh)
    final void onRefreshClicked() {
        loadPage();
    }

    @Override
    public boolean handleBackPress() {
        // Once the page is loaded, back navigation is handed to the checkout page
        if (pageLoaded) {
            // Asks the page to go back itself; if checkout.goBack throws, the script calls
            // onGoBackError, which falls back to the web view's own history.
            webview.loadUrl("javascript:(function runScript() { try { checkout.goBack(); } catch (e) { NativeAppAndroid.onGoBackError(); } })()");
            return true;
        }
        return false;
    }

    @Override
    public void onUserTokenRequested() {
    }

    @Override
    public void onClosePage(String status) {
        // A page from another origin cannot end the checkout.
        if (!pageFromOrigin) {
            return;
        }
        // FINISH and WAITING both count as a completed payment: the cached lists are marked stale
        // and the activity ends with OK. SELECT and any other status end it as unsuccessful.
        switch (status) {
            case "FINISH":
            case "WAITING":
                markPaymentFinished();
                callback.finishWithResult(true);
                break;
            case "SELECT":
            default:
                callback.finishWithResult(false);
                break;
        }
    }

    @Override
    public void onOpenRegistrationWidget(String url) {

    }

    @Override
    public void onOpenEditWidget(String url, String json) {

    }

    @Override
    public void onGoBackError2() {
        // Bridge calls arrive off the UI thread, so the web view navigation is posted back to it.
        webview.post(new Runnable() {
            @Override
            public void run() {
                if (webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
    }

    @Override
    public void requestPaymentToken() {
        // Token requests from a page of another origin are dropped before any network call is
        // made.
        if (!pageFromOrigin) {
            return;
        }
        presenter.getBrankasPaymentToken();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoading2() {
        showProgressMessage(R.string.general_message_waiting);
    }

    @Override
    public void onPaymentTokenReceived(PaymentTokenResponse ticket) {
        // The origin is checked again on delivery, because the web view may have navigated while
        // the token was being fetched.
        if (!isSameOrigin(webview.getUrl())) {
            return;
        }
        final String token = ticket.getPaymentToken();
        // The token goes inside a double-quoted script string, e.g. token abc123 becomes the
        // argument "abc123" of the page's setPaymentToken.
        webview.loadUrl(String.format("javascript:checkout.saldobrankas.setPaymentToken(\"%s\")", token));
    }

    @Override
    public void onPaymentError(ApiError apiError) {
        // Tells the page to cancel its pending payment before the error is shown natively.
        webview.loadUrl("javascript:checkout.saldobrankas.cancel()");

        dismissLoading();
        showError(apiError.getMessage());
    }

    private void markPaymentFinished() {
        // Marks the cart count and the checkout, notification, buying-transaction and nego data as
        // stale so those screens reload. It runs after a FINISH or WAITING close and after the
        // transaction-detail link.
        preferences.clearCartCountLastUpdate();
        preferences.setCheckoutListRefreshNeeded(true);
        preferences.setNotificationSummaryRefreshNeeded(true);
        preferences.setTransactionSummaryBuyingRefreshNeeded(true);
        preferences.setBuyingTransactionRefreshNeeded(true);
        preferences.setNegoListRefreshNeeded(true);
        preferences.setNotificationRefreshNeeded(true);
    }

    private boolean isSameOrigin(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && base.getPort() == page.getPort();
    }

    private void showLoadError() {
        // Swaps the web view for the error panel, whose refresh button calls loadPage again; back
        // presses stop going to the page.
        if (viewCreated) {
            dismissLoading();
            containerError.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            pageLoaded = false;
        }
    }

    public interface CcopCallback {
        void openTransactionDetail(String transactionId);

        void finishWithResult(boolean success);
    }

    class CcopWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The page navigates to this custom URL, which CcopUrlBuilder passes as actionUrl, to
            // ask for the transaction detail screen. The load is consumed here.
            if (url.equals("ccop://transaction_detail")) {
                markPaymentFinished();
                callback.openTransactionDetail(transactionId);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recomputed at every page start, so bridge calls are judged by the page now loading
            // rather than the first one.
            pageFromOrigin = isSameOrigin(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload also fires for failed subresources, so only a failed main frame
            // switches to the error screen.
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                showLoadError();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished load undoes showLoadError by showing the web view again and hiding the
            // error panel.
            webview.setVisibility(View.VISIBLE);
            containerError.setVisibility(View.GONE);
            dismissLoading();
            pageLoaded = true;
        }
    }
}

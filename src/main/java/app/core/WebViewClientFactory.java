/*
 * Builds a WebViewClient that tells a WebViewCallback when a page finishes loading and takes over
 * every link the page follows. Each URL is first offered to DeepLinkRouter.openUriWithoutBack, and
 * if that returns false the callback's openUri receives it. Both shouldOverrideUrlLoading
 * overloads do the same thing: one serves API 24 and up, and the deprecated string form serves
 * older versions.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientFactory {

    public static WebViewClient createUrlWebViewClient(final Context context, final RouteCallback callback, final WebViewCallback listener) {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // super runs before the callback hears that the page loaded.
                super.onPageFinished(view, url);
                listener.onPageLoaded();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final Uri goingTo = request.getUrl();
                if (!DeepLinkRouter.openUriWithoutBack(context, goingTo, callback)) {
                    listener.openUri(goingTo);
                }
                // Returning true stops the WebView from loading the URL itself, whichever branch
                // handled it.
                return true;

            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                final Uri goingTo = Uri.parse(url);

                if (!DeepLinkRouter.openUriWithoutBack(context, goingTo, callback)) {
                    listener.openUri(goingTo);
                }

                // Same result as the request-based overload, so navigation behaves alike on every
                // API level.
                return true;
            }
        };
    }

    public interface WebViewCallback {
        void openUri(Uri goingTo);

        public void onPageLoaded();
    }
}

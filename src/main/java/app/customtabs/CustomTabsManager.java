/*
 * Keeps one custom tabs service binding and opens addresses in the preferred browser package.
 * bindCustomTabsService creates a connection that reports back through the CustomTabsCallback
 * methods here. Those methods store or clear the client and pass the event on to the optional
 * ConnectionListener. unbindCustomTabsService releases the binding and resets both fields, so a
 * later bind starts over.
 */
package app.customtabs;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsManager implements CustomTabsCallback {
    private ConnectionListener listener;

    private androidx.browser.customtabs.CustomTabsServiceConnection serviceConnection;

    private CustomTabsClient client;

    public interface UrlOpener {
        void open(Activity activity, Uri uri);
    }

    /**
     * When no package supports custom tabs the address goes to urlOpener instead, and nothing
     * happens if urlOpener is null.
     */
    public static void launchUrl(Activity activity, CustomTabsIntent customTabsIntent, Uri url, UrlOpener urlOpener) {
        String packageName = CustomTabsHelper.getPreferredPackage(activity);
        if (packageName == null) {
            if (urlOpener != null) {
                urlOpener.open(activity, url);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, url);
        }
    }

    @Override
    public void onDisconnected() {
        client = null;
        if(listener!=null)
            listener.onDisconnected();
    }

    @Override
    public void onConnected(CustomTabsClient tabsClient) {
        this.client = tabsClient;

        // warmup is called as soon as the client arrives, before the listener is told.
        client.warmup(0);

        if(listener!=null)
            listener.onConnected();
    }

    public void bindCustomTabsService(Activity activity) {
        // Only a connected client blocks a new bind; a connection created but not yet connected
        // leaves client null, so a second call binds again.
        if (client != null) return;

        String packageName = CustomTabsHelper.getPreferredPackage(activity);
        if (packageName == null) return;

        serviceConnection = new CustomTabsServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection);
    }

    public void unbindCustomTabsService(Activity activity) {
        // Returns early when nothing is bound, so a second call does nothing.
        if (serviceConnection == null) return;

        activity.unbindService(serviceConnection);
        client = null;
        serviceConnection = null;
    }


    public interface ConnectionListener {
        void onDisconnected();

        void onConnected();
    }
}

package app.customtabs;

import android.app.Activity;
import android.net.Uri;

import n.c_2;
import n.d_2;
import n.e_2;

public class CustomTabsManager implements CustomTabsCallback {
    private ConnectionListener listener;

    private e_2 serviceConnection;

    private c_2 client;

    public interface UrlOpener {
        void open(Activity activity, Uri uri);
    }

    /**
     * With no custom tabs package, the fallback opener gets the url; if that is null too, nothing
     * opens.
     */
    public static void launchUrl(Activity activity, d_2 customTabsIntent, Uri url, UrlOpener urlOpener) {
        String packageName = CustomTabsHelper.getPreferredPackage(activity);
        if (packageName == null) {
            if (urlOpener != null) {
                urlOpener.open(activity, url);
            }
        } else {
            // Pins the launch to the package chosen by CustomTabsHelper.
            customTabsIntent.a.setPackage(packageName);
            customTabsIntent.a(activity, url);
        }
    }

    @Override
    public void onDisconnected() {
        client = null;
        if(listener!=null)
            listener.onDisconnected();
    }

    @Override
    public void onConnected(c_2 tabsClient) {
        this.client = tabsClient;

        client.b(0);

        if(listener!=null)
            listener.onConnected();
    }

    /**
     * No-op when already connected or when no installed package offers the custom tabs service.
     */
    public void bindCustomTabsService(Activity activity) {
        if (client != null) return;

        String packageName = CustomTabsHelper.getPreferredPackage(activity);
        if (packageName == null) return;

        serviceConnection = new CustomTabsServiceConnection(this);
        c_2.a(activity, packageName, serviceConnection);
    }

    /**
     * Clears both fields so a later bind starts a fresh connection; a no-op if never bound.
     */
    public void unbindCustomTabsService(Activity activity) {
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

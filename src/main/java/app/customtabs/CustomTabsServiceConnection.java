/*
 * Adapts the library's service connection to CustomTabsCallback. It holds the callback only
 * through a weak reference, so the connection does not keep it reachable, and once the callback is
 * collected, connect and disconnect events are dropped.
 */
package app.customtabs;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsClient;

public class CustomTabsServiceConnection extends androidx.browser.customtabs.CustomTabsServiceConnection {
    private WeakReference<CustomTabsCallback> callbackRef;

    public CustomTabsServiceConnection(CustomTabsCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        CustomTabsCallback callback = callbackRef.get();
        if(callback!=null) callback.onConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CustomTabsCallback callback = callbackRef.get();
        if(callback!=null) callback.onDisconnected();
    }
}

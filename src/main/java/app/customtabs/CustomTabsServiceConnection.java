package app.customtabs;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import n.c_2;
import n.e_2;

public class CustomTabsServiceConnection extends e_2 {
    /**
     * Held weakly so this connection never keeps the callback alive; once collected, events are
     * dropped.
     */
    private WeakReference<CustomTabsCallback> callbackRef;

    public CustomTabsServiceConnection(CustomTabsCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void a(ComponentName name, c_2 client) {
        CustomTabsCallback callback = callbackRef.get();
        if(callback!=null) callback.onConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CustomTabsCallback callback = callbackRef.get();
        if(callback!=null) callback.onDisconnected();
    }
}

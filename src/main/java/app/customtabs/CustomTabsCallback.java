package app.customtabs;

import n.c_2;

/**
 * Receives events from CustomTabsServiceConnection, which keeps only a weak reference to it.
 */
public interface CustomTabsCallback {

    void onDisconnected();

    void onConnected(c_2 tabsClient);
}

/*
 * Receives connect and disconnect events for a custom tabs service binding.
 */
package app.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsCallback {

    void onDisconnected();

    void onConnected(CustomTabsClient tabsClient);
}

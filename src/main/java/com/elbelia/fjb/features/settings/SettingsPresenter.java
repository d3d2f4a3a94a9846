/*
 * Operations the settings screen calls on its presenter; results come back through SettingsView.
 */
package com.elbelia.fjb.features.settings;

public interface SettingsPresenter {
    void attachView(SettingsView view);
    void setPrivateMessageEnabled(boolean enabled);
    void loadSettings();
    void signOut();
    void detach();
}

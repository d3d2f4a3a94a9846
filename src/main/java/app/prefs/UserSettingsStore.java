package app.prefs;

import app.feed.ThreadPermissions;
import app.listing.model.ListingSettings;

import com.elbelia.core.data.model.UserOption;

/**
 * The per-user settings store: the read side of UserSettingsContract plus the writes and the
 * refresh hooks.
 */
public interface UserSettingsStore extends UserSettingsContract {
    void clear();

    void clearUser();

    void refreshUser();

    void refreshProfile();

    void addAccountCallback(ThreadPermissions threadPermissions);

    void loadSettings();

    void saveSettings();

    /** The selected language, sent as Accept-Language. */
    String getAuthToken();

    void setUserOption(UserOption userOption);

    void setProfileListener(ListingSettings listingSettings);
}

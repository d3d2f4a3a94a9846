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

    void clearForumCategoryPermission();

    void clearFjbCategoryPermission();

    void clearLapakSettings();

    void saveFjbCategoryPermission(ThreadPermissions threadPermissions);

    void clearForumSettings();

    void clearHideAdsOption();

    /** The selected language, sent as Accept-Language. */
    String getSelectedLanguage();

    void setUserOption(UserOption userOption);

    void setLapakSettings(ListingSettings listingSettings);
}

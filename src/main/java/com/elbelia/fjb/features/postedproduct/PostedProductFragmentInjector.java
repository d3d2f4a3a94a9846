/*
 * Static setters that write the fragment's three injected dependencies straight into its
 * package-visible fields, so code in this package can supply them without going through the
 * component.
 */
package com.elbelia.fjb.features.postedproduct;

import app.core.UserPreferences;
import app.prefs.UserSettingsContract;

public final class PostedProductFragmentInjector {

    public static void setPreferences(PostedProductFragment fragment,
            UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void setPresenter(PostedProductFragment fragment, PostedProductPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setUserSettings(PostedProductFragment fragment, UserSettingsContract userSettings) {
        fragment.userSettings = userSettings;
    }
}

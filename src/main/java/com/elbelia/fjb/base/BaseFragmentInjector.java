/*
 * Static setters that write each injected BaseFragment field directly. Being in the same package
 * gives them access to the package-private userManager and preferences fields. Each call
 * overwrites the field and does not check for null.
 */
package com.elbelia.fjb.base;

import app.core.ErrorDialogPresenter;
import app.core.ScreenTrackingPresenter;
import app.core.UserPreferences;
import app.injection.UserSession;

public final class BaseFragmentInjector {

    public static void injectDialogHelper(BaseFragment fragment, ErrorDialogPresenter object) {
        fragment.dialogHelper = object;
    }

    public static void injectTracker(BaseFragment fragment, ScreenTrackingPresenter object) {
        fragment.tracker = object;
    }

    public static void injectPreferences(BaseFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectUserManager(BaseFragment fragment, UserSession userSession) {
        fragment.userManager = userSession;
    }
}

/*
 * Static setters that assign each injected BaseActivity field directly, one setter per dependency.
 * Being in the same package lets them reach the package-private userManager and userPreferences
 * fields. No setter checks for null, and a later call overwrites the value from an earlier one.
 */
package com.elbelia.fjb.base;

import app.core.ErrorDialogPresenter;
import app.core.ScreenTrackingPresenter;
import app.core.UserPreferences;
import app.injection.UserSession;
import app.repo.TransformerFactory;

public final class BaseActivityInjector {

    public static void injectDialogHelper(BaseActivity activity, ErrorDialogPresenter object) {
        activity.dialogHelper = object;
    }

    public static void injectTracker(BaseActivity activity, ScreenTrackingPresenter tracker) {
        activity.tracker = tracker;
    }

    public static void injectUserPreferences(BaseActivity activity, UserPreferences userPreferences) {
        activity.userPreferences = userPreferences;
    }

    public static void injectTransformerFactory(BaseActivity activity, TransformerFactory transformerFactory) {
        activity.transformerFactory = transformerFactory;
    }

    public static void injectUserManager(BaseActivity activity, UserSession userSession) {
        activity.userManager = userSession;
    }
}

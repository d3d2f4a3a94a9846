/*
 * Assigns the fragment's two @Inject fields directly. These writes need the fields to stay
 * package-visible, and each setter stores its argument as given.
 */
package com.elbelia.fjb.features.otp.changeemail;

import app.core.UserPreferences;
import app.email.ChangeEmailView;

public final class ChangeEmailOtpFragmentInjector {

    public static void injectPreferences(ChangeEmailOtpFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(ChangeEmailOtpFragment instance, ChangeEmailView changeEmailView) {
        instance.presenter = changeEmailView;
    }
}

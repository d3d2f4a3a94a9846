/*
 * Assigns the fragment's package-private preferences and presenter fields; both must be set before
 * onCreateView, which calls the presenter.
 */
package com.elbelia.fjb.features.otp.send;

import app.core.UserPreferences;

public final class SendOtpFragmentInjector {

    public static void injectPreferences(SendOtpFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectOtpPresenter(SendOtpFragment instance, OtpPresenter otpPresenter) {
        instance.otpPresenter = otpPresenter;
    }

}

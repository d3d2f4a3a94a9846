/*
 * Assigns the fragment's two @Inject fields directly. These writes need the fields to stay
 * package-visible, and each setter stores its argument as given.
 */
package com.elbelia.fjb.features.otp.phone;

import app.core.UserPreferences;
import phoneotp.PhoneOtpPresenter;

public final class PhoneOtpFragmentInjector {

    public static void injectPreferences(PhoneOtpFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(PhoneOtpFragment instance, PhoneOtpPresenter presenter) {
        instance.presenter = presenter;
    }
}

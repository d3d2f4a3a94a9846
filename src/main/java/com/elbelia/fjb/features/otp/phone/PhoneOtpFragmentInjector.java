package com.elbelia.fjb.features.otp.phone;

import app.core.UserPreferences;
import phoneotp.PhoneOtpPresenter;

public final class PhoneOtpFragmentInjector {

    public static void injectTimerService(PhoneOtpFragment instance, UserPreferences userPreferences) {
        instance.otpTimerService = userPreferences;
    }

    public static void injectPresenter(PhoneOtpFragment instance, PhoneOtpPresenter presenter) {
        instance.presenter = presenter;
    }
}

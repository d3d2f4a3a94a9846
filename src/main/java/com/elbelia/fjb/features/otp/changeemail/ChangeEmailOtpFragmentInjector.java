package com.elbelia.fjb.features.otp.changeemail;

import app.core.UserPreferences;
import app.email.ChangeEmailView;

public final class ChangeEmailOtpFragmentInjector {

    public static void injectTimerService(ChangeEmailOtpFragment instance, UserPreferences userPreferences) {
        instance.otpTimerService = userPreferences;
    }

    public static void injectPresenter(ChangeEmailOtpFragment instance, ChangeEmailView changeEmailView) {
        instance.presenter = changeEmailView;
    }
}

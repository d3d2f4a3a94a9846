package com.elbelia.fjb.features.confirmpayment;

import app.core.UserPreferences;

public final class ConfirmPaymentInjector {

    public static void setPresenter(ConfirmPaymentFragment fragment, ConfirmPaymentPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setPaymentRepository(ConfirmPaymentFragment fragment, UserPreferences paymentRepository) {
        fragment.paymentRepository = paymentRepository;
    }
}

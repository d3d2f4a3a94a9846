package com.elbelia.fjb.features.transaction.detail;

import app.core.UserPreferences;

/**
 * Assigns fields directly, so those fields must stay visible within this package.
 */
public final class TransactionDetailFragmentInjector {

    public static void injectPresenterProvider(TransactionDetailFragment instance, UserPreferences pickupSate) {
        instance.pickupState = pickupSate;
    }

    public static void injectPresenter(TransactionDetailFragment instance, TransactionDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}

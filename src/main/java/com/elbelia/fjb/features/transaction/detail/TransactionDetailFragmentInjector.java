/*
 * Writes the fragment's preferences and presenter fields directly, so those fields must stay
 * visible within this package; each call replaces whatever value was there before.
 */
package com.elbelia.fjb.features.transaction.detail;

import app.core.UserPreferences;

public final class TransactionDetailFragmentInjector {

    public static void injectPreferences(TransactionDetailFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(TransactionDetailFragment instance, TransactionDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}

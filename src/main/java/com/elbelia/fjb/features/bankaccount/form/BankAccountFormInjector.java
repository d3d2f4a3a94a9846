/*
 * Assigns the presenter and preferences directly onto an existing fragment instance, filling its
 * package-visible injected fields.
 */
package com.elbelia.fjb.features.bankaccount.form;

import app.core.UserPreferences;

public final class BankAccountFormInjector {
    public static void injectPreferences(BankAccountFormFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(BankAccountFormFragment instance, BankAccountFormPresenter presenter) {
        instance.presenter = presenter;
    }
}

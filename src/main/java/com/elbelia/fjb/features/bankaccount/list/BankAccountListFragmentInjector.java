package com.elbelia.fjb.features.bankaccount.list;

import app.core.UserPreferences;

/**
 * Assigns the fields directly, so preferences and presenter must not become private. Renaming them
 * requires updating these setters.
 */
@SuppressWarnings("CheckReturnValue")
public final class BankAccountListFragmentInjector {

    public static void injectPreferences(BankAccountListFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectPresenter(BankAccountListFragment fragment, BankAccountListPresenter presenter) {
        fragment.presenter = presenter;
    }
}

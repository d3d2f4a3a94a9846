/*
 * Sets the fragment's presenter and preferences fields from outside by direct assignment, which
 * works because those fields are package-private and this class shares the fragment's package.
 */
package com.elbelia.fjb.features.transaction.list;

import app.core.UserPreferences;

public final class TransactionListFragmentInjector {

    public static void injectPreferences(TransactionListFragment fragment,
                                                   UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectListPresenter(TransactionListFragment fragment,
                                               TransactionListPresenter obj) {
        fragment.listPresenter = obj;
    }
}

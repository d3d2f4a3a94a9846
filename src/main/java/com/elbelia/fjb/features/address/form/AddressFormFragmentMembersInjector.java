package com.elbelia.fjb.features.address.form;

import app.core.UserPreferences;

/**
 * Assigns fields directly, so presenter and preferences in AddressFormFragment must not
 * become private.
 */
public final class AddressFormFragmentMembersInjector {

    public static void injectPresenter(AddressFormFragment addressFormFragment,
            AddressFormPresenter presenter) {
        addressFormFragment.presenter = presenter;
    }

    public static void injectPreferences(AddressFormFragment addressFormFragment,
            UserPreferences preferences) {
        addressFormFragment.preferences = preferences;
    }

}

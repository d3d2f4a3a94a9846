package com.elbelia.fjb.features.address.form;

import app.core.UserPreferences;

/**
 * Assigns fields directly, so presenter and addressRepository in AddressFormFragment must not
 * become private.
 */
public final class AddressFormFragmentMembersInjector {

    public static void injectPresenter(AddressFormFragment addressFormFragment,
            AddressFormPresenter presenter) {
        addressFormFragment.presenter = presenter;
    }

    public static void injectAddressRepository(AddressFormFragment addressFormFragment,
            UserPreferences addressRepository) {
        addressFormFragment.addressRepository = addressRepository;
    }

}

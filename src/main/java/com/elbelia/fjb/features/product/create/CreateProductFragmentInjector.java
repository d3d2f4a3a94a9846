/*
 * Assigns a UserPreferences and a CreateProductView straight onto a CreateProductFragment's
 * fields, so the fragment needs those two fields reachable from this package.
 */
package com.elbelia.fjb.features.product.create;

import app.core.UserPreferences;

public final class CreateProductFragmentInjector {

    /**
     * Overwrites any earlier value; no check is made for null.
     */
    public static void injectPreferences(CreateProductFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectPresenter(CreateProductFragment fragment, CreateProductView presenter) {
        fragment.presenter = presenter;
    }


}

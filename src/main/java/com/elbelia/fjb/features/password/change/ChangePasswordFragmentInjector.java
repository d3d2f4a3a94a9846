/*
 * Sets the fragment's package-private presenter field directly, without using the injected
 * component.
 */
package com.elbelia.fjb.features.password.change;

public final class ChangePasswordFragmentInjector {

    public static void injectPresenter(ChangePasswordFragment fragment, ChangePasswordPresenter presenter) {
        fragment.presenter = presenter;
    }
}

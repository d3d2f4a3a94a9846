/*
 * Sets a NegoStatusFragment's presenter directly; being in the same package gives it access to the
 * package-private field.
 */
package com.elbelia.fjb.features.nego.status;

/**
 * Injector class for {@link NegoStatusFragment}
 */
public final class NegoStatusFragmentInjector {

    public static void injectPresenter(NegoStatusFragment negoStatusFragment,
                                       NegoStatusPresenter presenter) {
        negoStatusFragment.presenter = presenter;
    }
}

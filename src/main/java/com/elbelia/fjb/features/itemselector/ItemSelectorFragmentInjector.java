/*
 * Sets the fragment's presenter field directly to the given presenter.
 */
package com.elbelia.fjb.features.itemselector;

public final class ItemSelectorFragmentInjector {
    public static void injectPresenter(ItemSelectorFragment injectionTarget,
                                       ItemSelectorPresenter presenter) {
        injectionTarget.presenter = presenter;
    }
}

package com.elbelia.fjb.features.maps;

/**
 * Injects the presenter into the fragment.
 */
public final class MapsFragmentBinder {

    /**
     * Assigns the field directly, so this must run before the fragment first uses its presenter.
     */
    public static void bindPresenter(MapsFragment fragment,
                                     MapsPresenter presenter) {
        fragment.presenter = presenter;
    }
}

/*
 * Sets the presenter on a fragment by assigning its presenter field directly.
 */
package com.elbelia.fjb.features.nego.detail;

public final class NegoDetailInjector {

    public static void attachPresenter(NegoDetailFragment negoDetailFragment, NegoDetailPresenter negoDetailPresenter) {
        negoDetailFragment.presenter = negoDetailPresenter;
    }

}

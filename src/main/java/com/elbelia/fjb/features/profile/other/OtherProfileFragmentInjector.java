/*
 * Static setter that places an injected presenter into OtherProfileFragment's field.
 */
package com.elbelia.fjb.features.profile.other;

public final class OtherProfileFragmentInjector {

    public static void setPresenter(OtherProfileFragment openProfileFragment, OtherProfilePresenter presenter) {
        openProfileFragment.presenter = presenter;
    }

}

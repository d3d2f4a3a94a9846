/*
 * Sets the presenter field on a ChangePhoneFormFragment, which the field's package visibility
 * allows.
 */
package com.elbelia.fjb.features.phone.form;

public final class EditPhoneFormFragmentMembersInjector {
    public static void injectPresenter(ChangePhoneFormFragment instance, EditPhonePresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Sets the presenter field on NewPhoneFormFragment during injection.
 */
package com.elbelia.fjb.features.phone.form;

public final class NewPhoneFormFragmentMembersInjector {
    public static void injectPresenter(NewPhoneFormFragment instance, AddPhonePresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Assigns the fragment's two @Inject fields directly, one static setter per field, outside the
 * component.
 */
package com.elbelia.fjb.features.confirmpayment;

import app.core.UserPreferences;

public final class ConfirmPaymentInjector {

    public static void setPresenter(ConfirmPaymentFragment fragment, ConfirmPaymentPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setPreferences(ConfirmPaymentFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }
}

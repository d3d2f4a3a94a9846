/*
 * Sets the fragment's two injected fields directly, which works because they are package-private
 * and this class is in the same package.
 */
package com.elbelia.fjb.features.inputshipping;

import app.core.UserPreferences;

public final class InputShippingInjector {
    public static void setPreferences(InputShippingFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setPresenter(InputShippingFragment instance, InputShippingPresenter presenter) {
        instance.presenter = presenter;
    }
}

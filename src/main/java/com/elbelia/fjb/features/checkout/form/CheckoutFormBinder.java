/*
 * Writes a presenter and user preferences straight into a CheckoutFormFragment's fields, with one
 * static method for each field.
 */
package com.elbelia.fjb.features.checkout.form;

import app.core.UserPreferences;

public final class CheckoutFormBinder
{
    public static void bindPresenter(CheckoutFormFragment fragment, CheckoutFormView presenter)
    {
        fragment.presenter = presenter;
    }

    public static void bindPreferences(CheckoutFormFragment fragment, UserPreferences preferences)
    {
        fragment.preferences = preferences;
    }
}

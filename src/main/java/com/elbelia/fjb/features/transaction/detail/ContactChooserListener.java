package com.elbelia.fjb.features.transaction.detail;

import com.elbelia.fjb.base.BaseActivity;
import android.content.DialogInterface;

import com.elbelia.fjb.R;

import app.core.CameraNavigator;

/**
 * Calls or texts the driver, depending on the chosen item.
 */
class ContactChooserListener implements DialogInterface.OnClickListener {
    final DriverPhoneClickListener clickListener;

    ContactChooserListener(DriverPhoneClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 of the chooser places a call, and any other index sends an SMS. Both go to the
        // driver's phone, the number shown in the phone row.
        boolean callIntent = (which == 0);

        // The choice is tracked before the call or SMS activity starts.
        ((BaseActivity) clickListener.fragment.requireActivity()).getTracker().trackEvent(
                clickListener.fragment.getString(R.string.transactiondetail_ga_event_contact_phone_category),
                clickListener.fragment.getString(callIntent ? R.string.transactiondetail_ga_event_contact_phone_action : R.string.transactiondetail_ga_event_contact_text_action), "");

        clickListener.fragment.startActivity(
                callIntent ? CameraNavigator.createCallIntent(clickListener.driver.getPhone())
                        : CameraNavigator.createSmsIntent(clickListener.driver.getPhone()));
    }
}

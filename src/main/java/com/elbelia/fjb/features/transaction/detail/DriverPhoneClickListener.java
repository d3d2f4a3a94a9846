/*
 * Shows a cancelable dialog listing the transactiondetail_chooser items when the view is tapped;
 * ContactChooserListener receives the picked index and uses the fragment and driver fields kept
 * here to log the choice and start a call or SMS.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.app.AlertDialog;
import android.view.View;

import com.elbelia.core.data.model.Driver;
import com.elbelia.fjb.R;

/**
 * Lets the user choose how to contact the driver.
 */
class DriverPhoneClickListener implements View.OnClickListener {
    final TransactionDetailFragment fragment;
    final Driver driver;

    DriverPhoneClickListener(TransactionDetailFragment fragment, Driver driver) {
        this.fragment = fragment;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(fragment.getActivity())
                .setCancelable(true)
                .setItems(R.array.transactiondetail_chooser, new ContactChooserListener(this))
                .show();
    }
}

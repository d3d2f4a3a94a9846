/*
 * Hosts the settings screen. It shows SettingsFragment under a toolbar titled from resources and,
 * as that fragment's OnSettingsActionListener, turns each user action into navigation to another
 * activity. On sign-out it also starts GetSettingsService to refresh settings before opening
 * MainActivity.
 */
package com.elbelia.fjb.features.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.address.list.AddressListActivity;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListActivity;
import com.elbelia.fjb.features.settings.account.SettingsAccountActivity;
import com.elbelia.fjb.service.GetSettingsService;

public class SettingsActivity extends ToolbarActivity implements SettingsFragment.OnSettingsActionListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Starts GetSettingsService through its own intent factory, and returns without waiting for
     * the service to run.
     */
    private void refreshSettings() {
        Intent intent = GetSettingsService.createIntent(this);
        startService(intent);
    }

    @Override
    public void onSignedOut() {
        refreshSettings();
        // Each navigation handler resets the tracker source before starting the next screen.
        tracker.setSource("");
        Intent intent = MainActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public void onManageAddressClicked() {
        tracker.setSource("");
        Intent intent = AddressListActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.settings_title));

        // After a recreation the fragment manager may still hold the fragment under this tag, so
        // that instance is reused instead of creating a new one. The same tag must be used in both
        // calls.
        SettingsFragment fragment = (SettingsFragment) findFragment("SETTINGS_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = SettingsFragment.newInstance();
        }
        replaceFragment(fragment, "SETTINGS_FRAGMENT_TAG");
    }

    @Override
    public void onManageBankClicked() {
        tracker.setSource("");
        Intent intent = BankAccountListActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public void onAccountClicked() {
        tracker.setSource("");
        Intent intent = SettingsAccountActivity.createIntent(this);
        startActivity(intent);
    }
}

/*
 * Hosts the account settings screen: on creation it sets the toolbar title and shows the account
 * fragment, then acts as that fragment's AccountActionListener. Each of the five menu callbacks
 * makes a tracker call and then starts the matching activity. The fragment reaches these methods
 * through the context cast in its onAttach, so this activity must keep implementing the interface.
 */
package com.elbelia.fjb.features.settings.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.password.change.ChangePasswordActivity;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.profile.edit.EditProfileActivity;
import com.elbelia.fjb.features.socialmedia.SocialMediaActivity;

public class SettingsAccountActivity extends ToolbarActivity implements SettingsAccountFragment.AccountActionListener {
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsAccountActivity.class);
    }

    @Override
    public void openPhoneStatus() {
        // The phone and password entries record the settings screen through trackScreenRes; the
        // other three entries call setSource instead and record no screen here.
        tracker.trackScreenRes(R.string.settings_ga_screen);
        startActivity(PhoneStatusActivity.newIntent(this));
    }

    @Override
    public void openSocialMedia() {
        tracker.setSource("");
        startActivity(SocialMediaActivity.createIntent(this));
    }

    @Override
    public void openEditProfile() {
        tracker.setSource("");
        startActivity(EditProfileActivity.newIntent(this));
    }

    @Override
    public void openEmailStatus() {
        tracker.setSource("");
        startActivity(EmailStatusActivity.createIntent(this));
    }

    @Override
    public void openChangePassword() {
        tracker.trackScreenRes(R.string.settings_ga_screen);
        startActivity(ChangePasswordActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.settingsaccount_title));

        // Reuses the fragment already registered under the tag, as after a configuration change,
        // so a second instance is not stacked; a new one is built only when none exists.
        SettingsAccountFragment fragment = (SettingsAccountFragment) findFragmentByTag(SettingsAccountFragment.FRAGMENT_TAG);
        if (fragment == null) {
            fragment = SettingsAccountFragment.newInstance();
        }

        replaceFragment(fragment, SettingsAccountFragment.FRAGMENT_TAG);
    }
}

/*
 * Hosts the profile-editing fragment under a toolbar with a home button, and closes itself when
 * the fragment reports through EditProfileListener that editing is finished.
 */
package com.elbelia.fjb.features.profile.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

/**
 * Activity for editing profile.
 */
public class EditProfileActivity extends ToolbarActivity implements EditProfileFragment.EditProfileListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    public void onEditFinished() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.editprofile_title));
        setHomeButtonEnabled(true);

        // Reusing a fragment already registered under this tag, as after the activity is
        // recreated, keeps the existing instance instead of adding a second one.
        EditProfileFragment fragment = (EditProfileFragment) findFragmentByTag("EDIT_PROFILE_FRAGMENT_TAG");
        if (null == fragment) {
            fragment = EditProfileFragment.newInstance();
        }
        replaceFragment(fragment, "EDIT_PROFILE_FRAGMENT_TAG");
    }
}

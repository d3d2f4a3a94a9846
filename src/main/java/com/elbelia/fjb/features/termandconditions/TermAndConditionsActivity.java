/*
 * Hosts the terms-and-conditions screen: it sets the toolbar title, then reuses the fragment
 * already registered under its tag or creates a new one, and installs it with that same tag.
 */
package com.elbelia.fjb.features.termandconditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class TermAndConditionsActivity extends ToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TermAndConditionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.termandconditions_title));

        TermAndConditionsFragment fragment = (TermAndConditionsFragment) findFragmentByTag(
                TermAndConditionsFragment.TERM_AND_CONDITIONS_FRAGMENT_TAG);
        // A fragment already found under the tag, such as one restored after the activity is
        // recreated, is reused so a second copy is not created.
        if (fragment == null) {
            fragment = TermAndConditionsFragment.newInstance();
        }
        replaceFragment(fragment, TermAndConditionsFragment.TERM_AND_CONDITIONS_FRAGMENT_TAG);
    }
}

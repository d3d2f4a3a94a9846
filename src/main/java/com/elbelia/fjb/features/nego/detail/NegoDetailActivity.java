/*
 * Hosts the negotiation detail screen: it places a NegoDetailFragment for the negotiation id
 * passed in its intent, and handles the fragment's requests to sign in, open a follow-up screen or
 * message the other user.
 */
package com.elbelia.fjb.features.nego.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;

public class NegoDetailActivity extends ToolbarActivity implements NegoDetailFragment.FragmentListener {

    private static final String ARGUMENT_NEGO_ID = "com.elbelia.fjb.extras.EXTRA_NEGOTIATION_ID";

    /**
     * Builds the intent that opens this screen, storing the negotiation id under ARGUMENT_NEGO_ID
     * so onCreate can pass it on to the fragment.
     */
    public static Intent newIntent(Context context, String negoId) {
        Intent intent = new Intent(context, NegoDetailActivity.class);
        intent.putExtra(ARGUMENT_NEGO_ID, negoId);
        return intent;
    }

    @Override
    public void onLoginRequired() {
        startSignIn();
    }

    /**
     * Starts the follow-up screen only if the fragment gave one, then closes this screen either
     * way, so a null intent just finishes.
     */
    @Override
    public void onNegoResult(Intent intent) {
        if (intent != null) {
            tracker.setSource("");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onContactUser(String username) {
        tracker.setSource("");
        startActivity(PrivateMessageComposeActivity.createRecipientIntent(this, username));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.negodetail_title));

        // After recreation the fragment is looked up by tag and reused, so its state survives; the
        // intent extra is read only when a new fragment is needed.
        NegoDetailFragment fragment = (NegoDetailFragment) findFragmentByTag(NegoDetailFragment.FRAGMENT_TAG_NEGO_DETAIL);
        if (fragment == null) {
            fragment = NegoDetailFragment.newInstance(getIntent().getStringExtra(ARGUMENT_NEGO_ID));
        }
        replaceFragment(fragment, NegoDetailFragment.FRAGMENT_TAG_NEGO_DETAIL);
    }
}

/*
 * Hosts the checkout list fragment under a toolbar and handles the fragment's host callbacks. On
 * creation it sets the title, reuses a fragment already registered under its tag or creates one,
 * and restores the sign-in flag. The first not-logged-in report opens sign-in and the next one
 * closes the screen; the flag is saved with the instance state. A checkout result intent is
 * started directly.
 */
package com.elbelia.fjb.features.checkout.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class CheckoutListActivity extends ToolbarActivity implements CheckoutListFragment.CheckoutHost {

    private static final String BUNDLE_FORCE_LOGGED_IN = "BUNDLE_FORCE_LOGGED_IN";
    private static final String CHECKOUT_LIST_FRAGMENT_TAG = "CHECKOUT_LIST_FRAGMENT_TAG";
    /**
     * Becomes true once sign-in has been started and is saved across recreation, so sign-in is
     * offered only once per screen.
     */
    private boolean forceLoggedIn;

    public static Intent createIntent(Context context) {
        return new Intent(context, CheckoutListActivity.class);
    }

    @Override
    public void onNotLoggedIn() {
        // Example: the first report starts sign-in and sets the flag; if the fragment reports not
        // logged in again, the activity finishes instead of looping back to sign-in.
        if (!forceLoggedIn) {
            startSignIn();
            forceLoggedIn = true;
        } else {
            finish();
        }
    }

    @Override
    public void setTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.checkoutlist_title));

        CheckoutListFragment fragment = (CheckoutListFragment) findFragmentByTag(CHECKOUT_LIST_FRAGMENT_TAG);

        // A fragment already registered under the tag is kept, and a new one is created only when
        // none exists.
        if (fragment == null) {
            fragment = CheckoutListFragment.newInstance();
        }

        if (savedInstanceState != null) {
            // Restores the flag, so sign-in already started before recreation is not started
            // again.
            forceLoggedIn = savedInstanceState.getBoolean(BUNDLE_FORCE_LOGGED_IN);
        }

        replaceFragment(fragment, CHECKOUT_LIST_FRAGMENT_TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(BUNDLE_FORCE_LOGGED_IN, forceLoggedIn);
    }

    @Override
    public void onCheckoutResult(Intent data) {
        // A null intent is ignored; otherwise the tracker source is set to an empty string before
        // the intent is started.
        if (data != null) {
            tracker.setSource("");
            startActivity(data);
        }
    }
}

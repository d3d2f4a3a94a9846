/*
 * Hosts the offer-creation screen. createIntent packs a ShopItem into a parcelable CreateNegoVM
 * extra, and onCreate passes it to a new CreateNegoFragment unless one already exists under the
 * tag. The fragment's listener callbacks finish the activity.
 */
package com.elbelia.fjb.features.nego.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.feed.ShopItem;

/**
 * Activity that hosts {@link CreateNegoFragment}
 */
public class CreateNegoActivity extends ToolbarActivity implements CreateNegoFragment.CreateNegoListener {

    private static final String EXTRA_CREATE_NEGO_VM = "com.elbelia.fjb.extras.EXTRA_CREATE_NEGO_VM";

    private static final String CREATE_NEGO_FRAGMENT_TAG = "CREATE_NEGO_FRAGMENT_TAG";

    public static Intent createIntent(Context context, ShopItem shopItem) {
        Intent intent = new Intent(context, CreateNegoActivity.class);
        intent.putExtra(EXTRA_CREATE_NEGO_VM, new CreateNegoVM(shopItem));
        return intent;
    }

    @Override
    public void onNegoDismissed() {
        // RESULT_OK is set only on this path; onCancel finishes without setting a result, so the
        // caller gets Android's default RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.createnego_title));

        // A fragment already stored under this tag, as after the activity is recreated, is reused
        // with its state, and a new one is built from the intent extra only when none exists.
        CreateNegoFragment fragment = (CreateNegoFragment) findFragmentByTag(CREATE_NEGO_FRAGMENT_TAG);

        if (fragment == null) {
            fragment = CreateNegoFragment.newInstance(getIntent().<CreateNegoVM>getParcelableExtra(EXTRA_CREATE_NEGO_VM));
        }

        replaceFragment(fragment, CREATE_NEGO_FRAGMENT_TAG);
    }
}

/*
 * Hosts the negotiation status fragment under a toolbar. It reads the status and negotiation id
 * from intent extras and picks the title from the status. As the fragment's listener, close
 * finishes the activity and proceed starts the given intent and then finishes. startRenego opens
 * the create-negotiation screen for the item and keeps this screen open.
 */
package com.elbelia.fjb.features.nego.status;

import logging.Logger;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.nego.create.CreateNegoActivity;

import app.feed.ShopItem;

public class NegoStatusActivity extends ToolbarActivity implements NegoStatusFragment.NegoStatusListener {

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final NegoStatus status = (NegoStatus) getIntent()
                .getSerializableExtra("com.elbelia.fjb.extras.EXTRA_NEGO_STATUS");
        final String negoId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_NEGO_ID");

        // Any value other than APPROVED, including null when the extra is absent, gives the
        // rejected title.
        int titleRes = status == NegoStatus.APPROVED ?
                R.string.negostatus_approved_title : R.string.negostatus_rejected_title;
        setToolbarTitle(getString(titleRes));

        // A fragment already registered under the tag, as after recreation, is reused so its state
        // survives; a new one is built only when none is found.
        NegoStatusFragment fragment = (NegoStatusFragment) findFragment("NEGO_STATUS_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = NegoStatusFragment.newInstance(status, negoId);
        }

        replaceFragment(fragment, "NEGO_STATUS_FRAGMENT_TAG");
    }

    @Override
    public void proceed(Intent intent) {
        // A null intent does nothing and the activity stays open.
        if (intent != null) {
            Logger.log("");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void startRenego(ShopItem shopItem) {
        Logger.log("");
        startActivity(CreateNegoActivity.createIntent(this, shopItem));
    }
}

/*
 * Hosts the wallet redeem screen: it reads the last balance and its timestamp from the launching
 * intent, sets the toolbar title and places a WalletRedeemFragment built from those two values.
 * The fragment calls back through RedeemFinishListener when the redeem flow is done, and the
 * activity then closes.
 */
package com.elbelia.fjb.features.wallet.redeem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.util.TimeUtils;

public class WalletRedeemActivity extends ToolbarActivity implements WalletRedeemFragment.RedeemFinishListener {

    /**
     * Both extra keys are written by createIntent and read back by readExtras, so the two must
     * stay in step.
     */
    private static final String EXTRA_LAST_BALANCE = "com.elbelia.fjb.extras.EXTRA_LAST_BALANCE";
    private static final String EXTRA_LAST_TIMESTAMP = "com.elbelia.fjb.extras.EXTRA_LAST_TIMESTAMP";
    private static final String WALLET_REDEEM_FRAGMENT_TAG = "WALLET_REDEEM_FRAGMENT_TAG";

    private long lastTimestamp;
    private long lastBalance;

    /**
     * A missing timestamp falls back to the current time in seconds and a missing balance to 0, so
     * a bare intent still opens the screen.
     */
    private void readExtras() {
        Intent intent = getIntent();
        lastTimestamp = intent.getLongExtra(EXTRA_LAST_TIMESTAMP, TimeUtils.currentTimeSeconds());
        lastBalance = intent.getLongExtra(EXTRA_LAST_BALANCE, 0);
    }

    public static Intent createIntent(Context context, long lastTimestamp, long lastBalance) {
        Intent intent = new Intent(context, WalletRedeemActivity.class);
        intent.putExtra(EXTRA_LAST_TIMESTAMP, lastTimestamp);
        intent.putExtra(EXTRA_LAST_BALANCE, lastBalance);
        return intent;
    }

    @Override
    public void onRedeemFinished() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.walletredeem_title));

        readExtras();

        // A fragment already registered under the tag is reused and only a missing one is built
        // from the extras, so a recreated activity keeps the fragment's existing state.
        WalletRedeemFragment fragment = (WalletRedeemFragment) findFragmentByTag(WALLET_REDEEM_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = WalletRedeemFragment.newInstance(lastTimestamp, lastBalance);
        }
        replaceFragment(fragment, WALLET_REDEEM_FRAGMENT_TAG);

    }

}

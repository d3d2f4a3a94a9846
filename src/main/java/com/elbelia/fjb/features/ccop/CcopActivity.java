/*
 * Hosts the checkout web page in a single tagged fragment below a toolbar and turns the fragment's
 * callbacks into an activity result. Callers build the launch intent with a page URL and,
 * optionally, a transaction id, which decides which fragment factory is used. A finished page ends
 * the activity either with OK and an intent for the transaction detail screen, or with OK or
 * CANCELED and no data.
 */
package com.elbelia.fjb.features.ccop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import app.util.StringUtils;

public class CcopActivity extends ToolbarActivity implements CcopFragment.CcopCallback {
    private static final String EXTRA_URL = "com.elbelia.fjb.extras.EXTRA_URL";
    private static final String EXTRA_TRANSACTION_ID = "com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID";

    private static final String CCOP_FRAGMENT_TAG = "CCOP_FRAGMENT_TAG";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, CcopActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public static Intent createIntentWithTransaction(Context context, String url, String transactionId) {
        Intent intent = createIntent(context, url);
        intent.putExtra(EXTRA_TRANSACTION_ID, transactionId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.ccop_title));

        // An existing fragment found under the tag is reused, so a recreated activity doesn't
        // build a second one from the intent.
        CcopFragment fragment = (CcopFragment) findFragmentByTag(CCOP_FRAGMENT_TAG);
        if (fragment == null) {
            String url = getIntent().getStringExtra(EXTRA_URL);
            String transactionId = getIntent().getStringExtra(EXTRA_TRANSACTION_ID);
            // A missing or blank transaction id falls back to the URL-only fragment.
            if (!StringUtils.isBlank(transactionId)) {
                fragment = CcopFragment.newInstanceWithTransaction(url, transactionId);
            } else {
                fragment = CcopFragment.newInstanceWithUrl(url);
            }
        }
        replaceFragment(fragment, CCOP_FRAGMENT_TAG);
    }

    @Override
    public void openTransactionDetail(String transactionId) {
        // Returns the detail screen's intent as result data instead of starting it, so the caller
        // decides whether to open it.
        setResult(RESULT_OK, TransactionDetailActivity.createIntent(this, transactionId));
        finish();
    }

    @Override
    public void finishWithResult(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}

/*
 * Hosts the bank account list screen, either for browsing and managing accounts or, when started
 * with the choose intent, for picking one and returning it to the caller. onCreate reads the
 * choose flag from the intent, reuses the list fragment already registered under the tag or
 * creates one with that flag, and puts it in place. When the fragment reports a chosen account,
 * this activity returns it as an OK result and closes.
 */
package com.elbelia.fjb.features.bankaccount.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class BankAccountListActivity extends ToolbarActivity implements BankAccountListFragment
        .OnBankAccountChosenListener {

    private static final String BANK_ACCOUNT_LIST_FRAGMENT_TAG = "BANK_ACCOUNT_LIST_FRAGMENT_TAG";

    public static Intent createIntent(Context context) {
        return new Intent(context, BankAccountListActivity.class);
    }

    /**
     * The extra set here is what onCreate reads back under the same key; a plain createIntent
     * lacks it, so the flag defaults to false and the list opens in browsing mode.
     */
    public static Intent createChooseIntent(Context context) {
        Intent intent = createIntent(context);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CHOOSE_MODE", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.bankaccountlist_title));

        Intent intent = getIntent();
        boolean chooseMode = intent.getBooleanExtra("com.elbelia.fjb.extras.EXTRA_CHOOSE_MODE", false);

        // Looking the fragment up by tag first reuses the instance the system restored after
        // recreation, instead of creating a second one with fresh state.
        BankAccountListFragment fragment = (BankAccountListFragment)
                findFragmentByTag(BANK_ACCOUNT_LIST_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = BankAccountListFragment.newInstance(chooseMode);
        }

        replaceFragment(fragment, BANK_ACCOUNT_LIST_FRAGMENT_TAG);
    }

    /*
    ***********************************************************************************************
    * BankAccountListFragment.OnBankAccountChosenListener
    ***********************************************************************************************
     */
    @Override
    public void onBankAccountChosen(BankAccount account) {
        // The caller gets the account from the OK result under this extra key; backing out instead
        // leaves no OK result.
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_BANK_ACCOUNT", account);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

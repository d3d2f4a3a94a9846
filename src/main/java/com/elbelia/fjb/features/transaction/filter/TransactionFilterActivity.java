/*
 * Hosts the transaction filter screen and returns the user's choice to its caller as an activity
 * result. Callers build the launch intent with createIntent or createIntentWithSelection, which
 * add the current option and the transaction side as serializable extras. onCreate reads those
 * extras and shows a TransactionFilterFragment, which calls back onFilterOptionSelected when a row
 * is tapped. The result intent stores the chosen option under the same extra key used for the
 * previous selection at launch, so the caller reads the answer back under that key.
 */
package com.elbelia.fjb.features.transaction.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.transaction.list.TransactionSide;

public class TransactionFilterActivity extends ToolbarActivity implements TransactionFilterFragment.OnFilterOptionSelectedListener {
    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, TransactionFilterActivity.class);
    }

    @NonNull
    public static Intent createIntentWithSelection(@NonNull Context context, @NonNull TransactionFilterOption previousSelectedFilterOption
                                                    , @NonNull TransactionSide transactionType) {
        Intent intent = createIntent(context);
        // This key is reused for the result in onFilterOptionSelected, so launch and result must
        // keep the same string.
        intent.putExtra("com.elbelia.fjb.extras.ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION", previousSelectedFilterOption);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_TYPE", transactionType);
        return intent;
    }

    @Override
    public void onFilterOptionSelected(@NonNull TransactionFilterOption filterOption) {
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION", filterOption);
        // RESULT_OK with the chosen option, then finish() closes the screen so the caller receives
        // the result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.transactionfilter_label_filter));

        TransactionFilterOption previousSelectedFilterOption = (TransactionFilterOption) getIntent()
                .getSerializableExtra("com.elbelia.fjb.extras.ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION");
        // When the activity was started with createIntent, neither extra is present and both casts
        // yield null; a null option selects newInstanceForType below.
        TransactionSide transactionSide = (TransactionSide) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_TYPE");

        TransactionFilterFragment fragment = (TransactionFilterFragment) findFragmentByTag("TRANSACTION_FILTER_FRAGMENT_TAG");
        // A fragment already registered under the tag, for example after the activity is
        // recreated, is reused so its state is kept. Only when none exists is a new one made,
        // seeded with the previous selection if one was passed.
        TransactionFilterFragment replaceFragment = fragment == null
                ? previousSelectedFilterOption != null
                    ? TransactionFilterFragment.newInstanceWithSelection(previousSelectedFilterOption, transactionSide)
                    : TransactionFilterFragment.newInstanceForType(transactionSide)
                : fragment;

        replaceFragment(replaceFragment, "TRANSACTION_FILTER_FRAGMENT_TAG");
    }
}

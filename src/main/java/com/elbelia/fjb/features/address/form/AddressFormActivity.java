/*
 * Hosts the address form: it reads an AddressFormVM from the launching intent, titles the toolbar
 * for adding or editing, and places an AddressFormFragment under a fixed tag. When the fragment
 * reports completion through OnFormCompletedListener, the activity returns RESULT_OK and closes.
 * Callers therefore start it for a result, using the intent from createIntent.
 */
package com.elbelia.fjb.features.address.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class AddressFormActivity extends ToolbarActivity implements AddressFormFragment.OnFormCompletedListener {
    private AddressFormFragment fragment;

    private void initFragment() {
        // The extra key must match the one createIntent writes, or the VM is null and the next
        // line throws. A VM without an address means a new address and gets the add title;
        // otherwise the edit title is used.
        AddressFormVM addressFormVM = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_ADDRESS_FORM_VM");
        setToolbarTitle(getString(
                addressFormVM.getAddress() == null ?
                        R.string.address_form_title_add : R.string.address_form_title_edit));

        // After recreation the fragment manager may already hold the fragment under this tag.
        // Reusing it keeps its restored state instead of starting a fresh form from the intent.
        fragment = (AddressFormFragment) findFragmentByTag("ADDRESS_FORM_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = AddressFormFragment.newInstance(addressFormVM);
        }
        replaceFragment(fragment, "ADDRESS_FORM_FRAGMENT_TAG");
    }

    public static Intent createIntent(Context activity, AddressFormVM addressFormVM) {
        Intent intent = new Intent(activity, AddressFormActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_ADDRESS_FORM_VM", addressFormVM);
        return intent;
    }

    @Override
    public void onFormCompleted() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeButtonEnabled(true);
        initFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "ADDRESS_FORM_SAVED_INSTANCE", fragment);
    }
}

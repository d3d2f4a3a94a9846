/*
 * Hosts the address list screen, either for managing addresses or, in choose mode, for picking one
 * and returning it. The mode travels as a boolean intent extra. It picks the toolbar title and is
 * passed to the list fragment, which reports back through the Listener callbacks. Picking an
 * address returns it as a result and finishes the screen. Editing and adding open the address form
 * with state built by AddressFormVM.Builder.
 */
package com.elbelia.fjb.features.address.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.Address;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.form.AddressFormVM;

public class AddressListActivity extends ToolbarActivity implements AddressListFragment.Listener {

    public static Intent createIntent(Context context) {
        return new Intent(context, AddressListActivity.class);
    }

    public static Intent createChooseModeIntent(Context context) {
        Intent intent = AddressListActivity.createIntent(context);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CHOOSE_MODE", true);
        return intent;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean chooseMode = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_CHOOSE_MODE", false);
        setToolbarTitle(getString(chooseMode ? R.string.address_list_title_choose : R.string.address_list_title));
        setHomeButtonEnabled(true);

        showAddressList(chooseMode);
    }

    private void showAddressList(boolean chooseMode) {
        // Reuses a fragment already found under the tag instead of creating another one. Only a
        // newly created fragment receives the current chooseMode.
        AddressListFragment fragment = (AddressListFragment) findFragmentByTag("ADDRESS_LIST_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = AddressListFragment.newInstance(chooseMode);
        }
        replaceFragment(fragment, "ADDRESS_LIST_FRAGMENT_TAG");
    }

    @Override
    public void onAddressSelected(Address address) {
        Intent intent = new Intent();
        // The caller reads the picked address from this extra when the result is RESULT_OK.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ADDRESS", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressChosen(Address address, final boolean primaryAddress) {
        tracker.setSource("");

        // Editing passes the existing address and whether it should become the default.
        // firstAddress and editMode stay false.
        startActivity(AddressFormActivity.createIntent(this, new AddressFormVM.Builder()
                .withAddress(address)
                .withMakeDefault(primaryAddress)
                .build()));
    }

    @Override
    public void onAddAddressRequested(boolean isFirstAddress, boolean primaryAddress) {
        tracker.setSource("");

        startActivity(AddressFormActivity.createIntent(this, new AddressFormVM.Builder()
                .withFirstAddress(isFirstAddress)
                .withMakeDefault(primaryAddress)
                .build()));
    }
}

package com.elbelia.fjb.features.address.list;

import androidx.annotation.NonNull;

import com.elbelia.core.data.model.Address;

/**
 * Loads, deletes and changes the default address on behalf of an AddressListView.
 */
public interface AddressListPresenter {

    /**
     * Attaches a view to this presenter.
     * @param v view that will be attached
     */
    void attachView(@NonNull AddressListView v);

    void deleteAddress(@NonNull Address address);

    /**
     * Cancels pending requests; call this when the view is destroyed.
     */
    void dispose();

    void changeAddress(Address address);

    void getAddresses();

}

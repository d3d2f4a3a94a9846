/*
 * Callbacks from the presenter: loaded address maps followed by a completion signal, the delete
 * response, change completion, and an ApiError for a failed load, delete or change.
 */
package com.elbelia.fjb.features.address.list;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.Map;

public interface AddressListView {

    void onDeleteCompleted(BaseResponse response);

    void onDeleteError(ApiError error);

    void onLoadCompleted();

    void onAddressesLoaded(Map<String, Address> addresses);

    void onChangeCompleted();

    void onLoadError(ApiError error);

    void onChangeError(ApiError error);

}

/*
 * Receives the outcome of offer requests and of the permission check made by the listing
 * presenter.
 */
package app.listing.presenter;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

public interface ListingCallback {
    void onError(ApiError error);

    void onSuccess(BaseResponse response);

    void onPermissionError(ApiError error);

    void onPermissionGranted();
}

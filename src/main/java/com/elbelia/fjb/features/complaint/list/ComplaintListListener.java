/*
 * Callbacks the presenter uses to report load errors and the end of a refresh back to its
 * fragment.
 */
package com.elbelia.fjb.features.complaint.list;

import com.elbelia.core.data.model.ApiError;

public interface ComplaintListListener {
    void onComplaintAdded(ApiError error);

    void onComplaintUpdated(ApiError error);

    void onFirstVisible();
}

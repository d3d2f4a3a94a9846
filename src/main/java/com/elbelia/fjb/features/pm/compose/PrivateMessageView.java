package com.elbelia.fjb.features.pm.compose;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

/**
 * What PrivateMessageComposePresenter reports to the compose screen.
 */
public interface PrivateMessageView {

    /** The message went through the server; the response may still say it failed. */
    void onSendSuccess(BaseResponse response);

    /** Sending failed. */
    void onError(ApiError error);

    /** An error that needs only a short notice. */
    void onErrorMessage(ApiError error);
}

/*
 * onConfirmOrderResult gets the server response unchecked, so it may report failure or be null;
 * onConfirmOrderError gets request errors.
 */
package contract;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

/**
 * Receives the outcome of a seller's approval or rejection of a buy-now order.
 */
public interface ConfirmBuyNowView {
    void onConfirmOrderResult(BaseResponse response);

    void onConfirmOrderError(ApiError error);
}

/*
 * Lists the callbacks the presenter makes into the redeem screen: a form ready for submit, the
 * submit response, and an error for each step.
 */
package com.elbelia.fjb.features.wallet.redeem;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;

public interface WalletRedeemView {

    void onRedeemFormReady(RedeemPostForm redeemPostForm);
    void onRedeemResponse(BaseResponse response);

    void onConfirmError(ApiError error);
    void onRedeemError(ApiError apiError);
}

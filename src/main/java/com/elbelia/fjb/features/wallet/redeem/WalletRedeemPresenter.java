/*
 * Defines the operations the redeem fragment uses to attach itself, start the two-step redeem and
 * detach.
 */
package com.elbelia.fjb.features.wallet.redeem;

import com.elbelia.core.data.model.form.RedeemPostForm;

public interface WalletRedeemPresenter {

    void submitRedeem(RedeemPostForm redeemPostForm);

    void requestRedeem(RedeemPostForm redeemPostForm);

    void attachView(WalletRedeemView view);

    void detachView();

}

/*
 * Loads the wallet summary data into an attached view and stops loading on detach.
 */
package com.elbelia.fjb.features.wallet.summary;

public interface WalletSummaryPresenter {

    void attachView(WalletSummaryView view);

    void loadData();

    void detach();

}

/*
 * Callbacks the presenter uses to report load and delete outcomes to the list screen.
 */
package com.elbelia.fjb.features.bankaccount.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;

public interface BankAccountListView {
    void onAccountsLoaded(List<BankAccount> response);
    /**
     * Called when the load stream completes, after its onNext delivered the list.
     */
    void hideLoading();
    void onDeleteFailed(ApiError error);
    void onAccountsLoadFailed(ApiError error);
    void onDeleteResponse(BaseResponse response);
}

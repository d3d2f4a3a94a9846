/*
 * Operations the list screen asks of its presenter: attaching a view, loading accounts and
 * deleting one.
 */
package com.elbelia.fjb.features.bankaccount.list;

import com.elbelia.core.data.model.BankAccount;

public interface BankAccountListPresenter {
    void attachView(BankAccountListView view);
    void detachView();
    void loadBankAccounts();
    void deleteBankAccount(BankAccount account);
}

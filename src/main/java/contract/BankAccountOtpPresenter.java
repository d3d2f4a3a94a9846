/*
 * Declares the calls a screen makes: attach its view first, then submit either an add or an edit
 * of a bank account.
 */
package contract;

import com.elbelia.core.data.model.form.BankAccountOtpPostForm;

/**
 * Sends a new or edited bank account together with its OTP.
 */
public interface BankAccountOtpPresenter {
    void attachView(BankAccountOtpView view);

    void addBankAccount(BankAccountOtpPostForm postForm);

    void editBankAccount(String bankAccountId, BankAccountOtpPostForm postForm);
}

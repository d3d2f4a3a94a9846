/*
 * Pairs a success callback and a failure callback with each of the two requests; only the pair
 * that matches the request is called.
 */
package contract;

import com.elbelia.core.data.model.ApiError;

/**
 * What the bank account OTP screen hears back after submitting the account with its OTP.
 */
public interface BankAccountOtpView {
    void onBankAccountAdded();

    void onBankAccountEdited();

    void onAddBankAccountFailed(ApiError apiError);

    void onEditBankAccountFailed(ApiError apiError);
}

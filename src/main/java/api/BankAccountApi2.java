/*
 * Declares bank account calls: listing, adding and deleting accounts, checking permission to add
 * one, and submitting then verifying an OTP form. The setter takes the same List<BankAccount> type
 * that get emits.
 */
package api;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import java.util.List;

import rx.Observable;

public interface BankAccountApi2 {

    public Observable<BaseResponse> submitBankAccountOtp(
            final BankAccountOtpPostForm bankAccountOtpPostForm);

    /**
     * Verification takes the account id plus the same OTP form type that submitBankAccountOtp
     * takes alone.
     */
    public Observable<BaseResponse> verifyBankAccountOtp(final String accountId,
            final BankAccountOtpPostForm bankAccountOtpPostForm);

    public void setBankAccounts(final List<BankAccount> checkResponse);

    public Observable<ContactResponse> checkAddPermission();

    public Observable<BaseResponse> delete(final String accountId);

    public Observable<List<BankAccount>> get();

    public Observable<BaseResponse> addBankAccount(final BankAccountPostForm addBankAccountPostForm);
}

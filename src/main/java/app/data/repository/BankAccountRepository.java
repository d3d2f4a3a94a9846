/*
 * Forwards bank-account calls from the BankAccountApi2 interface to the injected BankAccountApi.
 * Form objects are unpacked into separate arguments, and every password goes out only as the
 * result of HashUtils.md5. Reads map the server's ListResponse of BankAccount2 into BankAccount
 * models. The single local-store method always throws, because this class holds no data.
 */
package app.data.repository;

import com.elbelia.core.data.api.BankAccountApi;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BankAccount2;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.ListResponse;

import api.BankAccountApi2;

import rx.functions.Func1;
import app.mapper.BankAccountMapper;
import app.util.HashUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BankAccountRepository implements BankAccountApi2 {

    /**
     * The only dependency; every method delegates to it and returns its Observable, either mapped
     * or as is.
     */
    private final BankAccountApi bankAccountApi;

    @Inject
    public BankAccountRepository(BankAccountApi bankAccountApi) {
        this.bankAccountApi = bankAccountApi;
    }

    @Override
    public Observable<BaseResponse> submitBankAccountOtp(BankAccountOtpPostForm bankAccountOtpPostForm) {
        // Sends the new account and its otp to the api's add endpoint; the password leaves only as
        // its HashUtils.md5 value, never as the form holds it.
        return bankAccountApi
                .add(bankAccountOtpPostForm.getBankId(),
                        bankAccountOtpPostForm.getAccountName(),
                        bankAccountOtpPostForm.getAccountNumber(),
                        bankAccountOtpPostForm.getOtp(),
                        HashUtils.md5(bankAccountOtpPostForm.getPassword()));

    }

    @Override
    public Observable<BaseResponse> verifyBankAccountOtp(String id,
            BankAccountOtpPostForm bankAccountOtpPostForm) {
        // Sends the same fields as submitBankAccountOtp plus the account id, but to the edit
        // endpoint instead of add.
        return bankAccountApi
                .edit(id, bankAccountOtpPostForm.getBankId(),
                        bankAccountOtpPostForm.getAccountName(),
                        bankAccountOtpPostForm.getAccountNumber(),
                        bankAccountOtpPostForm.getOtp(),
                        HashUtils.md5(bankAccountOtpPostForm.getPassword()));
    }

    @Override
    public void setBankAccounts(List<BankAccount> data) {
        // Always throws UnsupportedOperationException, because there is no store to write the list
        // into.
        throw new UnsupportedOperationException("Could not do this method in Cloud");
    }

    @Override
    public Observable<ContactResponse> checkAddPermission() {
        return bankAccountApi.checkAddPermission();
    }

    @Override
    public Observable<BaseResponse> delete(String id) {
        return bankAccountApi.delete(id);
    }

    @Override
    public Observable<List<BankAccount>> get() {
        // The mapper receives only getData of the response, so other fields of the ListResponse
        // are dropped; errors from the api pass through map unchanged.
        return bankAccountApi.get()
                .map(new Func1<ListResponse<BankAccount2>, List<BankAccount>>() {
                    @Override
                    public List<BankAccount> call(ListResponse<BankAccount2> bankAccountListResponse) {
                        return BankAccountMapper.toBankAccounts(bankAccountListResponse.getData());
                    }
                });
    }

    @Override
    public Observable<BaseResponse> addBankAccount(BankAccountPostForm bankAccountPostForm) {
        // Despite the method name, this calls the api's validate endpoint and sends no otp; the
        // add endpoint is reached only through submitBankAccountOtp.
        return bankAccountApi
                .validate(bankAccountPostForm.getBankId(),
                        bankAccountPostForm.getAccountName(),
                        bankAccountPostForm.getAccountNumber(),
                        HashUtils.md5(bankAccountPostForm.getPassword()));
    }
}

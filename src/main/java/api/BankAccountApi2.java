package api;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import java.util.List;

import rx.c_2;

public interface BankAccountApi2 {

    public c_2<BaseResponse> submitBankAccountOtp(
            final BankAccountOtpPostForm bankAccountOtpPostForm);

    /**
     * Reuses the form type of submitBankAccountOtp, and adds the accountId it applies to.
     */
    public c_2<BaseResponse> verifyBankAccountOtp(final String accountId,
            final BankAccountOtpPostForm bankAccountOtpPostForm);

    /**
     * Despite its name, checkResponse is the List<BankAccount> type that get() emits.
     */
    public void setBankAccounts(final List<BankAccount> checkResponse);

    public c_2<ContactResponse> checkAddPermission();

    public c_2<BaseResponse> delete(final String accountId);

    public c_2<List<BankAccount>> get();

    public c_2<BaseResponse> addBankAccount(final BankAccountPostForm addBankAccountPostForm);
}

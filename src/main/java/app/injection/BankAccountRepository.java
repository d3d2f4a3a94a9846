package app.injection;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import func.ErrorAction;

import java.util.List;

import javax.inject.Inject;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to one call on repository.BankAccountRepository
 * and applies i(scheduler.get()).
 */
public class BankAccountRepository {

    /**
     * Fully qualified because this class reuses the simple name BankAccountRepository.
     */
    private final repository.BankAccountRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public BankAccountRepository(repository.BankAccountRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<BaseResponse> verifyOtp(BankAccountOtpPostForm bankAccountOtpPostForm) {
        return api.verifyAddOtp(bankAccountOtpPostForm).i(scheduler.get());
    }

    public c_2<ContactResponse> getBankInfo() {
        return api.checkAddPermission().i(scheduler.get());
    }

    public c_2<BaseResponse> getBankAccountDetail(String bankAccountId) {
        return api.deleteBankAccount(bankAccountId).i(scheduler.get());
    }

    /**
     * verifyOtp passes only the form, to verifyAddOtp. This method also passes bankAccountId, to
     * verifyDeleteOtp.
     */
    public c_2<BaseResponse> verifyAccountOtp(String bankAccountId, BankAccountOtpPostForm bankAccountOtpPostForm) {
        return api.verifyDeleteOtp(bankAccountId, bankAccountOtpPostForm).i(scheduler.get());
    }

    public c_2<List<BankAccount>> getBankAccounts() {
        return api.getBankAccounts().i(scheduler.get());
    }

    public c_2<BaseResponse> addBankAccount(BankAccountPostForm bankAccountPostForm) {
        return api.addBankAccount(bankAccountPostForm).i(scheduler.get());
    }

}

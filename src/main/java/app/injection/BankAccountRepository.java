package app.injection;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import rx.functions.Action1;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to one call on app.repository.BankAccountRepository
 * and applies doOnError(scheduler.get()).
 */
public class BankAccountRepository {

    /**
     * Fully qualified because this class reuses the simple name BankAccountRepository.
     */
    private final app.repository.BankAccountRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public BankAccountRepository(app.repository.BankAccountRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public Observable<BaseResponse> addBankAccountWithOtp(BankAccountOtpPostForm bankAccountOtpPostForm) {
        return api.addBankAccountWithOtp(bankAccountOtpPostForm).doOnError(scheduler.get());
    }

    public Observable<ContactResponse> checkAddPermission() {
        return api.checkAddPermission().doOnError(scheduler.get());
    }

    public Observable<BaseResponse> deleteBankAccount(String bankAccountId) {
        return api.deleteBankAccount(bankAccountId).doOnError(scheduler.get());
    }

    /**
     * addBankAccountWithOtp passes only the form. This method also passes bankAccountId, to
     * editBankAccountWithOtp.
     */
    public Observable<BaseResponse> editBankAccountWithOtp(String bankAccountId, BankAccountOtpPostForm bankAccountOtpPostForm) {
        return api.editBankAccountWithOtp(bankAccountId, bankAccountOtpPostForm).doOnError(scheduler.get());
    }

    public Observable<List<BankAccount>> getBankAccounts() {
        return api.getBankAccounts().doOnError(scheduler.get());
    }

    public Observable<BaseResponse> addBankAccount(BankAccountPostForm bankAccountPostForm) {
        return api.addBankAccount(bankAccountPostForm).doOnError(scheduler.get());
    }

}

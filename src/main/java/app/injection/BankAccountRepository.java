/*
 * Exposes bank-account operations of app.repository.BankAccountRepository as Observables that run
 * the shared error action when they fail. The operations are listing, adding with or without a
 * one-time password, editing with one, deleting, and checking whether adding is allowed. Because
 * errorActionProvider.get() runs when each method is called, a provider that returns different
 * actions over time affects only the streams created after the change. After the action runs, the
 * error still propagates to subscribers.
 */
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
 * and applies doOnError(errorActionProvider.get()).
 */
public class BankAccountRepository {

    private final app.repository.BankAccountRepository bankAccountRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public BankAccountRepository(app.repository.BankAccountRepository bankAccountRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.bankAccountRepository = bankAccountRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BaseResponse> addBankAccountWithOtp(BankAccountOtpPostForm bankAccountOtpPostForm) {
        return bankAccountRepository.addBankAccountWithOtp(bankAccountOtpPostForm).doOnError(errorActionProvider.get());
    }

    /**
     * Returns a ContactResponse, the same type that PostRepository.checkReplyPermission and
     * ProductRepository.checkBuyNowPermission return.
     */
    public Observable<ContactResponse> checkAddPermission() {
        return bankAccountRepository.checkAddPermission().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> deleteBankAccount(String bankAccountId) {
        return bankAccountRepository.deleteBankAccount(bankAccountId).doOnError(errorActionProvider.get());
    }

    /**
     * addBankAccountWithOtp passes only the form. This method also passes bankAccountId, to
     * editBankAccountWithOtp.
     */
    public Observable<BaseResponse> editBankAccountWithOtp(String bankAccountId, BankAccountOtpPostForm bankAccountOtpPostForm) {
        return bankAccountRepository.editBankAccountWithOtp(bankAccountId, bankAccountOtpPostForm).doOnError(errorActionProvider.get());
    }

    public Observable<List<BankAccount>> getBankAccounts() {
        return bankAccountRepository.getBankAccounts().doOnError(errorActionProvider.get());
    }

    /**
     * Takes the plain BankAccountPostForm, while addBankAccountWithOtp takes the OTP form type.
     */
    public Observable<BaseResponse> addBankAccount(BankAccountPostForm bankAccountPostForm) {
        return bankAccountRepository.addBankAccount(bankAccountPostForm).doOnError(errorActionProvider.get());
    }

}

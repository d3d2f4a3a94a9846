/*
 * Read-only access to bank reference data. Each getter maps to the BankRepository loader with the
 * matching suffix and attaches the injected error action, which runs before a failure reaches the
 * subscriber. The action is fetched when the getter is called, so each returned stream keeps
 * whichever action was current at that moment.
 */
package app.injection;

import com.elbelia.core.data.model.Bank;

import rx.functions.Action1;

import java.util.Map;

import javax.inject.Inject;

import app.repository.BankRepository;

import rx.Observable;

/**
 * Each method returns a String-keyed bank map from a different BankRepository loader, passed
 * through doOnError(errorActionProvider.get()).
 */
public class BankListRepository {

    private final BankRepository bankRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public BankListRepository(BankRepository bankRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.bankRepository = bankRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<Map<String, Bank>> getBankIndonesiaBanks() {
        return bankRepository.loadBankIndonesiaBanks().doOnError(errorActionProvider.get());
    }

    public Observable<Map<String, Bank>> getBanks() {
        return bankRepository.loadBanks().doOnError(errorActionProvider.get());
    }

    public Observable<Map<String, Bank>> getElbeliaBanks() {
        return bankRepository.loadElbeliaBanks().doOnError(errorActionProvider.get());
    }


}

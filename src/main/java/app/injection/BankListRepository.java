package app.injection;

import com.elbelia.core.data.model.Bank;

import rx.functions.Action1;

import java.util.Map;

import javax.inject.Inject;

import app.repository.BankRepository;

import rx.Observable;

/**
 * Each method returns a String-keyed bank map from a different BankRepository loader, passed
 * through doOnError(scheduler.get()).
 */
public class BankListRepository {

    private final BankRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public BankListRepository(BankRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public Observable<Map<String, Bank>> getBankIndonesiaBanks() {
        return api.loadBankIndonesiaBanks().doOnError(scheduler.get());
    }

    public Observable<Map<String, Bank>> getBanks() {
        return api.loadBanks().doOnError(scheduler.get());
    }

    public Observable<Map<String, Bank>> getElbeliaBanks() {
        return api.loadElbeliaBanks().doOnError(scheduler.get());
    }


}

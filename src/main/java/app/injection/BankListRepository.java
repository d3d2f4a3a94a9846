package app.injection;

import com.elbelia.core.data.model.Bank;

import func.ErrorAction;

import java.util.Map;

import javax.inject.Inject;

import app.repository.BankRepository;

import rx.c_2;

/**
 * Each method returns a String-keyed bank map from a different BankRepository loader, passed
 * through i(scheduler.get()).
 */
public class BankListRepository {

    private final BankRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public BankListRepository(BankRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<Map<String, Bank>> getBanks() {
        return api.loadBankIndonesiaBanks().i(scheduler.get());
    }

    public c_2<Map<String, Bank>> getBankMapByType() {
        return api.loadBanks().i(scheduler.get());
    }

    public c_2<Map<String, Bank>> getBankMapAll() {
        return api.loadElbeliaBanks().i(scheduler.get());
    }


}

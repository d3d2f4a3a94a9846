/*
 * Exposes three bank maps, the general one, the Elbelia one and the Bank Indonesia one, all held
 * in one ReferenceDataSource. Each setter writes straight to the store, and each getter reads the
 * matching store method at subscription time and wraps the result with
 * CheckoutResolver.justOrEmpty. Getters and setters pair by name, so a map given to setBanks is
 * read back only through getBanks.
 */
package app.cache.disk;

import com.elbelia.core.data.model.Bank;

import api.BankRepository;
import rx.functions.Func0;
import app.data.reference.ReferenceDataSource;
import app.repo.CheckoutResolver;
import rx.Observable;

import java.util.Map;

import javax.inject.Inject;

public class DiskBankDataSource implements BankRepository {

    private final ReferenceDataSource bankDataStore;

    @Inject
    public DiskBankDataSource(ReferenceDataSource bankDataStore) {
        this.bankDataStore = bankDataStore;
    }

    @Override
    public Observable<Map<String, Bank>> getElbeliaBanks() {
        // Deferred, so the store is read at subscription time. An Observable created before
        // setElbeliaBanks still sees the new map.
        return Observable.defer(new Func0<Observable<Map<String, Bank>>>() {
            @Override
            public Observable<Map<String, Bank>> call() {
                return CheckoutResolver.justOrEmpty(bankDataStore.getElbeliaBanks());
            }
        });
    }

    @Override
    public void setElbeliaBanks(Map<String, Bank> bankMap) {
        // The store call is made directly here and finishes before this method returns; no
        // Observable is involved on the write side.
        bankDataStore.setElbeliaBanks(bankMap);
    }

    @Override
    public Observable<Map<String, Bank>> getBanks() {
        // Same deferred read as getElbeliaBanks, for the general bank map.
        return Observable.defer(new Func0<Observable<Map<String, Bank>>>() {
            @Override
            public Observable<Map<String, Bank>> call() {
                return CheckoutResolver.justOrEmpty(bankDataStore.getBanks());
            }
        });
    }

    @Override
    public void setBanks(Map<String, Bank> bankMap) {
        bankDataStore.setBanks(bankMap);
    }

    @Override
    public Observable<Map<String, Bank>> getBankIndonesiaBanks() {
        // Deferred like the other getters, so the Bank Indonesia map is read when subscribed
        // rather than when this is called.
        return Observable.defer(new Func0<Observable<Map<String, Bank>>>() {
            @Override
            public Observable<Map<String, Bank>> call() {
                return CheckoutResolver.justOrEmpty(bankDataStore.getBankIndonesiaBanks());
            }
        });
    }

    @Override
    public void setBankIndonesiaBanks(Map<String, Bank> bankMap) {
        bankDataStore.setBankIndonesiaBanks(bankMap);
    }
}

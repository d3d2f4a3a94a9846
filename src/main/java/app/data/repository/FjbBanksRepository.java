/*
 * Serves three bank lists by fetching each from FjbBanksApi and turning the ListResponse of
 * IdNamePair into a Map from String to Bank through LocationCollectionMapper.toBankMap. The three
 * getters differ only in which API call they make, and they share no state beyond the injected
 * api. Every setter throws UnsupportedOperationException, so this class can only read bank maps
 * and callers must not use it to store them.
 */
package app.data.repository;

import api.BankRepository;

import com.elbelia.core.data.api.FjbBanksApi;
import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.response.IdNamePair;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.Map;

import javax.inject.Inject;

import app.mapper.LocationCollectionMapper;

/**
 * Implementation of {@link BankRepository}.
 */
public class FjbBanksRepository implements BankRepository {

    private final FjbBanksApi api;

    @Inject
    public FjbBanksRepository(FjbBanksApi api) {
        this.api = api;
    }

    @Override
    public void setBankIndonesiaBanks(Map<String, Bank> bankMap) {
        // Saving is refused with UnsupportedOperationException, and setBanks and setElbeliaBanks
        // behave the same way.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void setBanks(Map<String, Bank> bankMap) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public rx.Observable<Map<String, Bank>> getBankIndonesiaBanks() {
        // The conversion runs inside map, so it is applied to each response the API observable
        // emits. An exception thrown by the mapper reaches subscribers as an error rather than
        // being thrown to the caller.
        return api.getBankIndonesiaBanks()
                .map(new rx.functions.Func1<ListResponse<IdNamePair>, Map<String, Bank>>() {

                    @Override
                    public Map<String, Bank> call(ListResponse<IdNamePair> response) {
                        return LocationCollectionMapper.toBankMap(response);
                    }
                });
    }

    @Override
    public rx.Observable<Map<String, Bank>> getBanks() {
        return api.getBanks()
                .map(new rx.functions.Func1<ListResponse<IdNamePair>, Map<String, Bank>>() {

                    @Override
                    public Map<String, Bank> call(ListResponse<IdNamePair> response) {
                        return LocationCollectionMapper.toBankMap(response);
                    }
                });
    }

    @Override
    public rx.Observable<Map<String, Bank>> getElbeliaBanks() {
        return api.getElbeliaBanks()
                .map(new rx.functions.Func1<ListResponse<IdNamePair>, Map<String, Bank>>() {

                    @Override
                    public Map<String, Bank> call(ListResponse<IdNamePair> response) {
                        return LocationCollectionMapper.toBankMap(response);
                    }
                });
    }

    @Override
    public void setElbeliaBanks(Map<String, Bank> bankMap) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }
}

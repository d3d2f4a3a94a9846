/*
 * Pairs a getter emitting a Map<String, Bank> with a setter taking the same map type, for each of
 * the three bank sets named in the methods.
 */
package api;

import com.elbelia.core.data.model.Bank;

import java.util.Map;

import rx.Observable;

public interface BankRepository {

    public void setBankIndonesiaBanks(Map<String, Bank> banks);

    public void setBanks(Map<String, Bank> banks);

    public Observable<Map<String, Bank>> getBankIndonesiaBanks();

    public Observable<Map<String, Bank>> getBanks();

    public Observable<Map<String, Bank>> getElbeliaBanks();

    public void setElbeliaBanks(Map<String, Bank> banks);
}

package api;

import com.elbelia.core.data.model.Bank;

import java.util.Map;

import rx.c_2;

/**
 * Three separate bank maps keyed by String, each with its own getter and setter.
 */
public interface BankRepository {

    public void setBankIndonesiaBanks(Map<String, Bank> banks);

    public void setBanks(Map<String, Bank> banks);

    public c_2<Map<String, Bank>> getBankIndonesiaBanks();

    public c_2<Map<String, Bank>> getBanks();

    public c_2<Map<String, Bank>> getElbeliaBanks();

    public void setElbeliaBanks(Map<String, Bank> banks);
}

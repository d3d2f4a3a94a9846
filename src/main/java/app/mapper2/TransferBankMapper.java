/*
 * Converts BankCache records into Bank models from id and name, either alone or as a map keyed by
 * id in list order; null lists and null records give null.
 */
package app.mapper2;

import com.elbelia.core.data.model.Bank;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.BankCache;

public final class TransferBankMapper {

    public static Bank toBank(BankCache bankCache) {
        if (bankCache == null) {
            return null;
        }
        return new Bank(bankCache.getId(), bankCache.getName());
    }

    public static Map<String, Bank> toBankMap(List<BankCache> bankCaches) {
        if (bankCaches == null) {
            return null;
        }

        final Map<String, Bank> bankMap = new LinkedHashMap<>();
        for (BankCache bank: bankCaches) {
            // For a repeated id, the last record's value is kept at the first one's position.
            bankMap.put(bank.getId(), toBank(bank));
        }

        return bankMap;
    }
}

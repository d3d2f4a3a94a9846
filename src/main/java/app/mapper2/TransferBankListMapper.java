/*
 * Converts BankCache2 records into Bank models using bank id and bank name, either singly or as a
 * map keyed by bank id in list order.
 */
package app.mapper2;

import com.elbelia.core.data.model.Bank;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.BankCache2;

public final class TransferBankListMapper {

  public static Bank toBank(BankCache2 bankCache) {
    if (bankCache == null) {
      return null;
    }
    return new Bank(bankCache.getBankId(), bankCache.getBankName());
  }

  public static Map<String, Bank> toBankMap(List<BankCache2> bankCaches) {
    if (bankCaches == null) {
      return null;
    }

    final Map<String, Bank> bankMap = new LinkedHashMap<>();
    for (BankCache2 bank: bankCaches) {
      // A null list element throws when getBankId is called on it.
      bankMap.put(bank.getBankId(), toBank(bank));
    }

    return bankMap;
  }
}

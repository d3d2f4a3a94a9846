/*
 * Converts bank cache records into Bank models, one at a time or into a map keyed by bank id in
 * list order; a null input gives null.
 */
package app.mapper2;

import com.elbelia.core.data.model.Bank;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.BankIndonesiaBankCache;

public final class BankMapper {

  public static Bank toBank(BankIndonesiaBankCache bankIndonesiaBankCache) {
    if (bankIndonesiaBankCache == null) {
      return null;
    }
    return new Bank(bankIndonesiaBankCache.getId(), bankIndonesiaBankCache.getName());
  }

  public static Map<String, Bank> toBankMap(List<BankIndonesiaBankCache> bankCaches) {
    if (bankCaches == null) {
      return null;
    }

    final Map<String, Bank> bankMap = new LinkedHashMap<>();
    for (BankIndonesiaBankCache bank: bankCaches) {
      // When an id appears twice, the last record's value is kept at the first one's position.
      bankMap.put(bank.getId(), toBank(bank));
    }

    return bankMap;
  }
}

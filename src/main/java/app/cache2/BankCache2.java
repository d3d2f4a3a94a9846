/*
 * Caches banks as id and name rows in a DBFlow table whose columns BankCacheAdapter2 maps;
 * fromBank copies a Bank into a row and saves it at once, and loadAll reads every stored row back.
 */
package app.cache2;

import com.elbelia.core.data.model.Bank;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class BankCache2 extends BaseModel {

    String bankId;
    String bankName;

    public BankCache2() {
    }

    public static List<BankCache2> loadAll(DatabaseWrapper databaseWrapper) {
        return new Select().from(BankCache2.class).queryList(databaseWrapper);
    }

    /**
     * Because `id` is the primary key, saving the same bank id again overwrites its row instead of
     * adding one.
     */
    public static BankCache2 fromBank(DatabaseWrapper databaseWrapper, Bank bank) {
        BankCache2 bankCache = new BankCache2(bank.getId(), bank.getName());
        bankCache.save(databaseWrapper);
        return bankCache;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public BankCache2(String bankId, String bankName) {
        this.bankId = bankId;
        this.bankName = bankName;
    }
}

/*
 * Converts the server's bank account records into BankAccount models, either singly or as a list.
 * The list method calls the single one for each record and drops the nulls.
 */
package app.mapper;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.response.BankAccount2;
import com.elbelia.core.data.model.response.IdNamePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the user's bank accounts of the server into {@link BankAccount} models.
 */
public final class BankAccountMapper {

    /**
     * Null in gives null out. BankAccount2 returns its "id" key from getAccount() and its
     * "account" key (the account number) from getId().
     */
    public static BankAccount toBankAccount(BankAccount2 response) {
        if (response == null) {
            return null;
        }

        IdNamePair bank = response.getBank();
        // A record without a bank still maps, and its BankAccount then carries a null Bank.
        return new BankAccount(response.getAccount(),
                bank != null ? new Bank(bank.getId(), bank.getName()) : null,
                response.getName(), response.getId());
    }

    /**
     * Null in gives null out; null entries are dropped.
     */
    public static List<BankAccount> toBankAccounts(List<BankAccount2> responses) {
        if (responses == null) {
            return null;
        }

        // The list is sized for every response, and the result is shorter by the number of null
        // entries dropped.
        List<BankAccount> accounts = new ArrayList<>(responses.size());
        for (BankAccount2 response : responses) {
            BankAccount account = toBankAccount(response);
            if (account != null) {
                accounts.add(account);
            }
        }
        return accounts;
    }
}

/*
 * Serves the bank account list from a key-value disk cache, storing it as Gson JSON under the
 * "bank_accounts" key. setBankAccounts writes the list and get reads the same key back, so the two
 * must agree on both the key and the List<BankAccount> type. Every other method of the interface
 * throws UnsupportedOperationException, so deletes, OTP steps, account additions and permission
 * checks have no disk form here.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import api.BankAccountApi2;
import rx.functions.Func0;
import app.data.reference.CacheDatabaseAccess;
import app.repo.GsonCacheReader;
import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class DiskBankAccountDataSource implements BankAccountApi2 {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public DiskBankAccountDataSource(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    @Override
    public Observable<List<BankAccount>> get() {
        // Deferred so the cache is read on each subscription, not when get is called; a list
        // written by setBankAccounts after this Observable is built is still returned.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(diskCache.getValue("bank_accounts"));
            }
        }).map(new GsonCacheReader<List<BankAccount>>(this.gson, new TypeToken<List<BankAccount>>() {
        }));
    }

    @Override
    public Observable<BaseResponse> delete(String ejournalId) {
        // Throws as soon as it is called, before any Observable exists, so callers must not route
        // these actions to the disk source.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> submitBankAccountOtp(BankAccountOtpPostForm bankAccountOtpPostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> verifyBankAccountOtp(String id, BankAccountOtpPostForm bankAccountOtpPostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> addBankAccount(BankAccountPostForm bankAccountPostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public void setBankAccounts(List<BankAccount> bankAccounts) {
        // The TypeToken keeps the BankAccount element type, so the JSON has the shape that the
        // reader in get parses back.
        String transactionSummaryListJson = this.gson.toJson(bankAccounts, new TypeToken<List<BankAccount>>() {
        }.getType());
        // Same key that get reads; the trailing 1 is passed to the cache as given.
        this.diskCache.putValue("bank_accounts", transactionSummaryListJson, 1);
    }

    @Override
    public Observable<ContactResponse> checkAddPermission() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }
}

/*
 * Caches the buying and selling transaction summary lists as Gson JSON entries in a
 * CacheDatabaseAccess, under "transaction_buying" and "transaction_selling". Each setter
 * serializes with a List<PairStringWithCount> TypeToken, and each getter reads its own entry at
 * subscription time and parses it with a GsonCacheReader of the same type. Invoice lookups,
 * shipping, receipt confirmation and pickup calls throw UnsupportedOperationException as soon as
 * they are called.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.BaseResponse;

import api.TransactionApi;
import app.feed.Invoice;
import rx.functions.Func0;
import app.data.reference.CacheDatabaseAccess;
import app.repo.GsonCacheReader;
import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class DiskTransactionDataSource implements TransactionApi {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public DiskTransactionDataSource(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    @Override
    public Observable<Invoice> getInvoice(String invoiceId) {
        // Throws synchronously; this class stores only the two summary lists, not invoices.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> postShippingInformation(String invoiceId, String trackingNumber) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> confirmProductReceived(String invoiceId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> pickup(String invoiceId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> pickupValidation(String invoiceId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<List<PairStringWithCount>> getBuyingTransactionSummaries() {
        // Deferred so the entry is fetched on each subscription; a summary saved after this
        // Observable is built is still returned.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(diskCache.getEntry("transaction_buying"));
            }
        }).map(new GsonCacheReader<List<PairStringWithCount>>(this.gson, new TypeToken<List<PairStringWithCount>>() {
        }));
    }

    @Override
    public Observable<List<PairStringWithCount>> getSellingTransactionSummaries() {
        // Same as the buying read but from the selling key; if the keys were swapped, each side
        // would show the other side's summaries.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(diskCache.getEntry("transaction_selling"));
            }
        }).map(new GsonCacheReader<List<PairStringWithCount>>(this.gson, new TypeToken<List<PairStringWithCount>>() {
        }));
    }

    @Override
    public void setBuyingTransactionSummaries(List<PairStringWithCount> transactionSummaries) {
        // The type token matches the reader in getBuyingTransactionSummaries, so what is written
        // here parses back as the same list type.
        String transactionSummaryListJson = this.gson.toJson(transactionSummaries, new TypeToken<List<PairStringWithCount>>() {}.getType());
        // Key must equal the one read by getBuyingTransactionSummaries; the 2 is passed to the
        // cache as given.
        this.diskCache.putEntry("transaction_buying", transactionSummaryListJson, 2);
    }

    @Override
    public void setSellingTransactionSummaries(List<PairStringWithCount> transactionSummaries) {
        String transactionSummaryListJson = this.gson.toJson(transactionSummaries, new TypeToken<List<PairStringWithCount>>() {}.getType());
        // Written under the key that getSellingTransactionSummaries reads, with the same trailing
        // 2 as the buying entry.
        this.diskCache.putEntry("transaction_selling", transactionSummaryListJson, 2);
    }
}

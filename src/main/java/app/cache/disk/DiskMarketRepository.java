/*
 * Caches marketplace lists in the local cache database as JSON and reads them back as deferred
 * Observables. Each cached set method writes only for a first, unfiltered request. Each cached get
 * looks up only that same case and emits null otherwise, so both sides must use the same table
 * name and id. The "my_wts", "my_wts_sold_out" and "my_wts_active" tables are keyed by user id.
 * "selling_invoices" and "buying_invoices" use the fixed id "my" and also require no
 * invoice-number filter and no status. Address and notification operations throw
 * UnsupportedOperationException.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.core.enums.TransactionStatus;

import api.AddressApi;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.data.reference.CacheDatabaseAccess;
import app.feed.Chip;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.Invoice;
import app.feed.Listing;
import app.model.Settings2;
import app.repo.GsonCacheReader;
import forum.param.CursorParam;
import app.util.StringUtils;
import rx.functions.Func0;
import rx.Observable;

public class DiskMarketRepository implements AddressApi {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public DiskMarketRepository(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    // Only the first, unfiltered page is cached.
    private boolean isCacheable(final CursorParam cursor, final String invoiceNumberFilter, final TransactionStatus status) {
        // Example: a blank cursor, null filter and null status give true. Add a filter such as
        // "A1" or any TransactionStatus and it gives false, so the get emits null and the matching
        // set returns without writing.
        return CursorParam.isNullOrBlank(cursor) && StringUtils.isBlank(invoiceNumberFilter) && status == null;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getWtsThreads(final String userId, final CursorParam cursor) {
        // Nothing is read until subscription, and each new subscriber triggers a fresh load.
        Observable<String> addressPageOption = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Only the first page is looked up; later cursors emit null instead. The entry
                // comes from setWtsThreads, so its userId must equal the userId used here.
                return Observable.just(CursorParam.isNullOrBlank(cursor) ? diskCache.load("my_wts", userId) : null);
            }
        });

        // The TypeToken must stay identical to the one setWtsThreads serializes with, or the
        // stored JSON maps to the wrong shape.
        return addressPageOption.map(new GsonCacheReader<CursoredList<FjbThread>>(gson, new TypeToken<CursoredList<FjbThread>>() {
        }));
    }

    @Override
    public Observable<CursoredList<FjbThread>> getSoldOutWtsThreads(final String userId, final CursorParam cursor) {
        Observable<String> addressPageOption = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Written by setSoldOutWtsThreads under "my_wts_sold_out"; its userId is the id looked
                // up here.
                return Observable.just(CursorParam.isNullOrBlank(cursor) ? diskCache.load("my_wts_sold_out", userId) : null);
            }
        });

        return addressPageOption.map(new GsonCacheReader<CursoredList<FjbThread>>(gson, new TypeToken<CursoredList<FjbThread>>() {
        }));
    }

    @Override
    public void setWtsThreads(CursoredList<FjbThread> data, String userId, CursorParam cursor) {
        // A non-blank cursor means a later page. The key carries no cursor, so only first-page
        // data is written under the user id.
        if (!CursorParam.isNullOrBlank(cursor)) {
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<FjbThread>>() {
        }.getType());
        // The last argument is 20 for all three thread-list tables, while both invoice tables pass
        // 1.
        diskCache.saveWithId("my_wts", dataAsJson, userId, 20);
    }

    @Override
    public Observable<CursoredList<Listing>> getNotifications(List<String> actionIds, CursorParam cursor) {
        // This and the other throwing methods fail at call time, before any Observable exists.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<CursoredList<Invoice>> getSellingInvoices(final CursorParam cursor, final String invoiceNumberFilter,
                                                              final TransactionStatus status) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // A cursor, filter or status skips storage entirely.
                if (isCacheable(cursor, invoiceNumberFilter, status)) {
                    // The fixed id "my" gives one slot per table; setSellingInvoices fills it.
                    return Observable.just(diskCache.load("selling_invoices", "my"));
                }

                // In RxJava 1, Observable.just(null) emits one null item rather than completing
                // empty, so GsonCacheReader still runs and receives null.
                return Observable.just(null);
            }
        });

        return fileObservable.map(new GsonCacheReader<CursoredList<Invoice>>(gson, new TypeToken<CursoredList<Invoice>>() {
        }));
    }

    @Override
    public Observable<CursoredList<Invoice>> getBuyingInvoices(final CursorParam cursor, final String invoiceNumberFilter,
                                                                   final TransactionStatus status) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                if (isCacheable(cursor, invoiceNumberFilter, status)) {
                    // Filled by setBuyingInvoices under the same "buying_invoices" and "my"
                    // pair.
                    return Observable.just(diskCache.load("buying_invoices", "my"));
                }

                return Observable.just(null);
            }
        });

        return fileObservable.map(new GsonCacheReader<CursoredList<Invoice>>(gson, new TypeToken<CursoredList<Invoice>>() {
        }));
    }

    @Override
    public void setBuyingInvoices(CursoredList<Invoice> data, CursorParam cursor, String invoiceNumberFilter,
                                      TransactionStatus status) {
        // Uses the same isCacheable check as getBuyingInvoices, so the write and the later read
        // agree on which request has an entry.
        if (!isCacheable(cursor, invoiceNumberFilter, status)) {
            // strictly only cache one single entry
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<Invoice>>() {
        }.getType());
        // The pair "buying_invoices" and "my" must match the load in getBuyingInvoices.
        diskCache.saveWithId("buying_invoices", dataAsJson, "my", 1);
    }

    @Override
    public Observable<Map<String, Address>> getAddresses() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<CursoredList<FjbThread>> getActiveWtsThreads(final String userId, final CursorParam cursor) {
        // The deferred lookup follows the same first-page rule as the other thread lists. A
        // non-blank cursor emits null.
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Written by setActiveWtsThreads under "my_wts_active", keyed by its userId.
                return Observable.just(CursorParam.isNullOrBlank(cursor) ? diskCache.load("my_wts_active", userId) : null);
            }
        });

        return fileObservable.map(new GsonCacheReader<CursoredList<FjbThread>>(gson, new TypeToken<CursoredList<FjbThread>>() {
        }));
    }

    @Override
    public void setSellingInvoices(CursoredList<Invoice> data, CursorParam cursor, String invoiceNumberFilter, TransactionStatus status) {
        // Filtered or paged selling lists are never written, matching getSellingInvoices, which
        // only looks up when isCacheable holds.
        if (!isCacheable(cursor, invoiceNumberFilter, status)) {
            // strictly only cache one single entry
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<Invoice>>() {
        }.getType());
        // The table name must stay "selling_invoices" for getSellingInvoices to find this entry.
        diskCache.saveWithId("selling_invoices", dataAsJson, "my", 1);
    }

    @Override
    public void setSoldOutWtsThreads(CursoredList<FjbThread> data, String userId, CursorParam cursor) {
        // Later pages are skipped, since getSoldOutWtsThreads never looks them up.
        if (!CursorParam.isNullOrBlank(cursor)) {
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<FjbThread>>() {
        }.getType());
        diskCache.saveWithId("my_wts_sold_out", dataAsJson, userId, 20);
    }

    @Override
    public void setActiveWtsThreads(CursoredList<FjbThread> data, String userId, CursorParam cursor) {
        // Same first-page rule as setWtsThreads, here for the active list.
        if (!CursorParam.isNullOrBlank(cursor)) {
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<FjbThread>>() {
        }.getType());
        // Table "my_wts_active" plus the user id must match what getActiveWtsThreads loads.
        diskCache.saveWithId("my_wts_active", dataAsJson, userId, 20);
    }

    @Override
    public Observable<SimpleResponse> addAddress(Settings2 param) {
        // Address writes and notification reads have no disk form here, so each throws.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<List<Chip>> getNotificationSummaries() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> markReadNotification(final String notificationId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<SimpleResponse> editAddress(String addressId, Settings2 param) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> removeAddress(String addressId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }
}

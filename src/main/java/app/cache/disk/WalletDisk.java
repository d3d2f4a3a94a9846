/*
 * Backs the reward API with the local JSON cache. Each setter serializes its value with Gson and
 * writes it under a fixed name: "wallet_chart", "wallet_summary" or "wallet_histories". The
 * matching getter defers a read of that name and decodes the result with GsonCacheReader. These
 * entries are keyed by name alone, with no id. redeem and validateRedeem throw
 * UnsupportedOperationException when called.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;

import api.RewardApi;

import app.data.reference.CacheDatabaseAccess;
import app.feed.CursoredList;
import app.feed.OrderGroup;
import app.feed.Pair;
import app.feed.Variant;
import app.repo.GsonCacheReader;
import forum.param.CursorParam;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class WalletDisk implements RewardApi {
    private final Gson gson;
    private final CacheDatabaseAccess cache;

    @Inject
    public WalletDisk(Gson gson, CacheDatabaseAccess cache) {
        this.gson = gson;
        this.cache = cache;
    }

    @Override
    public Observable<BaseResponse> redeem(RedeemPostForm redeemPostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> validateRedeem(RedeemPostForm redeemPostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public void setChart(List<Pair<Long, Long>> chart) {
        // The anonymous TypeToken keeps the full generic List<Pair<Long, Long>> type, which a
        // plain class literal would lose.
        String content = gson.toJson(chart, new TypeToken<List<Pair<Long, Long>>>() {
        }.getType());

        // Every wallet entry uses duration 1, against 20 for the user entries in UserDisk.
        int duration = 1;

        cache.write("wallet_chart", content, duration);
    }

    @Override
    public void setSummary(OrderGroup orderGroup) {
        String content = gson.toJson(orderGroup, new TypeToken<OrderGroup>() {
        }.getType());

        int duration = 1;

        cache.write("wallet_summary", content, duration);
    }

    @Override
    public Observable<CursoredList<Variant>> getTransactionPage(final CursorParam cursorParam) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // "wallet_histories" is read only when CursorParam.isNullOrBlank(cursorParam) is
                // true. For any other cursor the stream emits null, which RxJava 1 allows, and
                // GsonCacheReader receives that null.
                return Observable.just(CursorParam.isNullOrBlank(cursorParam) ? cache.read("wallet_histories") : null);
            }
        }).map(new GsonCacheReader<CursoredList<Variant>>(gson, new TypeToken<CursoredList<Variant>>() {
        }));
    }

    @Override
    public void saveTransactionPage(CursoredList<Variant> cursoredList, CursorParam cursorParam) {
        // This is the same test getTransactionPage uses, so only the page it can read back is
        // stored. A page fetched with a cursor returns here without writing.
        if (!CursorParam.isNullOrBlank(cursorParam)) {
            return;
        }

        String content = gson.toJson(cursoredList, new TypeToken<CursoredList<Variant>>() {
        }.getType());

        int duration = 1;

        cache.write("wallet_histories", content, duration);
    }

    @Override
    public Observable<List<Pair<Long, Long>>> getChart(int days) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Decodes whatever setChart last wrote, using the same List<Pair<Long, Long>> type
                // token so the element types survive.
                return Observable.just(cache.read("wallet_chart"));
            }
        }).map(new GsonCacheReader<List<Pair<Long, Long>>>(gson, new TypeToken<List<Pair<Long, Long>>>() {
        }));
    }

    @Override
    public Observable<OrderGroup> getSummary() {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Reads the entry setSummary wrote under "wallet_summary".
                return Observable.just(cache.read("wallet_summary"));
            }
        }).map(new GsonCacheReader<OrderGroup>(gson, new TypeToken<OrderGroup>() {
        }));
    }
}

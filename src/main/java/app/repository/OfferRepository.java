/*
 * Loads showcases and latest products by emitting the disk copy first and then the cloud result. A
 * LastValueOperator is given an action that writes items back to disk. Tags are folded into one
 * comma-joined keyword string, which serves as the key for the disk read, the cloud read and the
 * write-back alike.
 */
package app.repository;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import api.SearchHistoryApi;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;
import app.repo.LastValueOperator;
import app.util.StringUtils;
import forum.param.CursorParam;
import rx.functions.Action1;
import rx.Observable;

public class OfferRepository {
    private final SearchHistoryApi cloudSource;
    private final SearchHistoryApi diskSource;

    @Inject
    public OfferRepository(@Named("CLOUD") SearchHistoryApi cloudSource, @Named("DISK") SearchHistoryApi diskSource) {
        this.cloudSource = cloudSource;
        this.diskSource = diskSource;
    }

    public Observable<List<ShowCase>> loadShowcases(Set<String> tags) {
        // Null or empty tags give a null key rather than an empty string, and all three calls then
        // receive null. Otherwise StringUtils.joinWith builds the key, which is final so the
        // callback can capture it.
        final String keywords = (tags == null || tags.isEmpty()) ? null : StringUtils.joinWith(tags, ",");
        return cloudSource.getShowcases(keywords)
                .startWith(diskSource.getShowcases(keywords))
                .lift(new LastValueOperator(new Action1<List<ShowCase>>() {
                    @Override
                    public void call(List<ShowCase> showcases) {
                        diskSource.setShowcases(showcases, keywords);
                    }
                }));
    }

    public Observable<CursoredList<FjbThread>> loadLatestProducts(Set<String> tags, final CursorParam cursor) {
        // Unlike loadShowcases, tags must be non-null here because TextUtils.join iterates it. An
        // empty set yields "" rather than null, and {"a","b"} yields "a,b" in the set's iteration
        // order.
        final String keywords = TextUtils.join(",", tags);
        // startWith subscribes to the disk read first and to the cloud request only after it
        // completes, so a disk error ends the stream before the cloud is asked.
        return cloudSource.getLatestProducts(keywords, cursor)
                .startWith(diskSource.getLatestProducts(keywords, cursor))
                .lift(new LastValueOperator(new Action1<CursoredList<FjbThread>>() {
                    @Override
                    public void call(CursoredList<FjbThread> latestProducts) {
                        diskSource.saveLatestProducts(latestProducts, keywords, cursor);
                    }
                }));
    }
}

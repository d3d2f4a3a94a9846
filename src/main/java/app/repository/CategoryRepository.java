/*
 * Reads categories from a disk source first and falls back to a cloud source only when the disk
 * emits nothing. The cloud map is saved to disk before it reaches the subscriber. getCategory
 * reads the disk alone and never starts a cloud fetch.
 */
package app.repository;

import com.elbelia.core.data.model.Category;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.Observable;

/**
 * Combines a cloud and a disk api.CategoryRepository, and the disk copy is refreshed from cloud results.
 */
public class CategoryRepository {
    private final api.CategoryRepository cloudSource;
    private final api.CategoryRepository diskSource;

    @Inject
    public CategoryRepository(@Named("CLOUD") api.CategoryRepository cloudSource, @Named("DISK") api.CategoryRepository diskSource) {
        this.cloudSource = cloudSource;
        this.diskSource = diskSource;
    }

    public Category getCategory(String id) {
        return diskSource.getCategory(id);
    }

    public Observable<Map<String, Category>> loadCategories() {
        // switchIfEmpty moves to the fallback only when the disk read completes without emitting;
        // a disk error is passed on instead.
        return diskSource.getFjbCategories()
                .switchIfEmpty(Observable.defer(new Func0<Observable<Map<String, Category>>>() {
                    // defer runs this body only when the fallback is subscribed, so
                    // cloudSource.getFjbCategories is never called while the disk has categories.
                    // startWith puts the cloud result ahead of a second disk read, and take(1)
                    // keeps the first item. That item is normally the cloud map; if the cloud
                    // completes without emitting, the re-read disk supplies it.
                    @Override
                    public Observable<Map<String, Category>> call() {
                        // Categories coming from the cloud are stored in the disk source
                        return diskSource.getFjbCategories()
                                .startWith(cloudSource.getFjbCategories().doOnNext(new Action1<Map<String, Category>>() {
                                    @Override
                                    public void call(Map<String, Category> categoryMap) {
                                        // doOnNext runs before the map is passed on, so the disk
                                        // write happens before take(1) emits it.
                                        diskSource.setFjbCategories(categoryMap);
                                    }
                                }))
                                .take(1);
                    }
                }));
    }
}

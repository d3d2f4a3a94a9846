/*
 * Keeps category data in a ReferenceDataSource. A single category is looked up by id
 * synchronously, while the Fjb category map is read lazily as an Observable and written back
 * through setFjbCategories to the same store.
 */
package app.cache.disk;

import com.elbelia.core.data.model.Category;

import api.CategoryRepository;
import rx.functions.Func0;
import app.data.reference.ReferenceDataSource;
import app.repo.CheckoutResolver;
import rx.Observable;

import java.util.Map;

import javax.inject.Inject;

public class DiskCategoryDataSource implements CategoryRepository {

    private final ReferenceDataSource categoryDataStore;

    @Inject
    public DiskCategoryDataSource(ReferenceDataSource categoryDataStore) {
        this.categoryDataStore = categoryDataStore;
    }

    @Override
    public Category getCategory(String categoryId) {
        // Returns whatever the store gives for this id directly, with no Observable around it and
        // no deferral.
        return this.categoryDataStore.getCategory(categoryId);
    }

    @Override
    public Observable<Map<String, Category>> getFjbCategories() {
        // Deferred so the store is read when subscribed, which picks up a map set after this
        // Observable was built.
        return Observable.defer(new Func0<Observable<Map<String, Category>>>() {
            @Override
            public Observable<Map<String, Category>> call() {
                return CheckoutResolver.justOrEmpty(categoryDataStore.getFjbCategories());
            }
        });
    }

    @Override
    public void setFjbCategories(Map<String, Category> categoryMap) {
        this.categoryDataStore.setFjbCategories(categoryMap);
    }

}

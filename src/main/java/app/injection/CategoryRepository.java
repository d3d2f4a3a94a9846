package app.injection;

import com.elbelia.core.data.model.Category;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Unlike the other repositories here, results are not passed through a scheduler. getCategory
 * returns synchronously.
 */
public class CategoryRepository {

    private final app.repository.CategoryRepository categoryRepository;

    @Inject
    public CategoryRepository(app.repository.CategoryRepository categoryRepository,
                              SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.categoryRepository = categoryRepository;
    }

    /**
     * Gets one particular Category.
     *
     * @param categoryId id of the Category to retrieve.
     */
    public Category getCategory(String categoryId) {
        return categoryRepository.getCategory(categoryId);
    }

    public Observable<Map<String, Category>> getCategories() {
        return categoryRepository.loadCategories();
    }

    /**
     * @param category Category object.
     * @return parent category, or null if the given category or its stored copy is missing
     */
    public Category getParentCategory(Category category) {
        if (category == null) {
            return null;
        }
        // The parent id is read from the stored copy, not from the passed object.
        Category actualCategory = getCategory(category.getId());
        if (actualCategory == null) {
            return null;
        }
        return getCategory(actualCategory.getParentCategoryId());
    }

    /**
     * Returns null for a null or unstored category. Otherwise it does a single lookup by
     * getParentId().
     */
    public Category getTopCategory(Category category) {
        if (category == null) {
            return null;
        }
        Category actualCategory = getCategory(category.getId());
        if (actualCategory == null) {
            return null;
        }
        return getCategory(actualCategory.getParentId());
    }
}

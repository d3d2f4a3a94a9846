/*
 * Loads the category map from the repository, builds it into a tree of CategoryItem roots and
 * delivers the tree to the attached CategoryView. getCategories builds the tree inside the Rx
 * chain, applies the injected scheduler transformer, and routes results, errors and completion to
 * the view. detachView unsubscribes the running load. attachView must come before getCategories
 * because the tree builder asks the view whether chooser mode is on.
 */
package com.elbelia.fjb.features.category;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;

import app.error.BaseErrorSubscriber;
import app.injection.CategoryRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;

public class CategoryPresenterImpl extends DefaultErrorHandler implements CategoryPresenter {

    private final TransformerFactory schedulers;
    private final CategoryRepository repository;
    private CategoryView view;
    private Subscription subscription;

    @Inject
    public CategoryPresenterImpl(TransformerFactory schedulers,
            CategoryRepository categoryRepository) {
        this.schedulers = schedulers;
        repository = categoryRepository;
    }

    /**
     * Roots are the categories whose isParentReserved is true, and each becomes a level-0 tree.
     * Their order follows the map's iteration order.
     */
    private List<CategoryItem> buildRootCategories(final Map<String, Category> categories) {
        final List<CategoryItem> categoryItems = new ArrayList<>();
        for (Category category : categories.values()) {
            if (category.isParentReserved()) {
                CategoryItem item = buildCategoryTree(categories, category, 0);
                categoryItems.add(item);
            }
        }

        return categoryItems;
    }

    private CategoryItem buildCategoryTree(final Map<String, Category> categories,
            Category category, int level) {
        int currentLevel = level;

        CategoryItem item = new CategoryItem(category, currentLevel);
        // Only categories with child ids get a children list. Outside chooser mode, the first
        // child is a show-all entry built from the parent category one level deeper. Child ids
        // missing from the map are skipped. Example: a level-0 parent with ids [a, b, x], where x
        // is absent, yields show-all, a and b at level 1.
        if (category.getChildrenId().size() > 0) {
            List<CategoryItem> children = new ArrayList<>();

            if (!view.isChooserMode()) {
                CategoryItem showAll = new CategoryItem(category, currentLevel + 1);
                showAll.setShowAll(true);
                showAll.setFeatured(false);
                children.add(showAll);
            }

            for (String childId : category.getChildrenId()) {
                if (categories.containsKey(childId)) {
                    children.add(buildCategoryTree(categories, categories.get(childId), currentLevel + 1));
                }
            }

            item.setChildren(children);
        }

        return item;
    }

    @Override
    public void attachView(CategoryView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void getCategories() {
        // A request made while a load is active is dropped, so repeated refreshes never start
        // parallel loads.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.getCategories()
                .flatMap(new Func1<Map<String, Category>, Observable<List<CategoryItem>>>() {
                    @Override
                    public Observable<List<CategoryItem>> call(Map<String, Category> categories) {
                        List<CategoryItem> rootCategories = buildRootCategories(categories);
                        return Observable.just(rootCategories);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Nulling the field on completion or error lets the next getCategories
                        // call start a new load.
                        subscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<List<CategoryItem>>(this) {
                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        // The base subscriber handles the error first, and then the view gets the
                        // ApiError to show.
                        super.notifyError(error, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(List<CategoryItem> items) {
                        view.showCategories(items);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // onLoadCompleted comes after showCategories, so the view can re-apply its
                        // filter to the new data.
                        view.onLoadCompleted();
                    }
                });
    }
}

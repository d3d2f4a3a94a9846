/*
 * Supplies pages of the latest products for the recommended list, filtered by the current category
 * ids, to the EndlessPresenter paging machinery. A refresh requests the first page with a fresh
 * CursorParam. replaceItems and appendItems then store the returned cursor in paginator, and the
 * next load-more request uses it, so load-more relies on a page having arrived first. Each request
 * sets the ScreenConfig width ratio to 0.5, and completion, errors and hideFooter reset it.
 * Refresh errors go to view.showError and load-more errors to view.showFailure.
 */
package com.elbelia.fjb.features.recommendedforyou;

import app.display.ScreenConfig;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.injection.CategoryRepository;
import app.injection.WishlistRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import forum.param.CursorParam;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RecommendedForYouPresenterImpl extends EndlessPresenter<CursoredList<FjbThread>> implements RecommendedForYouPresenter {
    private final WishlistRepository wishlistRepository;
    private final UserSettingsContract userSettings;
    /**
     * Owned by the presenter and changed only through setCategoryIds; the list object itself is
     * never swapped.
     */
    private final List<String> categoryIds;

    private final TransformerFactory schedulerProvider;

    private RecommendedForYouView view;

    private CursorParam paginator;

    @Inject
    public RecommendedForYouPresenterImpl(
            TransformerFactory schedulerProvider,
            CategoryRepository categoryRepository,
            UserSettingsContract userSettings,
            WishlistRepository wishlistRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userSettings = userSettings;
        this.wishlistRepository = wishlistRepository;
        this.categoryIds = new ArrayList<>();
    }

    @Override
    public void attachView(RecommendedForYouView recommendedForYouView) {
        this.view = recommendedForYouView;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.5f);
        // This local shadows the field, so a refresh always starts without a cursor and leaves
        // paginator untouched until replaceItems runs.
        CursorParam paginator = new CursorParam(getNumPerPage());
        // The ids are copied into a set for each request, which drops duplicates: ["a", "b", "a"]
        // is sent as {"a", "b"}.
        return wishlistRepository.getLatestProducts(new HashSet<>(categoryIds), paginator)
                .compose(schedulerProvider.getTransformer());
    }

    @Override
    public Observable<CursoredList<FjbThread>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.5f);
        return wishlistRepository.getLatestProducts(new HashSet<>(categoryIds), paginator)
                .compose(schedulerProvider.getTransformer());
    }

    @Override
    public void replaceItems(CursoredList<FjbThread> items) {
        paginator = new CursorParam(items.getCursor(), getNumPerPage());
    }

    @Override
    public void appendItems(CursoredList<FjbThread> items) {
        paginator = new CursorParam(items.getCursor(), getNumPerPage());
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.showFailure(error);
    }

    @Override
    public void onRefreshError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.showError(error);
    }

    @Override
    public void setCategoryIds(List<String> categoryIds) {
        // Replaces the ids rather than merging them; a null list throws from addAll after the old
        // ids have already been cleared.
        this.categoryIds.clear();
        this.categoryIds.addAll(categoryIds);
    }

    @Override
    public boolean isProductRestricted(FjbThread product) {
        // Products with no category or a blank category id are never restricted; only a real id
        // that the permission set rejects counts.
        return product.getCategory() != null
                && !StringUtils.isBlank(product.getCategory().getId())
                && !userSettings.getFjbCategoryPermission().isAllowed(product.getCategory().getId());
    }
}

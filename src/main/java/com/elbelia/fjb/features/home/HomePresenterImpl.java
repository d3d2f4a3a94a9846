/*
 * Loads the home screen's showcases for the user's recommended categories and pushes the results
 * to the attached view. It also tells the view whether a shop item is blocked by category
 * permissions. attachView must come before loadShowcases, because every subscriber callback writes
 * to view. Only one load runs at a time: the subscription field marks a running request, is
 * cleared when the stream terminates, and is unsubscribed by detachView.
 */
package com.elbelia.fjb.features.home;

import app.prefs.UserSettingsContract;
import app.injection.WishlistRepository;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;
import app.core.UserPreferences;
import app.error.BaseErrorSubscriber;
import app.feed.ShopItem;
import app.feed.ShowCase;
import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;

public class HomePresenterImpl extends DefaultErrorHandler
        implements HomePresenter {

    private final WishlistRepository wishlistRepository;
    private final UserPreferences preferences;
    private final UserSettingsContract userSettings;
    private final TransformerFactory schedulers;

    private HomeView view;
    /**
     * Set by loadShowcases and reset to null once the stream has terminated.
     */
    private Subscription subscription;

    @Inject
    public HomePresenterImpl(TransformerFactory schedulers, WishlistRepository wishlistRepository,
                             UserPreferences preferences, UserSettingsContract userSettings) {
        this.schedulers = schedulers;
        this.wishlistRepository = wishlistRepository;
        this.preferences = preferences;
        this.userSettings = userSettings;
    }

    @Override
    public void attachView(HomeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loadShowcases() {
        // A second call during a running load is ignored rather than starting a parallel request.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        Set<String> wishlist = preferences.getRecommendedCategoryIds();
        subscription = wishlistRepository.getShowcases(wishlist)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<List<ShowCase>>(this) {
                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        // The base error handling runs first, then the view is told about the
                        // failure.
                        super.notifyError(error, apiError);
                        view.onLoadError(apiError);
                    }

                    @Override
                    public void onNext(List<ShowCase> showcases) {
                        view.showShowcases(showcases);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Called after the emitted showcase lists, signalling to the view that
                        // loading has finished.
                        view.onShowcasesLoaded();
                    }
                });
    }

    @Override
    public boolean isItemRestricted(ShopItem item) {
        // An item counts as restricted only when it has a category with a non-blank id that the
        // permission set rejects; a missing category or a blank id always yields false.
        return item.getCategory() != null && !StringUtils.isBlank(item.getCategory().getId())
                && !userSettings.getFjbCategoryPermission().isAllowed(item.getCategory().getId());
    }
}

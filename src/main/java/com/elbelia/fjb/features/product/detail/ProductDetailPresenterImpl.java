/*
 * Turns the product screen's requests into repository calls and reports each result back through
 * ProductDetailView. Every request follows the same path: the repository returns an observable,
 * the schedulers' transformer is composed onto it, and a BaseErrorSubscriber bound to this error
 * handler delivers either the result or an ApiError to a matching view method. bind must be called
 * before any request, because every callback uses the view without checking it. The two detail
 * loads share loadSubscription, so a new load cancels the previous one, while the other actions
 * run side by side. All subscriptions live in one set that unsubscribe clears, and the remaining
 * methods answer synchronously from the category repository and user settings.
 */
package com.elbelia.fjb.features.product.detail;

import app.error.BaseErrorSubscriber;
import app.feed.FjbThread;
import app.feed.ForumEntry;
import app.feed.ForumThread;
import app.injection.CategoryRepository;
import app.injection.LapakPostRepository;
import app.injection.OfferRepository;
import app.injection.PostPriceRepository;
import app.injection.PostRepository;
import app.injection.ProductRepository;
import app.listing.model.MultipleThreadDetail;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.SaleType;
import com.elbelia.fjb.base.DefaultErrorHandler;

import forum.param.PagingParam;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a product page (the thread with its first page of posts, similar items and the seller's
 * other items) and runs the product actions: favourite, cart, bump, prefix (sold / sell again) and
 * the buy-now and nego permission checks. Every request is kept in one CompositeSubscription that
 * unsubscribe() clears.
 */
public class ProductDetailPresenterImpl extends DefaultErrorHandler implements ProductDetailPresenter {

    /**
     * The product page shows the first post and up to five comments.
     */
    private static final int POSTS_PER_PAGE = 10;

    /**
     * Supplies the transformer composed onto every request before it is subscribed; which threads
     * it uses is up to TransformerFactory.
     */
    private final TransformerFactory schedulers;
    /**
     * Source of the thread page, loaded either by thread id or by post id.
     */
    private final PostRepository postRepository;
    /**
     * Seller-side actions on a listing: bump and prefix change.
     */
    private final LapakPostRepository lapakRepository;
    /**
     * Used for favourite and unfavourite of a thread.
     */
    private final OfferRepository favoriteRepository;
    /**
     * Cart calls: add, update, look up the thread's buy-now item, and the buy-now permission
     * check.
     */
    private final ProductRepository cartRepository;
    /**
     * Only used for the nego permission check.
     */
    private final PostPriceRepository negoRepository;
    private final CategoryRepository categoryRepository;
    /**
     * Read synchronously for the category permission, the excluded categories and the lapak and
     * price settings.
     */
    private final UserSettingsContract settings;

    /**
     * Holds every running request, the detail loads included, so unsubscribe can stop them all at
     * once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The current detail load, kept apart so that loadThreadDetail and loadPostDetail can cancel
     * each other's earlier request; it is null before the first load and after unsubscribe.
     */
    private Subscription loadSubscription;
    /**
     * Set by bind and never cleared here; callbacks call it without a null check, so a result
     * arriving before bind would fail.
     */
    private ProductDetailView view;

    /**
     * Called by ProductDetailPresenterImpl_Factory with one instance of each dependency; no
     * request is started here, so construction has no side effects.
     */
    @Inject
    public ProductDetailPresenterImpl(TransformerFactory schedulers, PostRepository postRepository,
                                      LapakPostRepository lapakRepository, OfferRepository favoriteRepository,
                                      ProductRepository cartRepository, PostPriceRepository negoRepository,
                                      CategoryRepository categoryRepository, UserSettingsContract settings) {
        this.schedulers = schedulers;
        this.postRepository = postRepository;
        this.lapakRepository = lapakRepository;
        this.favoriteRepository = favoriteRepository;
        this.cartRepository = cartRepository;
        this.negoRepository = negoRepository;
        this.categoryRepository = categoryRepository;
        this.settings = settings;
    }

    @Override
    public void bind(ProductDetailView view) {
        // Only stores the view; it starts no request, so the screen must call a load method itself
        // after binding.
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every request but, unlike unsubscribe on a CompositeSubscription,
        // leaves the set usable, so later calls on this presenter still add and run new requests.
        subscriptions.clear();
        // The load it pointed to was already stopped by clear, so dropping the reference keeps the
        // next load from unsubscribing it again.
        loadSubscription = null;
    }

    @Override
    public void loadThreadDetail(String threadId) {
        // A reload replaces the one still running.
        SubscriptionUtils.unsubscribeAll(loadSubscription);
        // Asks for page 1 with POSTS_PER_PAGE entries; loadPostDetail uses the same paging.
        loadSubscription = postRepository.loadThreadPage(threadId, new PagingParam(1, POSTS_PER_PAGE), true)
                .compose(schedulers.<MultipleThreadDetail<ForumThread>>getTransformer())
                .subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ForumThread>>(this) {
                    @Override
                    public void onNext(MultipleThreadDetail<ForumThread> detail) {
                        // The detail is shown before resumePendingAction, so an action resumed
                        // after sign-in works on the freshly loaded thread.
                        view.showThreadDetail(detail);
                        view.resumePendingAction();
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The shared handling in the base subscriber runs first, and then the
                        // screen shows its own thread error state.
                        super.notifyError(throwable, apiError);
                        view.showThreadDetailError(apiError);
                    }
                });
        // Also added to the set, so unsubscribe stops it even though loadSubscription is tracked
        // separately.
        subscriptions.add(loadSubscription);
    }

    @Override
    public void loadPostDetail(String postId) {
        SubscriptionUtils.unsubscribeAll(loadSubscription);
        // Works like loadThreadDetail, but the page is found from a post id and the result goes to
        // showPostDetail; because both methods use loadSubscription, a post load cancels a running
        // thread load and the other way round.
        loadSubscription = postRepository.loadThreadPageByPostId(postId, new PagingParam(1, POSTS_PER_PAGE), true)
                .compose(schedulers.<MultipleThreadDetail<ForumThread>>getTransformer())
                .subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ForumThread>>(this) {
                    @Override
                    public void onNext(MultipleThreadDetail<ForumThread> detail) {
                        view.showPostDetail(detail);
                        view.resumePendingAction();
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        // A failed post load is reported through showLoadError, not
                        // showThreadDetailError.
                        view.showLoadError(apiError);
                    }
                });
        subscriptions.add(loadSubscription);
    }

    @Override
    public void favorite(final FjbThread thread) {
        // Not tied to loadSubscription, so several favourite or cart requests may run at once and
        // each one reports on its own.
        subscriptions.add(favoriteRepository.subscribeToThread(thread.getId(), null)
                .compose(schedulers.<BaseResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // thread is the one passed in, captured so the view can update that same
                        // listing when the response arrives.
                        view.showFavoriteSuccess(response, thread);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showFavoriteError(apiError);
                    }
                }));
    }

    @Override
    public void unfavorite(final FjbThread thread) {
        subscriptions.add(favoriteRepository.unsubscribeFromThread(thread.getId(), null)
                .compose(schedulers.<BaseResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Mirrors favorite, using the unsubscribe call and its own success and
                        // error methods.
                        view.showUnfavoriteSuccess(response, thread);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showUnfavoriteError(apiError);
                    }
                }));
    }

    @Override
    public void addToCart(String threadId, final int quantity, final Action1<Integer> listener) {
        // quantity and listener are not used here; they go back to the view unchanged, together
        // with the response.
        subscriptions.add(cartRepository.addCheckoutItem(threadId, quantity)
                .compose(schedulers.<CheckoutResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<CheckoutResponse>(this) {
                    @Override
                    public void onNext(CheckoutResponse response) {
                        view.showCartAddResult(response, listener, quantity);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showCartError(apiError);
                    }
                }));
    }

    @Override
    public void updateCart(String cartItemId, final int quantity, final Action1<Integer> listener) {
        // Same as addToCart, but changes an existing cart item by its id; both methods report
        // errors through showCartError.
        subscriptions.add(cartRepository.updateCheckoutItem(cartItemId, quantity)
                .compose(schedulers.<CheckoutResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<CheckoutResponse>(this) {
                    @Override
                    public void onNext(CheckoutResponse response) {
                        view.showCartUpdateResult(response, listener, quantity);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showCartError(apiError);
                    }
                }));
    }

    /**
     * The buy-now entry of this thread in the cart: its id and quantity, or no id and one item
     * when the cart does not hold the thread yet.
     */
    @Override
    public void loadCartItem(String threadId) {
        subscriptions.add(cartRepository.getCheckoutItemsByThread(threadId, SaleType.BUY_NOW)
                .compose(schedulers.<List<ForumEntry>>getTransformer())
                .subscribe(new BaseErrorSubscriber<List<ForumEntry>>(this) {
                    @Override
                    public void onNext(List<ForumEntry> items) {
                        // A null list and an empty list both mean the thread is not in the cart
                        // yet.
                        if (items == null || items.isEmpty()) {
                            view.onCartItemLoaded(null, 1);
                        } else {
                            ForumEntry item = items.get(0);
                            // Only the first buy-now entry counts, and its quantity is raised to
                            // at least one: a stored 0 or -2 is reported as 1, while 3 stays 3.
                            view.onCartItemLoaded(item.getTitle(), Math.max(1, item.getRank()));
                        }
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showCartItemError(apiError);
                    }
                }));
    }

    @Override
    public void bump(String threadId) {
        subscriptions.add(lapakRepository.bumpThread(threadId)
                .compose(schedulers.<BumpResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<BumpResponse>(this) {
                    @Override
                    public void onNext(BumpResponse response) {
                        // May run for each item the bump observable emits, always before the
                        // success call.
                        view.showBumpQuota(response);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showBumpError(apiError);
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted comes only after the stream ends without error, so
                        // showBumpSuccess is never shown together with showBumpError.
                        super.onCompleted();
                        view.showBumpSuccess();
                    }
                }));
    }

    @Override
    public void updatePrefix(final FjbThread thread, final Prefix prefix) {
        subscriptions.add(lapakRepository.setLapakPrefix(thread.getId(), prefix)
                .compose(schedulers.<BaseResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Reports the thread and the prefix that were requested, so the view can
                        // apply the new prefix without reloading.
                        view.showPrefixUpdated(response, thread, prefix);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showPrefixError(apiError);
                    }
                }));
    }

    @Override
    public void checkBuyNowPermission(String threadId) {
        subscriptions.add(cartRepository.checkBuyNowPermission(threadId)
                .compose(schedulers.<ContactResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void onNext(ContactResponse response) {
                        // A response can arrive without a transport error and still refuse the
                        // purchase; its message is then wrapped in an ApiError for
                        // showBuyNowError, while failed requests go to showBuyNowPermissionError.
                        if (response.isSuccess()) {
                            view.onBuyNowPermissionGranted();
                        } else {
                            view.showBuyNowError(new ApiError(response.getMessage()));
                        }
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showBuyNowPermissionError(apiError);
                    }
                }));
    }

    @Override
    public void checkNegoPermission(String threadId) {
        subscriptions.add(negoRepository.checkOfferPermission(threadId)
                .compose(schedulers.<ContactResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void onNext(ContactResponse response) {
                        // Unlike the buy-now check, a refused response and a failed request both
                        // end in showNegoPermissionError.
                        if (response.isSuccess()) {
                            view.onNegoPermissionGranted();
                        } else {
                            view.showNegoPermissionError(new ApiError(response.getMessage()));
                        }
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showNegoPermissionError(apiError);
                    }
                }));
    }

    /**
     * A product in a category the user may not view. Without a category or code nothing is
     * restricted.
     */
    @Override
    public boolean isCategoryRestricted(FjbThread thread) {
        // Short-circuits to false on a null thread, a null category or a blank code; only after
        // those checks is the permission from settings asked about the code.
        return thread != null && thread.getCategory() != null
                && !StringUtils.isBlank(thread.getCategory().getCode())
                && !settings.getFjbCategoryPermission().isAllowed(thread.getCategory().getCode());
    }

    @Override
    public Category getParentCategory(Category category) {
        // Answered synchronously by the category repository; no subscription is involved.
        return categoryRepository.getParentCategory(category);
    }

    @Override
    public Set<String> getExcludedCategoryIds() {
        // This and the next two getters pass settings values straight through, with no caching
        // here.
        return settings.getExcludedCategories();
    }

    @Override
    public LapakSetting getLapakSetting() {
        return settings.getBuyNowQuantitySetting();
    }

    @Override
    public PriceSetting getPriceSetting() {
        return settings.getItemPriceSetting();
    }
}

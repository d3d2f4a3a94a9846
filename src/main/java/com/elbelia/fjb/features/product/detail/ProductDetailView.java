/*
 * Callbacks through which ProductDetailPresenterImpl hands results and errors to the product
 * screen; each request has a success method and an error method, and they are called after the
 * request's transformer has run.
 */
package com.elbelia.fjb.features.product.detail;

import app.feed.FjbThread;
import app.feed.ForumThread;
import app.listing.model.MultipleThreadDetail;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.CheckoutResponse;

import rx.functions.Action1;

/**
 * What ProductDetailPresenter reports back to the product screen.
 */
public interface ProductDetailView {

    void showThreadDetail(MultipleThreadDetail<ForumThread> threadDetail);

    void showPostDetail(MultipleThreadDetail<ForumThread> threadDetail);

    void showThreadDetailError(ApiError apiError);

    void showLoadError(ApiError apiError);

    /**
     * Runs after a detail has been shown, so an action started before a sign-in can go on.
     */
    void resumePendingAction();

    void showFavoriteSuccess(BaseResponse response, FjbThread thread);

    void showFavoriteError(ApiError apiError);

    void showUnfavoriteSuccess(BaseResponse response, FjbThread thread);

    void showUnfavoriteError(ApiError apiError);

    /**
     * listener and quantity are the ones given to addToCart, passed back unchanged.
     */
    void showCartAddResult(CheckoutResponse checkoutResponse, Action1<Integer> listener, int quantity);

    void showCartUpdateResult(CheckoutResponse checkoutResponse, Action1<Integer> listener, int quantity);

    void showCartError(ApiError apiError);

    /**
     * cartItemId is null when the thread has no buy-now cart entry, and quantity is then 1;
     * otherwise quantity is never below 1.
     */
    void onCartItemLoaded(String cartItemId, int quantity);

    void showCartItemError(ApiError apiError);

    /**
     * May come before showBumpSuccess, which is called once the bump has completed.
     */
    void showBumpQuota(BumpResponse bumpResponse);

    void showBumpSuccess();

    void showBumpError(ApiError apiError);

    void showPrefixUpdated(BaseResponse response, FjbThread thread, Prefix prefix);

    void showPrefixError(ApiError apiError);

    void onBuyNowPermissionGranted();

    void showBuyNowPermissionError(ApiError apiError);

    /**
     * Called when the buy-now check answers but refuses the purchase; showBuyNowPermissionError is
     * for a request that failed.
     */
    void showBuyNowError(ApiError apiError);

    void onNegoPermissionGranted();

    void showNegoPermissionError(ApiError apiError);
}

/*
 * Callbacks the presenter uses to report results to the fragment: list updates, sundul outcomes
 * (success, failure, limit reached, remaining-count updates), resell results and general errors.
 */
package com.elbelia.fjb.features.postedproduct;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;

import app.feed.CursoredList;
import app.feed.FjbThread;

public interface PostedProductView {

    void onActionSuccess(BaseResponse baseResponse);

    void onError(ApiError apiError);

    void onProductsLoaded(BumpResponse bumpResponse);

    void onRequestFailed(ApiError error);

    void onProductsUpdated(CursoredList<FjbThread> threadList);

    void onSundulFailed(ApiError apiError, String threadId);

    void onMaxSundulReached(String productId);

    void onSundulSuccess(String productId, int sundulRemainder);
}

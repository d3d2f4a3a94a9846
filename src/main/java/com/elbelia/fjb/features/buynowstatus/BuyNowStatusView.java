/*
 * Receives load results from the presenter: the invoice, an error, or completion.
 */
package com.elbelia.fjb.features.buynowstatus;

import app.feed.Invoice;

import com.elbelia.core.data.model.ApiError;

public interface BuyNowStatusView {

    void onLoaded(Invoice transaction);

    void onError(ApiError apiError);

    void onCompleted();
}

/*
 * Receives results from TransactionDetailPresenter: one success and one error callback for each
 * request, plus onInvoiceCompleted, which follows the invoice emissions when that stream finishes
 * without error.
 */
package com.elbelia.fjb.features.transaction.detail;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.Invoice;

public interface TransactionDetailView {

    void onDetailLoaded(final BaseResponse transactionDetail);

    void onDetailError(ApiError apiError);

    void onPickupSuccess(BaseResponse baseResponse);

    void onPickupError(ApiError apiError);

    void onInvoiceLoaded(Invoice invoice);

    void onInvoiceCompleted();

    void onInvoiceError(ApiError apiError);

    void onConfirmReceivedSuccess(final BaseResponse baseResponse);

    void onConfirmReceivedError(final ApiError apiError);
}

/*
 * Callbacks the presenter uses to deliver a fetched invoice or an error.
 */
package com.elbelia.fjb.features.seeinvoice;

import app.feed.Invoice;

import com.elbelia.core.data.model.ApiError;

public interface SeeInvoiceView {

    void showError(ApiError error);

    void showInvoice(Invoice invoice);
}

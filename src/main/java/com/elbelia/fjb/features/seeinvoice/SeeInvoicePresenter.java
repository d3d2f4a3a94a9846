/*
 * Contract for loading an invoice by id into an attached SeeInvoiceView.
 */
package com.elbelia.fjb.features.seeinvoice;

public interface SeeInvoicePresenter {

    void attachView(SeeInvoiceView seeInvoiceView);

    void detachView();

    void loadInvoiceById(String invoiceId);
}

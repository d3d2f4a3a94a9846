/*
 * Fetches an invoice by id from the repository and reports the outcome to the attached
 * SeeInvoiceView through showInvoice or showError. The subscription field tracks the single load
 * in flight: loadInvoiceById ignores calls while it is active, and it is reset to null when the
 * stream terminates. attachView must run before loadInvoiceById, because both callbacks use view.
 */
package com.elbelia.fjb.features.seeinvoice;

import com.elbelia.fjb.base.DefaultErrorHandler;

import app.injection.PostCategoryRepository;

import app.repo.TransformerFactory;

import javax.inject.Inject;

import app.util.SubscriptionUtils;

import rx.Subscription;

import app.feed.Invoice;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;

import app.error.BaseErrorSubscriber;

public class SeeInvoicePresenterImpl extends DefaultErrorHandler implements SeeInvoicePresenter {

    /**
     * Set by attachView and read by both subscriber callbacks.
     */
    private SeeInvoiceView view;
    private Subscription subscription;

    private final TransformerFactory schedulerProvider;
    private final PostCategoryRepository invoiceRepository;

    @Inject
    public SeeInvoicePresenterImpl(TransformerFactory schedulerProvider, PostCategoryRepository invoiceRepository) {
        this.schedulerProvider = schedulerProvider;
        this.invoiceRepository = invoiceRepository;
    }

    @Override
    public void attachView(SeeInvoiceView seeInvoiceView) {
        this.view = seeInvoiceView;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loadInvoiceById(String invoiceId) {
        // Ignore the request while a previous load is still running
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // doAfterTerminate clears subscription after success or error, so a later call can load
        // again. The schedulerProvider transformer is then applied. Errors pass through
        // BaseErrorSubscriber, with this presenter as handler, before reaching the view.
        subscription = invoiceRepository.fetchInvoice(invoiceId)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .compose(schedulerProvider.getTransformer())
                .subscribe(new BaseErrorSubscriber<Invoice>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(Invoice invoice) {
                        view.showInvoice(invoice);
                    }
                });
    }
}

/*
 * Runs the detail screen's four network requests through the repository and reports each outcome
 * to the attached TransactionDetailView. Each request has its own Subscription field: a call
 * returns at once while that field is active, and the field is cleared after its stream
 * terminates. Streams pass through the transformer before subscribing. Errors go first to this
 * presenter's shared DefaultErrorHandler logic and then to the view's matching error callback.
 * attachView must be called before any result arrives, since the callbacks use view without a null
 * check.
 */
package com.elbelia.fjb.features.transaction.detail;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.Invoice;
import app.injection.PostCategoryRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class TransactionDetailPresenterImpl extends DefaultErrorHandler implements TransactionDetailPresenter {

    private final TransformerFactory schedulers;
    private final PostCategoryRepository repository;
    /**
     * Each of the four subscription fields is non-null from subscription until its stream
     * terminates, and the guard at the top of each request method reads it.
     */
    private Subscription confirmSubscription;

    private TransactionDetailView view;
    private Subscription pickupSubscription;
    private Subscription detailSubscription;
    private Subscription invoiceSubscription;

    @Inject
    public TransactionDetailPresenterImpl(final TransformerFactory transformerFactory, final PostCategoryRepository repository) {
        this.schedulers = transformerFactory;
        this.repository = repository;
    }

    @Override
    public void attachView(final TransactionDetailView view) {
        this.view = view;
    }

    @Override
    public void cancelRequests() {
        // Unsubscribing stops further callbacks to the view. doAfterTerminate runs only on
        // completion or error, so this call does not clear the fields; they keep the unsubscribed
        // subscriptions.
        SubscriptionUtils.unsubscribeAll(invoiceSubscription, confirmSubscription, pickupSubscription, detailSubscription);
    }

    @Override
    public void getTransactionDetail(final String transactionId) {
        // Ignore the call while a previous request is still running
        if (SubscriptionUtils.isActive(detailSubscription)) {
            return;
        }

        // Each BaseResponse emitted by repository.validatePickup goes to onDetailLoaded;
        // completion itself is not reported to the view.
        detailSubscription = repository.validatePickup(transactionId)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        detailSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(final Throwable throwable, final ApiError apiError) {
                        // super gives the presenter, registered as the error handler, its shared
                        // handling before the view-specific callback runs.
                        super.notifyError(throwable, apiError);
                        view.onDetailError(apiError);
                    }

                    @Override
                    public void onNext(final BaseResponse baseResponse) {
                        view.onDetailLoaded(baseResponse);
                    }
                });
    }

    @Override
    public void confirmProductReceived(final String transactionId) {
        if (SubscriptionUtils.isActive(confirmSubscription)) {
            return;
        }

        // Success is reported from onCompleted with the last response stored by onNext. A stream
        // that completes without emitting reports success with a null response.
        confirmSubscription = repository.confirmReceived(transactionId)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        confirmSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    private BaseResponse response;

                    @Override
                    public void notifyError(final Throwable throwable, final ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onConfirmReceivedError(apiError);
                    }

                    @Override
                    public void onNext(final BaseResponse baseResponse) {
                        this.response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        view.onConfirmReceivedSuccess(response);
                    }
                });
    }

    @Override
    public void getInvoice(final String transactionId) {
        if (SubscriptionUtils.isActive(invoiceSubscription)) {
            return;
        }

        invoiceSubscription = repository.fetchInvoice(transactionId)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        invoiceSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<Invoice>(this) {
                    @Override
                    public void notifyError(final Throwable throwable, final ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onInvoiceError(apiError);
                    }

                    @Override
                    public void onNext(final Invoice invoice) {
                        view.onInvoiceLoaded(invoice);
                    }

                    @Override
                    public void onCompleted() {
                        view.onInvoiceCompleted();
                    }
                });
    }

    @Override
    public void pickup(final String transactionId) {
        if (SubscriptionUtils.isActive(pickupSubscription)) {
            return;
        }

        // As with the detail request, each emitted response goes to onPickupSuccess and completion
        // is not reported.
        pickupSubscription = repository.requestPickup(transactionId)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        pickupSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(final Throwable throwable, final ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onPickupError(apiError);
                    }

                    @Override
                    public void onNext(final BaseResponse baseResponse) {
                        view.onPickupSuccess(baseResponse);
                    }
                });
    }
}

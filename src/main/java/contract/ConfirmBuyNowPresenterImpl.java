/*
 * Sends both decisions through submit, which ignores a call while the previous subscription is
 * still active, applies the scheduler transformer and reports to the view. Success is reported
 * only in onCompleted, with the last response seen. detachView unsubscribes and clears the view,
 * and every callback checks the view for null, so a result arriving after detach is dropped.
 */
package contract;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import app.error.BaseErrorSubscriber;
import app.injection.TransactionRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Sends the seller's decision on a buy-now order: approval through approveBuyNow, rejection
 * through rejectBuyNow. One request at a time; a second tap while one runs is dropped.
 */
public class ConfirmBuyNowPresenterImpl extends DefaultErrorHandler implements ConfirmBuyNowPresenter {

    private final TransformerFactory schedulers;
    private final TransactionRepository repository;

    private ConfirmBuyNowView view;
    private Subscription subscription;

    @Inject
    public ConfirmBuyNowPresenterImpl(TransformerFactory schedulers, TransactionRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public void attachView(ConfirmBuyNowView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the pending request from delivering to this presenter.
        SubscriptionUtils.unsubscribeAll(subscription);
        view = null;
    }

    @Override
    public void approveOrder(String transactionId, String message, boolean markAsSold) {
        submit(repository.approveBuyNow(transactionId, message, markAsSold));
    }

    @Override
    public void rejectOrder(String transactionId, String message) {
        submit(repository.rejectBuyNow(transactionId, message));
    }

    private void submit(Observable<BaseResponse> request) {
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = request
                .compose(schedulers.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared on completion or error, so the next approve or reject goes
                        // through.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the last item from onNext; it stays null if the stream completes
                    // without emitting, and then onConfirmOrderResult receives null.
                    private BaseResponse result;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        if (view != null) {
                            view.onConfirmOrderError(apiError);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only stored here; the view is told once the stream completes.
                        result = response;
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onConfirmOrderResult(result);
                        }
                    }
                });
    }
}

/*
 * Sends a transfer confirmation, first uploading the evidence image when a path is given. The
 * uploaded URL is then copied into a rebuilt request. A single subscription field blocks
 * overlapping sends; it is cleared after the stream terminates, and detachView cancels it. The
 * attached view gets the last emitted response on completion, or an ApiError through notifyError
 * after the inherited error handling runs.
 */
package com.elbelia.fjb.features.confirmpayment;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.DocumentType;
import com.elbelia.fjb.base.DefaultErrorHandler;

import rx.functions.Func1;
import rx.functions.Action0;
import app.model.TransferConfirmation;
import app.injection.TransactionRepository;
import app.repo.TransformerFactory;
import app.error.BaseErrorSubscriber;
import upload.ImageUploader;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import rx.Observable;
import rx.Subscription;

import javax.inject.Inject;

public class ConfirmPaymentPresenterImpl extends DefaultErrorHandler implements ConfirmPaymentPresenter {

    private final TransactionRepository transactionRepository;
    private final TransformerFactory scheduler;
    private ConfirmPaymentView view;
    private final ImageUploader imageUploader;
    private Subscription subscription;

    @Inject
    public ConfirmPaymentPresenterImpl(TransformerFactory scheduler,
                                       TransactionRepository transactionRepository, ImageUploader imageUploader) {
        this.scheduler = scheduler;
        this.transactionRepository = transactionRepository;
        this.imageUploader = imageUploader;
    }

    @Override
    public void attachView(ConfirmPaymentView view) {
        this.view = view;
    }

    @Override
    public void confirmPayment(TransferConfirmation paymentRequest, String imageFilePath) {
        // A call made while a send is running returns without sending and without calling the
        // view.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // Without an image the request is sent directly, otherwise the image is uploaded first
        Observable<BaseResponse> observable = StringUtils.isBlank(imageFilePath) ?
                transactionRepository.sendTransferConfirmation(paymentRequest) :
                imageUploader.uploadImage(imageFilePath, DocumentType.PAYMENT_CONFIRMATION).flatMap(new Func1<String, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(String imageUrl) {
                        // Copies every field of the original request and adds the URL returned by
                        // the upload. A new TransferConfirmation field must be copied here too, or
                        // it is lost when an image is attached.
                        TransferConfirmation newPaymentRequest = new TransferConfirmation.Builder(paymentRequest.getTransactionId())
                                .setAccountNumber(paymentRequest.getAccountNumber())
                                .setTransferDate(paymentRequest.getTransferDate())
                                .setAccountHolder(paymentRequest.getAccountHolder())
                                .setOriginBank(paymentRequest.getOriginBank())
                                .setDestinationBank(paymentRequest.getDestinationBank())
                                .setImageUrl(imageUrl).build();
                        return transactionRepository.sendTransferConfirmation(newPaymentRequest);
                    }
                });
        // doAfterTerminate runs after both completion and error, so the next confirmPayment call
        // is allowed either way.
        subscription = observable
                .compose(scheduler.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Keeps the last onNext value for onCompleted. If the stream completes without
                    // emitting, the view receives null.
                    private BaseResponse result;

                    @Override
                    public void notifyError(Throwable tr, ApiError apiError) {
                        super.notifyError(tr, apiError);
                        view.onConfirmError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        this.result = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        view.onConfirmSuccess(result);
                    }
                });
    }

    @Override
    public void detachView() {

        // Unsubscribing stops delivery to the subscriber, so no result reaches a view that has
        // gone.
        SubscriptionUtils.unsubscribeAll(subscription);
    }
}

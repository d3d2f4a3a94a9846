/*
 * Runs the two redeem calls for the view: requestRedeem calls the repository's validateRedeem and,
 * once it completes, hands the same form back through onRedeemFormReady. submitRedeem calls
 * redeem, keeps the last response it receives and passes it to onRedeemResponse on completion.
 * Each call has its own subscription field; while that subscription is active, a new call to the
 * same method is ignored. Errors first go to the DefaultErrorHandler base and are then passed to
 * the matching view error method. detachView unsubscribes both calls.
 */
package com.elbelia.fjb.features.wallet.redeem;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.RedeemRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class WalletRedeemPresenterImpl
    extends DefaultErrorHandler
    implements WalletRedeemPresenter {

    private final RedeemRepository redeemRepository;
    private final TransformerFactory schedulers;

    /**
     * Each field is cleared after its stream terminates, so a finished call no longer blocks the
     * next one.
     */
    private Subscription redeemSubscription;
    private Subscription submitSubscription;

    private WalletRedeemView view;

    @Inject
    public WalletRedeemPresenterImpl(
            TransformerFactory schedulers,
            RedeemRepository redeemRepository
    ) {
        this.schedulers = schedulers;
        this.redeemRepository = redeemRepository;
    }

    @Override
    public void requestRedeem(final RedeemPostForm redeemPostForm) {
        // Ignores a repeat request while a validation call is still active.
        if(SubscriptionUtils.isActive(redeemSubscription)) {
            return;
        }
        redeemSubscription = redeemRepository.validateRedeem(redeemPostForm).compose(schedulers.getTransformer()).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                redeemSubscription = null;
            }
        }).subscribe(
                new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        // The base error handling runs first, and then the view gets the error so
                        // it can dismiss its progress message.
                        view.onConfirmError(apiError);
                    }

                    @Override
                    public void onCompleted() {
                        // The view gets back the same form that was validated, not anything taken
                        // from the response.
                        view.onRedeemFormReady(redeemPostForm);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // NO-OP
                    }

                }
        );
    }

    @Override
    public void submitRedeem(final RedeemPostForm redeemPostForm) {
        // Ignores a repeat submit while one is still active.
        if(SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }
        submitSubscription = redeemRepository.redeem(redeemPostForm).compose(schedulers.<BaseResponse>getTransformer()
        ).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                submitSubscription = null;
            }
        }).subscribe(
                new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the most recent onNext value, which onCompleted passes to the view.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onRedeemError(apiError);
                    }

                    @Override
                    public void onCompleted() {
                        view.onRedeemResponse(response);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        this.response = response;
                    }

                }
        );
    }

    @Override
    public void attachView(WalletRedeemView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribes both calls, whether or not they are still running.
        SubscriptionUtils.unsubscribeAll(
                redeemSubscription,
                submitSubscription
        );
    }

}

/*
 * Carries out the splash version check. checkVersion builds one Observable that blocks on the data
 * service's version call; for SOFT_UPDATE or UP_TO_DATE it also blocks on two data loads, then
 * emits the status to the attached view. TransformerFactory supplies the threading. The running
 * Subscription is kept so duplicate calls are ignored and detachView can cancel it, and
 * BaseErrorSubscriber routes errors to view.showError.
 */
package com.elbelia.fjb.features.splash;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.enums.AppUpdateStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.GeneralDataService;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class SplashPresenterImpl extends DefaultErrorHandler implements SplashPresenter {

    private final TransformerFactory schedulers;
    private final GeneralDataService generalDataService;

    /**
     * Set by attachView; checkVersion uses it at once, so attachView must come first.
     */
    private SplashView view;
    private Subscription subscription;

    @Inject
    public SplashPresenterImpl(TransformerFactory schedulers, GeneralDataService generalDataService) {
        this.schedulers = schedulers;
        this.generalDataService = generalDataService;
    }

    @Override
    public void attachView(SplashView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void checkVersion() {
        // While a check is running, a second call does nothing, so overlapping triggers produce
        // one result.
        if(SubscriptionUtils.isActive(subscription)) {
            return;
        }

        view.showStatusText(R.string.splash_label_checkversion);

        // Checks the version first and loads the data only when no forced update is required
        subscription = Observable.create(new Observable.OnSubscribe<AppUpdateStatus>() {
            @Override
            public void call(Subscriber<? super AppUpdateStatus> subscriber) {
                // This runs on whatever scheduler the transformer chooses, which is why
                // SplashActivity.showStatusText posts to the UI thread.
                view.showStatusText(R.string.splash_label_checkversion);
                // first() takes the first status the version call emits.
                AppUpdateStatus status = generalDataService.checkVersion().toBlocking().first();

                if (status == AppUpdateStatus.SOFT_UPDATE || status == AppUpdateStatus.UP_TO_DATE) {
                    view.showStatusText(R.string.splash_label_getdata);
                    generalDataService.getDbUpdates().toBlocking().subscribe();
                    generalDataService.getLapakSummaries().toBlocking().subscribe();
                }

                subscriber.onNext(status);
                subscriber.onCompleted();
            }
        })
            .compose(schedulers.<AppUpdateStatus>getTransformer())
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    // Runs after both completion and error, clearing the field so a later
                    // checkVersion can start again.
                    subscription = null;
                }
            })
            .subscribe(new BaseErrorSubscriber<AppUpdateStatus>(this) {
                @Override
                public void onNext(AppUpdateStatus appUpdateStatus) {
                    view.onVersionStatus(appUpdateStatus);
                }

                @Override
                public void notifyError(Throwable throwable, ApiError apiError) {
                    view.showError(apiError);
                }
            });
    }
}

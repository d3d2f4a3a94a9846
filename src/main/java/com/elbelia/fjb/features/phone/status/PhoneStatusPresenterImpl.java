/*
 * Loads the phone status from the repository and forwards each result, error and completion to the
 * attached view. At most one load runs at a time: the subscription field doubles as the in-flight
 * flag and is cleared when the stream terminates. attachView must come before loadStatus, because
 * the callbacks use the view without a check.
 */
package com.elbelia.fjb.features.phone.status;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.feed.Option;

import app.injection.PhonePostRepository;

import javax.inject.Inject;

import app.repo.TransformerFactory;

import rx.Subscription;

import app.error.BaseErrorSubscriber;

import app.util.SubscriptionUtils;

public class PhoneStatusPresenterImpl extends DefaultErrorHandler implements PhoneStatusPresenter {

  private final TransformerFactory schedulers;
  private final PhonePostRepository phonePostRepository;
  private PhoneStatusView view;
  private Subscription subscription;

  @Inject
  public PhoneStatusPresenterImpl(TransformerFactory schedulers, PhonePostRepository phonePostRepository) {
    this.schedulers = schedulers;
    this.phonePostRepository = phonePostRepository;
  }

  @Override
  public void loadStatus() {
    // A call made during a running load returns at once, for example a pull-to-refresh during the
    // resume load.
    if (SubscriptionUtils.isActive(subscription)) {
      return;
    }

    subscription = phonePostRepository.refreshPhoneStatus()
        .compose(schedulers.getTransformer())
        .doAfterTerminate(new Action0() {
          @Override
          public void call() {
            subscription = null;
          }
        })
        .subscribe(new BaseErrorSubscriber<Option>(this) {
          @Override
          public void notifyError(Throwable throwable, ApiError apiError) {
            // Shared handling runs first, with this presenter as the handler, then the view shows
            // the ApiError.
            super.notifyError(throwable, apiError);
            view.showError(apiError);
          }

          @Override
          public void onNext(Option option) {
            view.showStatus(option);
          }

          @Override
          public void onCompleted() {
            // Only completion hides refreshing. After an error, showError stops the spinner
            // itself.
            view.hideRefreshing();
          }
        });
  }

  @Override
  public void unsubscribe() {
    SubscriptionUtils.unsubscribeAll(subscription);
  }

  @Override
  public void attachView(PhoneStatusView view) {
    this.view = view;
  }
}

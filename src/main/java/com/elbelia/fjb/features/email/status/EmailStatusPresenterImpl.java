/*
 * Runs four independent requests for the email status screen and reports each outcome to the
 * attached view. The requests are the change-permission check, the email status profile, resending
 * the change verification, and sending verification. Each request has its own Subscription field
 * that acts as an in-flight guard and is cleared when its stream terminates. attachView must be
 * called before any request, because every callback uses view. detach stops whatever is still
 * running.
 */
package com.elbelia.fjb.features.email.status;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.OtpStatusResponse;
import com.elbelia.core.data.model.response.ResendRemainderResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.AuthRepository;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import rx.functions.Action0;

import rx.Subscription;

import javax.inject.Inject;

public class EmailStatusPresenterImpl extends DefaultErrorHandler implements EmailStatusPresenter {

  private final TransformerFactory schedulers;

  private final PhonePostRepository repository;

  private final AuthRepository userRepository;

  private Subscription profileSubscription;

  private Subscription resendSubscription;

  private Subscription verifySubscription;

  private Subscription statusSubscription;

  private EmailStatusView view;

  @Inject
  public EmailStatusPresenterImpl(TransformerFactory schedulers,
      PhonePostRepository repository, AuthRepository userRepository) {
    this.schedulers = schedulers;
    this.repository = repository;
    this.userRepository = userRepository;
  }

  @Override
  public void attachView(EmailStatusView view) {
    this.view = view;
  }

  @Override
  public void checkEmailStatus() {
    // Ignores the call while the previous status request is still active, so repeated calls do not
    // start duplicate requests.
    if (SubscriptionUtils.isActive(statusSubscription)) {
      return;

    }

    statusSubscription =
        repository.fetchEmailChangePermission()
            .compose(schedulers.<BaseResponse>getTransformer())
            .doAfterTerminate(new Action0() {
              @Override
              public void call() {
                statusSubscription = null;
              }
            })
            .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
              @Override
              public void notifyError(Throwable e, ApiError error) {
                // Here the shared error handling runs before the view is told. The other three
                // requests notify the view first.
                super.notifyError(e, error);
                view.showStatusError(error);
              }

              @Override
              public void onNext(BaseResponse baseResponse) {

              }

              @Override
              public void onCompleted() {
                view.onStatusComplete();
              }
            });
  }

  @Override
  public void detach() {
    // Unsubscribing stops delivery, so no further view callbacks come from these requests.
    SubscriptionUtils
        .unsubscribeAll(profileSubscription, resendSubscription, verifySubscription, statusSubscription);
  }

  @Override
  public void loadProfile() {
    if (SubscriptionUtils.isActive(profileSubscription)) {
      return;
    }
    profileSubscription =
        repository.fetchEmailStatus()
            .compose(schedulers.<OtpStatusResponse>getTransformer())
            .doAfterTerminate(new Action0() {
              @Override
              public void call() {
                profileSubscription = null;
              }
            })
            .subscribe(new BaseErrorSubscriber<OtpStatusResponse>(this) {
              @Override
              public void notifyError(Throwable e, ApiError error) {
                view.showProfileError(error);
                super.notifyError(e, error);
              }

              @Override
              public void onNext(OtpStatusResponse otpStatusResponse) {
                // The loaded status goes to the view on each emission, before onProfileComplete
                // signals the end.
                view.showProfile(otpStatusResponse);
              }

              @Override
              public void onCompleted() {
                view.onProfileComplete();
              }
            });
  }

  @Override
  public void resendVerificationChangeEmail() {
    if (SubscriptionUtils.isActive(resendSubscription)) {
      return;
    }

    resendSubscription =
        repository.resendEmailVerification()
            .compose(schedulers.<ResendRemainderResponse>getTransformer())
            .doAfterTerminate(new Action0() {
              @Override
              public void call() {
                resendSubscription = null;
              }
            })
            .subscribe(new BaseErrorSubscriber<ResendRemainderResponse>(this) {

              // Keeps the count from the last onNext so onCompleted can report it. It stays 0 if
              // the stream completes without emitting.
              private int resendRemainder;

              @Override
              public void notifyError(Throwable e, ApiError error) {
                view.showResendError(error);
                super.notifyError(e, error);
              }

              @Override
              public void onNext(ResendRemainderResponse resendRemainderResponse) {
                resendRemainder = resendRemainderResponse.getResendRemainder();
              }

              @Override
              public void onCompleted() {
                // Success is reported only on completion, using the last value received. For
                // example, a response carrying 2 leads to showResendSuccess(2).
                view.showResendSuccess(resendRemainder);
              }
            });
  }


  @Override
  public void sendVerificationEmail() {
    if (SubscriptionUtils.isActive(verifySubscription)) {
      return;
    }

    verifySubscription =
        userRepository.requestVerification()
            .compose(schedulers.<BaseResponse>getTransformer())
            .doAfterTerminate(new Action0() {
              @Override
              public void call() {
                verifySubscription = null;
              }
            })
            .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
              @Override
              public void notifyError(Throwable e, ApiError error) {
                view.showVerifyError(error);
                super.notifyError(e, error);
              }

              @Override
              public void onNext(BaseResponse response) {

              }

              @Override
              public void onCompleted() {
                view.onVerifyComplete();
              }
            });
  }
}

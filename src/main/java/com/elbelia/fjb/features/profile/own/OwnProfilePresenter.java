/*
 * Loads a user's profile with its badges and feedback sections and pushes the result to an
 * attached ProfileView. attachView must run before getUser, because every subscriber callback
 * calls view directly. getUser keeps at most one request in flight through the subscription field.
 * The field is set when the request starts and cleared after the stream terminates, and detachView
 * unsubscribes it. Errors go first to the DefaultErrorHandler base through BaseErrorSubscriber,
 * then to the view.
 */
package com.elbelia.fjb.features.profile.own;

import rx.functions.Action0;

import app.error.BaseErrorSubscriber;

import app.injection.PhonePostRepository;

import app.repo.TransformerFactory;

import app.util.StringUtils;

import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;

import com.elbelia.core.data.model.User;

import com.elbelia.core.enums.ProfileSection;

import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;


import rx.Subscription;

public class OwnProfilePresenter extends DefaultErrorHandler implements ProfilePresenter {
    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository userRepository;

    private ProfileView view;
    private Subscription subscription;

    @Inject
    public OwnProfilePresenter(TransformerFactory schedulerProvider, PhonePostRepository userRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
    }

    @Override
    public void attachView(ProfileView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void getUser(String username) {
        // A second call while a request is still running, or a call with a blank username, is
        // dropped silently rather than queued.
        if (SubscriptionUtils.isActive(subscription) || StringUtils.isBlank(username)) {
            return;
        }

        subscription = userRepository.getUserWithOptions(username, ProfileSection.BADGES, ProfileSection.FEEDBACK)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .compose(schedulerProvider.getTransformer())
                .subscribe(new BaseErrorSubscriber<User>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.showError(error);
                    }

                    @Override
                    public void onNext(User user) {
                        view.showProfile(user);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.showContent();
                    }
                });
    }
}

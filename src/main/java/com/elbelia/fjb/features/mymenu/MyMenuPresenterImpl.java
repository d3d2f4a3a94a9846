/*
 * Loads one user with the feedback section for the menu view and reports back through MyMenuView.
 * getUser sends the repository request through the scheduler transformer and keeps its
 * Subscription, so only one request runs at a time and detachView can cancel it. Errors pass
 * through the inherited error handling before reaching the view.
 */
package com.elbelia.fjb.features.mymenu;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.ProfileSection;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.Subscription;

public class MyMenuPresenterImpl extends DefaultErrorHandler implements MyMenuPresenter {

    private final TransformerFactory schedulers;
    private final PhonePostRepository userRepository;
    private MyMenuView view;
    /**
     * Subscription of the latest request; while it is active, new getUser calls are ignored.
     */
    private Subscription subscription;

    @Inject
    public MyMenuPresenterImpl(TransformerFactory schedulers, PhonePostRepository userRepository) {
        super();

        this.schedulers = schedulers;
        this.userRepository = userRepository;
    }

    @Override
    public void attachView(MyMenuView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Cancels a running request but keeps the view reference; attachView replaces it when a
        // new view is attached.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void getUser(String userId) {
        // Example: a pull-to-refresh during the resume fetch returns here; the spinner it started
        // is cleared when the first request ends.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = userRepository.getUserWithOptions(userId, ProfileSection.FEEDBACK)
                .compose(schedulers.<User>getTransformer())
                .subscribe(new BaseErrorSubscriber<User>(this) {
                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        super.notifyError(error, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(User user) {
                        // A null emission is skipped; onCompleted still stops the spinner.
                        if (user != null) {
                            view.showUser(user);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }
                });
    }
}

/*
 * Presenter that loads another user by id, together with badge and feedback sections, and forwards
 * the result to the attached OtherProfileView. getUser runs at most one load at a time, tracked in
 * profileSubscription, which doAfterTerminate resets. onNext passes the user to showUser,
 * completion calls showContent, and errors go to the base handler and then to showError.
 * attachView must run before any load emits.
 */
package com.elbelia.fjb.features.profile.other;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.ProfileSection;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;


import rx.Subscription;

public class OtherProfilePresenterImpl extends DefaultErrorHandler implements OtherProfilePresenter {

    private final TransformerFactory schedulers;

    private final PhonePostRepository userRepository;

    private Subscription profileSubscription;

    private OtherProfileView view;

    @Inject
    public OtherProfilePresenterImpl(TransformerFactory schedulers, PhonePostRepository userRepository) {
        this.schedulers = schedulers;
        this.userRepository = userRepository;
    }

    @Override
    public void attachView(OtherProfileView otherProfileView) {
        view = otherProfileView;
    }

    @Override
    public void unsubscribe() {
        // Cancels the running load, if there is one.
        SubscriptionUtils.unsubscribeAll(profileSubscription);
    }

    @Override
    public void getUser(String userId) {
        // A call made while a load is still running is dropped, so the id passed in that call is
        // never fetched.
        if (SubscriptionUtils.isActive(profileSubscription)) {
            return;
        }

        // A blank id returns before any request is made, so no view callback follows.
        if (StringUtils.isBlank(userId)) {
            return;
        }

        // The two ProfileSection values are passed to the repository together with the id.
        profileSubscription = userRepository.getUserWithOptions(userId, ProfileSection.BADGES, ProfileSection.FEEDBACK)
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    // Cleared after termination so the next getUser can start.
                    profileSubscription = null;
                }
            }).compose(schedulers.<User>getTransformer())
            .subscribe(new BaseErrorSubscriber<User>(this) {
                @Override
                public void notifyError(Throwable throwable, ApiError apiError) {
                    super.notifyError(throwable, apiError);

                    view.showError(apiError);
                }

                @Override
                public void onNext(User user) {
                    // showUser runs for each emitted user, and showContent follows once on
                    // completion, so the view stores the user before it builds its pager.
                    view.showUser(user);
                }

                @Override
                public void onCompleted() {
                    view.showContent();
                }

            });
    }

}

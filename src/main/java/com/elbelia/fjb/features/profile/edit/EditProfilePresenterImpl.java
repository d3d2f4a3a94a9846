/*
 * Presenter for the edit-profile screen. loadProfile fetches the current user and updateProfile
 * submits an edit; each goes through the repository and the TransformerFactory's transformer, and
 * then a BaseErrorSubscriber that reports errors to the attached view. Each operation keeps its
 * own Subscription field: a call returns early while that field is still active, and
 * doAfterTerminate clears the field when the stream ends. attachView must run before either stream
 * emits, because every callback writes straight to view.
 */
package com.elbelia.fjb.features.profile.edit;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.model.Upload;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;


import rx.Subscription;

public class EditProfilePresenterImpl extends DefaultErrorHandler implements EditProfilePresenter {

    private final TransformerFactory schedulers;

    private final PhonePostRepository userRepository;

    /**
     * Running load of the current user, or null when none is running; loadProfile sets it and it
     * is cleared when its stream terminates.
     */
    private Subscription profileSubscription;

    /**
     * Running update started by updateProfile, guarded and cleared in the same way as
     * profileSubscription.
     */
    private Subscription pictureSubscription;

    private EditProfileView view;

    @Inject
    public EditProfilePresenterImpl(TransformerFactory schedulers, PhonePostRepository userRepository) {
        this.schedulers = schedulers;
        this.userRepository = userRepository;
    }

    @Override
    public void attachView(EditProfileView editProfileView) {
        this.view = editProfileView;
    }

    @Override
    public void loadProfile() {
        // A second loadProfile call made while one is still running is ignored instead of starting
        // a duplicate request.
        if (SubscriptionUtils.isActive(profileSubscription)) {
            return;
        }

        profileSubscription = userRepository.getCurrentUser()
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    // Resetting the field after onCompleted or onError lets the next loadProfile
                    // start a new request.
                    profileSubscription = null;
                }
            }).compose(schedulers.<User>getTransformer())
            .subscribe(new BaseErrorSubscriber<User>(this) {

                // Holds the last user from onNext. The view only sees it on completion, so a
                // stream that completes without emitting passes null to showProfile.
                private User currentUser;

                @Override
                public void notifyError(Throwable throwable, ApiError apiError) {
                    super.notifyError(throwable, apiError);

                    // The base handler runs first, and then the view gets its load-specific error
                    // callback.
                    view.showLoadError(apiError);
                }

                @Override
                public void onNext(User user) {
                    currentUser = user;
                }

                @Override
                public void onCompleted() {
                    // Showing the user on completion rather than in onNext updates the view once,
                    // with the final value, even if several users are emitted.
                    view.showProfile(currentUser);
                }

            });
    }

    @Override
    public void unsubscribe() {
        // Cancels both the load and the update; either field may already be null here.
        SubscriptionUtils.unsubscribeAll(profileSubscription, pictureSubscription);
    }

    @Override
    public void updateProfile(Upload pictureUpload) {
        // While an update is still active, further saves are dropped, so repeated taps cannot send
        // the same edit twice.
        if (SubscriptionUtils.isActive(pictureSubscription)) {
            return;
        }

        pictureSubscription = userRepository.editProfile(pictureUpload)
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    // Cleared on termination so that the next save can go through.
                    pictureSubscription = null;
                }
            }).compose(schedulers.<User>getTransformer())
            .subscribe(new BaseErrorSubscriber<User>(this) {
                @Override
                public void notifyError(Throwable throwable, ApiError apiError) {
                    super.notifyError(throwable, apiError);

                    view.showUpdateError(apiError);
                }

                @Override
                public void onNext(User user) {
                    // Unlike loadProfile, success is reported for each emitted user, and this
                    // subscriber adds no completion handling.
                    view.showUpdateSuccess(user);
                }

            });
    }

}

/*
 * Runs the settings screen's three server calls: loading user options, updating the
 * private-message push setting, and signing out. Each call keeps its own Subscription field, skips
 * a new request while that one is active, and clears the field when the stream terminates. detach
 * cancels all three. Results and errors go to the SettingsView given to attachView, which must be
 * set before any callback fires.
 */
package com.elbelia.fjb.features.settings;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.core.TopicSubscriber;
import app.error.BaseErrorSubscriber;
import app.feed.Pair;
import app.injection.AuthRepository;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import forum.param.NotificationParam;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class SettingsPresenterImpl extends DefaultErrorHandler implements SettingsPresenter {

    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository userRepository;
    private final AuthRepository authRepository;
    private final TopicSubscriber topicSubscriber;

    private SettingsView view;

    /**
     * Each of these is non-null only while its request runs, and the guard in the matching method
     * reads it.
     */
    private Subscription signOutSubscription;
    private Subscription loadSubscription;
    private Subscription privateMessageSubscription;

    @Inject
    public SettingsPresenterImpl(TransformerFactory schedulerProvider,
                                 PhonePostRepository userRepository,
                                 AuthRepository authRepository,
                                 TopicSubscriber topicSubscriber) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.authRepository = authRepository;
        this.topicSubscriber = topicSubscriber;
    }

    /**
     * Builds a request that sets only the push private-message flag.
     */
    private NotificationParam buildPrivateMessageRequest(boolean enabled) {
        return new NotificationParam.Builder()
                .setPushPmNotification(enabled)
                .build();
    }

    /**
     * Called from doAfterTerminate so that the next loadSettings can start.
     */
    private void clearLoadSubscription() {
        loadSubscription = null;
    }

    @Override
    public void detach() {
        // Unsubscribes whichever of the three are running and leaves the view reference in place.
        SubscriptionUtils.unsubscribeAll(
                signOutSubscription,
                loadSubscription,
                privateMessageSubscription);
    }

    @Override
    public void attachView(SettingsView view) {
        this.view = view;
    }

    @Override
    public void setPrivateMessageEnabled(boolean enabled) {
        // A new toggle is dropped while an update runs, so its value is not sent.
        if (SubscriptionUtils.isActive(privateMessageSubscription)) {
            return;
        }

        NotificationParam request = buildPrivateMessageRequest(enabled);
        privateMessageSubscription = userRepository.updateNotificationSettings(request)
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        privateMessageSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the last response from onNext, which reaches the view only on
                    // completion.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The view is told first so it can roll back the switch, and then the base
                        // handler runs.
                        view.onPrivateMessageUpdateFailed(apiError);
                        super.notifyError(throwable, apiError);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        // The view receives the stored response only after the stream completes,
                        // and the base onCompleted runs afterwards.
                        view.onPrivateMessageUpdated(response);
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void loadSettings() {
        if (SubscriptionUtils.isActive(loadSubscription)) {
            return;
        }

        // The view gets onUserOptionLoaded for each emitted option and then onSettingsLoaded on
        // completion, in that order, so the switch is updated with the stored value.
        loadSubscription = userRepository.getUserOption()
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(() -> clearLoadSubscription())
                .subscribe(new BaseErrorSubscriber<UserOption>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The fragment resets its switch to disabled in response, and then the
                        // base handler runs.
                        view.onUserOptionFailed(apiError);
                        super.notifyError(throwable, apiError);
                    }

                    @Override
                    public void onNext(UserOption userOption) {
                        view.onUserOptionLoaded(userOption);
                    }

                    @Override
                    public void onCompleted() {
                        view.onSettingsLoaded();
                    }
                });
    }

    @Override
    public void signOut() {
        // A second sign-out tap while one is running is ignored.
        if (SubscriptionUtils.isActive(signOutSubscription)) {
            return;
        }

        // The Pair's second value is the success flag, and its first value goes to
        // topicSubscriber.unsubscribe.
        signOutSubscription = authRepository.logout()
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        signOutSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Pair<String, Boolean>>(this) {
                    private Pair<String, Boolean> result;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The view decides how to show the error, either with its own sign-out
                        // message or through handleError.
                        view.onSignOutFailed(throwable, apiError);
                    }

                    @Override
                    public void onNext(Pair<String, Boolean> result) {
                        // Keeps the last pair emitted, which is read when the stream completes.
                        this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // The first value goes to topicSubscriber only on success, and the view gets
                        // the flag either way.
                        if (result.getSecond()) {
                            topicSubscriber.unsubscribe(result.getFirst());
                        }
                        view.onSignOutResult(result.getSecond());
                    }
                });
    }
}

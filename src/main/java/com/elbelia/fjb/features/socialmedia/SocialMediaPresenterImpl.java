/*
 * Loads the user's social accounts and connects or disconnects an account when its row is tapped.
 * Tapping a connected account signs it out locally through LoginService and then calls the
 * repository's disconnect. Tapping an unconnected account starts the provider login; its outcome
 * comes back through the LoginListener callbacks and, on success, sends the token to the
 * repository's connect. Loading, connecting and disconnecting share one subscription field, so
 * only one request runs at a time. bindView must be called before anything else, because the
 * callbacks use view without a null check.
 */
package com.elbelia.fjb.features.socialmedia;

import android.content.Intent;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.SocialConnectResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.core.SocialPlatform;
import app.error.BaseErrorSubscriber;
import app.feed.SocialLogin;
import rx.functions.Action0;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import login.AuthResult;
import login.LoginHost;
import login.LoginListener;
import login.LoginService;

import rx.Observable;
import rx.Subscription;

import java.util.List;

import javax.inject.Inject;

public class SocialMediaPresenterImpl extends DefaultErrorHandler implements SocialMediaPresenter, LoginListener {
    private final TransformerFactory schedulers;
    private final PhonePostRepository phonePostRepository;
    private final LoginService loginService;

    /**
     * Set by bindView and not cleared anywhere in this class.
     */
    private SocialMediaView view;

    /**
     * Shared by all three request kinds. doAfterTerminate resets it to null, so an active,
     * non-null value means a request is running.
     */
    private Subscription subscription;

    @Inject
    public SocialMediaPresenterImpl(TransformerFactory schedulers,
                                    PhonePostRepository phonePostRepository,
                                    LoginService loginService) {
        this.schedulers = schedulers;
        this.phonePostRepository = phonePostRepository;
        this.loginService = loginService;
    }

    private void handleSocialLogin(Observable<SocialConnectResponse> observable, final SocialPlatform platform) {
        // When a request is already running, this connect is dropped and the progress message
        // shown by onSocialMediaClicked is hidden, so the user can tap again.
        if (SubscriptionUtils.isActive(subscription)) {
            view.setInProgress(false);
            return;
        }

        // doAfterTerminate clears the field only after completion or error, not after an
        // unsubscribe.
        subscription = observable.doAfterTerminate(new Action0() {
            @Override
            public void call() {
                subscription = null;
            }
        }).compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<SocialConnectResponse>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        // The base error handling runs first, before this screen's own cleanup.
                        super.notifyError(e, error);

                        if (platform == SocialPlatform.FACEBOOK) {
                            loginService.cancelTwitterAuth();
                        } else if (platform == SocialPlatform.TWITTER) {
                            loginService.cancelTwitterAuth();
                        } else if (platform == SocialPlatform.GOOGLE) {
                            loginService.signOutGoogle();
                        }

                        // For every platform, the progress message is then hidden and the error
                        // message is shown.
                        view.setInProgress(false);
                        view.showError(error.getMessage());
                    }

                    @Override
                    public void onNext(SocialConnectResponse response) {
                        view.setInProgress(false);
                        loadSocialMedia();

                        // The event label is the platform's social media id, and the event is sent
                        // only after a successful connect.
                        view.trackEvent(R.string.socialmedia_ga_event_social_category,
                                R.string.socialmedia_ga_event_social_action_connect,
                                platform.getSocialMediaId());
                    }
                });
    }

    private void handleSocialDisconnect(Observable<BaseResponse> observable, final SocialPlatform platform) {
        if (SubscriptionUtils.isActive(subscription)) {
            view.setInProgress(false);
            return;
        }

        subscription = observable.doAfterTerminate(new Action0() {
            @Override
            public void call() {
                subscription = null;
            }
        }).compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        super.notifyError(e, error);

                        view.setInProgress(false);
                        view.showError(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.setInProgress(false);
                        // A response can arrive without an error yet still report failure. Its
                        // result text is then shown as the error and the list is not reloaded.
                        if (response.isSuccess()) {
                            loadSocialMedia();
                        } else {
                            view.showError(response.getResult());
                        }

                        // The disconnect event is tracked whether or not the response reported
                        // success.
                        view.trackEvent(R.string.socialmedia_ga_event_social_category,
                                R.string.socialmedia_ga_event_social_action_disconnect,
                                platform.getSocialMediaId());
                    }
                });
    }

    @Override
    public void onLoginCancelled() {
        view.setInProgress(false);
    }

    /* Presenter Contract */

    @Override
    public void onSocialMediaClicked(SocialMediaVM loginStatus) {
        // Progress is shown before branching. The connect and disconnect paths below hide it again
        // when they finish, fail, are cancelled, or are refused because a request is running.
        view.setInProgress(true);

        SocialPlatform platform = loginStatus.getSocialMediaType();
        switch (platform) {
            case FACEBOOK:
                // A connected account is signed out locally first and then disconnected on the
                // server. For an unconnected one only the provider login starts, and the connect
                // request follows in the matching result callback.
                if (loginStatus.isConnected()) {
                    loginService.logOutFacebook();
                    handleSocialDisconnect(phonePostRepository.disconnectFacebook(), platform);
                } else {
                    loginService.loginWithFacebook();
                }
                break;

            case TWITTER:
                if (loginStatus.isConnected()) {
                    loginService.cancelTwitterAuth();
                    handleSocialDisconnect(phonePostRepository.disconnectTwitter(), platform);
                } else {
                    loginService.loginWithTwitter();
                }
                break;

            case GOOGLE:
                if (loginStatus.isConnected()) {
                    loginService.signOutGoogle();
                    handleSocialDisconnect(phonePostRepository.disconnectGoogle(), platform);
                } else {
                    loginService.loginWithGoogle();
                }
                break;

            default:
                // no op
                break;
        }
    }

    @Override
    public void attachView(LoginHost loginHost) {
        // Registers the host together with this presenter as listener, so provider results arrive
        // in the LoginListener methods below.
        loginService.attach(loginHost, this);
    }

    @Override
    public void loadSocialMedia() {
        // The load is silently skipped while any request is running, including a connect or
        // disconnect.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        view.showLoading(true);

        subscription = phonePostRepository.fetchSocialLogins()
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                }).compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<List<SocialLogin>>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        super.notifyError(e, error);

                        view.showLoading(false);
                        view.showError(error.getMessage());
                    }

                    @Override
                    public void onNext(List<SocialLogin> connections) {
                        view.showLoading(false);

                        // The list reaches the view as SocialLogin objects and the fragment wraps
                        // them for display. The screen is tracked on each successful load, so
                        // every refresh counts again.
                        view.showSocialMediaList(connections);
                        view.trackScreen(R.string.socialmedia_ga_screen);
                    }
                });
    }

    @Override
    public void detachView() {
        // Stops any running request, so its callbacks no longer reach the view.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void bindView(SocialMediaView view) {
        this.view = view;
    }

    /* End of Presenter Contract */

    /*
     * Login Listener
     */

    @Override
    public void onSignInCancelled() {
        // Like onLoginCancelled, this only hides progress and makes no request.
        view.setInProgress(false);
    }

    @Override
    public void onFacebookResult(AuthResult authResult) {
        // On success the provider token goes to the server connect. On failure the provider's
        // message is shown and progress ends.
        if (authResult.isSuccess()) {
            Observable<SocialConnectResponse> connect = phonePostRepository.connectFacebook(authResult.getToken());
            handleSocialLogin(connect, SocialPlatform.FACEBOOK);
        } else {
            view.setInProgress(false);
            view.showError(authResult.getErrorMessage());
        }
    }

    @Override
    public void onTwitterResult(AuthResult authResult) {
        if (authResult.isSuccess()) {
            // Twitter's connect needs both the token and the secret.
            Observable<SocialConnectResponse> connect = phonePostRepository.connectTwitter(authResult.getToken(), authResult.getSecret());
            handleSocialLogin(connect, SocialPlatform.TWITTER);
        } else {
            view.setInProgress(false);
            view.showError(authResult.getErrorMessage());
        }
    }

    @Override
    public void onGoogleConnectionFailed(AuthResult authResult) {
        // A Google connection failure ends the flow without any request.
        view.setInProgress(false);
        view.showError(authResult.getErrorMessage());
    }

    @Override
    public void onGoogleSignInResult(AuthResult authResult) {
        if (authResult.isSuccess()) {
            Observable<SocialConnectResponse> observable = phonePostRepository.connectGoogle(authResult.getToken());
            handleSocialLogin(observable, SocialPlatform.GOOGLE);
        } else {
            view.setInProgress(false);
            view.showError(authResult.getErrorMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LoginService receives the activity result so it can complete a provider login started
        // earlier.
        loginService.onActivityResult(requestCode, resultCode, data);
    }

    /* End of Login Listener */
}

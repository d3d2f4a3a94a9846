/*
 * Runs credential and social logins and reports the outcome to a SignInView. Social logins go
 * through LoginService, which calls back into this class as a LoginListener with a token. The
 * token, or the credentials, then become an AuthResponse request from AuthRepository. Every
 * request passes through subscribeLogin, which allows only one request at a time, updates a stored
 * count from address summaries after the response, and ends in onSignInSuccess or onSignInFailed
 * with the platform that was used. Errors go to the base error handler before the view is told.
 */
package com.elbelia.fjb.features.signin;

import android.content.Intent;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.core.SocialPlatform;
import app.core.UserPreferences;
import app.error.BaseErrorSubscriber;
import app.feed.Chip;
import app.injection.AddressRepository;
import app.injection.AuthRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import login.AuthResult;
import login.LoginHost;
import login.LoginListener;
import login.LoginService;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Func1;

import rx.Subscription;
import rx.Observable;

public class SignInPresenterImpl extends DefaultErrorHandler implements SignInPresenter, LoginListener {

    private final TransformerFactory schedulers;
    private final AuthRepository repository;
    private final AddressRepository addressRepository;
    private final UserPreferences preferences;
    private final LoginService socialLogin;

    /**
     * Non-null while a login request is running. It is cleared when the request terminates, which
     * lets the next subscribeLogin call through.
     */
    private Subscription subscription;
    private SignInView view;

    @Inject
    public SignInPresenterImpl(TransformerFactory schedulers,
                               AuthRepository repository,
                               AddressRepository addressRepository,
                               UserPreferences preferences,
                               LoginService socialLogin) {
        this.schedulers = schedulers;
        this.repository = repository;
        this.addressRepository = addressRepository;
        this.preferences = preferences;
        this.socialLogin = socialLogin;
    }

    private void subscribeLogin(Observable<AuthResponse> observable, final SocialPlatform socialPlatform) {
        // A login started while another is active is dropped without any callback; the view only
        // hears the outcome of the running request.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = observable
                // Save the last tab index
                .map(new Func1<AuthResponse, AuthResponse>() {
                    @Override
                    public AuthResponse call(AuthResponse authResponse) {
                        // The stored value is the fallback when the summaries cannot be loaded.
                        int lastTab = preferences.getNotificationCount();

                        // Blocks inside the map until the summaries arrive. An error becomes null,
                        // so a failed load keeps the stored value instead of failing the sign-in.
                        final List<Chip> addressList = addressRepository.loadNotificationSummaries()
                                .onErrorReturn(new Func1<Throwable, List<Chip>>() {
                                    @Override
                                    public List<Chip> call(Throwable throwable) {
                                        return null;
                                    }
                                })
                                .toBlocking().single();


                        if (addressList != null) {
                            // For example, chips with position 1 and priority 2, and position 3
                            // and priority 0, give 1+2+3+0 = 6, which replaces the stored value.
                            lastTab = sumItems(addressList);
                        }

                        preferences.setNotificationCount(lastTab);

                        return authResponse;
                    }
                })
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared after both completion and error, so later logins are accepted.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<AuthResponse>(this) {
                    @Override
                    public void onCompleted() {
                        // Success is reported from onCompleted, after the stream ends; onNext
                        // ignores the response itself.
                        view.onSignInSuccess();
                    }

                    @Override
                    public void onNext(AuthResponse authResponse) {

                    }

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        // Base error handling runs first. The view then receives the ApiError and
                        // the platform, so it can sign out of that platform.
                        super.notifyError(e, apiError);
                        view.onSignInFailed(apiError, socialPlatform);
                    }
                });
    }

    /**
     * Adds the position and priority of every chip; an empty list gives 0.
     */
    private int sumItems(List<Chip> list) {
        int sum = 0;
        for (Chip b : list)
            sum += b.getPosition() + b.getPriority();
        return sum;
    }

    @Override
    public void attachSocialView(LoginHost host) {
        // Registers this presenter as the listener that receives social login results for the
        // host.
        socialLogin.attach(host, this);
    }

    @Override
    public void attachView(SignInView signInView) {
        this.view = signInView;
    }

    @Override
    public void logoutFacebook() {
        socialLogin.logOutFacebook();
    }

    @Override
    public void logoutGoogle() {
        socialLogin.signOutGoogle();
    }

    @Override
    public void logoutTwitter() {
        socialLogin.cancelTwitterAuth();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        socialLogin.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void loginWithCredentials(String username, String password, String uuid) {
        // Only the username is trimmed. The ELBELIA tag means a failure signs out of no social
        // platform.
        subscribeLogin(repository.loginWithPassword(username.trim(), password, uuid), SocialPlatform.ELBELIA);
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loginWithFacebook() {
        socialLogin.loginWithFacebook();
    }

    @Override
    public void loginWithGoogle() {
        socialLogin.loginWithGoogle();
    }

    public void signInWithFacebook(String fbToken) {
        subscribeLogin(repository.loginWithFacebook(fbToken), SocialPlatform.FACEBOOK);
    }

    public void signInWithGoogle(String googleToken) {
        subscribeLogin(repository.loginWithGoogle(googleToken), SocialPlatform.GOOGLE);
    }

    public void signInWithTwitter(String token, String tokenSecret) {
        subscribeLogin(repository.loginWithTwitter(token, tokenSecret), SocialPlatform.TWITTER);
    }

    @Override
    public void onFacebookResult(AuthResult authResult) {
        // On success, the platform token starts the server login. On failure, loading is cleared
        // and the result's own message is shown.
        if (authResult.isSuccess()) {
            signInWithFacebook(authResult.getToken());
        } else {
            view.setLoading(false);
            view.showError(authResult.getErrorMessage());
        }
    }

    @Override
    public void loginWithTwitter() {
        socialLogin.loginWithTwitter();
    }

    @Override
    public void onLoginCancelled() {
        // A cancellation only clears loading and shows no error, the same as onSignInCancelled.
        view.setLoading(false);
    }

    @Override
    public void onGoogleConnectionFailed(AuthResult authResult) {
        view.showError(authResult.getErrorMessage());
    }

    @Override
    public void onGoogleSignInResult(AuthResult authResult) {
        if (authResult.isSuccess()) {
            signInWithGoogle(authResult.getToken());
        } else {
            view.setLoading(false);
            // A Google failure shows a generic string resource rather than the result's message.
            view.showErrorResource(R.string.general_error_message);
        }
    }

    @Override
    public void onTwitterResult(AuthResult authResult) {
        if (authResult.isSuccess()) {
            signInWithTwitter(authResult.getToken(), authResult.getSecret());
        } else {
            view.setLoading(false);
            view.showError(authResult.getErrorMessage());
        }
    }

    @Override
    public void onSignInCancelled() {
        view.setLoading(false);
    }
}

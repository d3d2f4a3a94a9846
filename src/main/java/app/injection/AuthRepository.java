/*
 * Wraps the authentication calls of app.repository.AuthRepository so that each returned Observable
 * runs an injected error action when it fails. The calls cover the one-time-password request,
 * password and social logins, logout, verification and sign-up. The action is fetched from
 * errorActionProvider at the moment each method is called, not when the error happens. In RxJava
 * 1, doOnError only observes a failure, so the error still reaches the subscriber after the action
 * has run.
 */
package app.injection;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.DefaultResponse;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.core.data.model.response.RegisterResponse;

import app.feed.Pair;

import rx.functions.Action1;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import app.model.Tier;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to one call on app.repository.AuthRepository and
 * applies doOnError(errorActionProvider.get()).
 */
public class AuthRepository {

    private final app.repository.AuthRepository authRepository;
    /**
     * The Action1 type comes from RxJava 1, which fits the rx.Observable streams that the delegate
     * returns.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public AuthRepository(app.repository.AuthRepository authRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider,
                          SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.authRepository = authRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<OtpResponse> requestOtp(Tier tier) {
        return authRepository.requestOtp(tier)
                .doOnError(errorActionProvider.get());
    }

    /**
     * The three Strings are passed in this order. Swapping password and device id still compiles,
     * because all of them are Strings.
     */
    public Observable<AuthResponse> loginWithPassword(String username, String password, String deviceId) {
        return authRepository.loginWithPassword(username, password, deviceId)
                .doOnError(errorActionProvider.get());
    }

    /**
     * The social logins differ only in their credentials. Facebook and Google take one token, and
     * Twitter takes a token and a secret, in that order.
     */
    public Observable<AuthResponse> loginWithFacebook(String accessToken) {
        return authRepository.loginWithFacebook(accessToken)
                .doOnError(errorActionProvider.get());
    }

    public Observable<AuthResponse> loginWithGoogle(String token) {
        return authRepository.loginWithGoogle(token)
                .doOnError(errorActionProvider.get());
    }

    public Observable<AuthResponse> loginWithTwitter(String token, String secret) {
        return authRepository.loginWithTwitter(token, secret)
                .doOnError(errorActionProvider.get());
    }

    public Observable<Pair<String, Boolean>> logout() {
        return authRepository.logout()
                .doOnError(errorActionProvider.get());
    }

    public Observable<DefaultResponse> requestVerification(){
        return authRepository.requestVerification()
                .doOnError(errorActionProvider.get());
    }

    /**
     * signUp yields a RegisterResponse, while the login methods yield an AuthResponse.
     */
    public Observable<RegisterResponse> signUp(SignUpPostForm signUpPostForm){
        return authRepository.signUp(signUpPostForm)
                .doOnError(errorActionProvider.get());
    }

}

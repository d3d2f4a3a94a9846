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
 * applies doOnError(scheduler.get()).
 */
public class AuthRepository {

    /**
     * Fully qualified because this class reuses the simple name AuthRepository.
     */
    private final app.repository.AuthRepository service;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public AuthRepository(app.repository.AuthRepository service, SchedulerProvider<Action1<Throwable>> scheduler,
                          SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.service = service;
        this.scheduler = scheduler;
    }

    public Observable<OtpResponse> requestOtp(Tier tier) {
        return service.requestOtp(tier)
                .doOnError(scheduler.get());
    }

    /**
     * The three Strings are passed in this order. Swapping password and device id still compiles,
     * because all of them are Strings.
     */
    public Observable<AuthResponse> loginWithPassword(String username, String password, String deviceId) {
        return service.loginWithPassword(username, password, deviceId)
                .doOnError(scheduler.get());
    }

    public Observable<AuthResponse> loginWithFacebook(String accessToken) {
        return service.loginWithFacebook(accessToken)
                .doOnError(scheduler.get());
    }

    public Observable<AuthResponse> loginWithGoogle(String token) {
        return service.loginWithGoogle(token)
                .doOnError(scheduler.get());
    }

    public Observable<AuthResponse> loginWithTwitter(String token, String secret) {
        return service.loginWithTwitter(token, secret)
                .doOnError(scheduler.get());
    }

    public Observable<Pair<String, Boolean>> logout() {
        return service.logout()
                .doOnError(scheduler.get());
    }

    public Observable<DefaultResponse> requestVerification(){
        return service.requestVerification()
                .doOnError(scheduler.get());
    }

    public Observable<RegisterResponse> signUp(SignUpPostForm signUpPostForm){
        return service.signUp(signUpPostForm)
                .doOnError(scheduler.get());
    }

}

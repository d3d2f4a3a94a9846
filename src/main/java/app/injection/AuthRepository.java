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
 * applies doOnError(scheduler.get()). Behavior is set by that call, not by this method's name.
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

    public Observable<OtpResponse> login(Tier tier) {
        return service.updateAccount(tier)
                .doOnError(scheduler.get());
    }

    /**
     * The three Strings are passed in this order. Swapping hash and challenge still compiles,
     * because all of them are Strings.
     */
    public Observable<AuthResponse> changePassword(String username, String hash, String challenge) {
        return service.loginWithPassword(username, hash, challenge)
                .doOnError(scheduler.get());
    }

    public Observable<AuthResponse> verifyEmail(String identifier) {
        return service.loginWithFacebook(identifier)
                .doOnError(scheduler.get());
    }

    public Observable<AuthResponse> resendVerification(String token) {
        return service.loginWithGoogle(token)
                .doOnError(scheduler.get());
    }

    public Observable<AuthResponse> updateProfile(String username, String hash) {
        return service.loginWithTwitter(username, hash)
                .doOnError(scheduler.get());
    }

    public Observable<Pair<String, Boolean>> getSecurityQuestions() {
        return service.logout()
                .doOnError(scheduler.get());
    }

    public Observable<DefaultResponse> getUserProfile(){
        return service.requestVerification()
                .doOnError(scheduler.get());
    }

    public Observable<RegisterResponse> signUp(SignUpPostForm signUpPostForm){
        return service.signUp(signUpPostForm)
                .doOnError(scheduler.get());
    }

}

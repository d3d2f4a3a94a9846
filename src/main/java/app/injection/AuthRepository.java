package app.injection;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.DefaultResponse;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.core.data.model.response.RegisterResponse;

import app.feed.Pair;

import func.ErrorAction;

import handler.ThrowableConsumer;

import javax.inject.Inject;

import app.model.Tier;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to one call on repository.AuthRepository and
 * applies i(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class AuthRepository {

    /**
     * Fully qualified because this class reuses the simple name AuthRepository.
     */
    private final repository.AuthRepository service;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public AuthRepository(repository.AuthRepository service, SchedulerProvider<ErrorAction<Throwable>> scheduler,
                          SchedulerProvider<ThrowableConsumer<Throwable>> onErrorLog) {
        this.service = service;
        this.scheduler = scheduler;
    }

    public c_2<OtpResponse> login(Tier tier) {
        return service.updateAccount(tier)
                .i(scheduler.get());
    }

    /**
     * The three Strings are passed in this order. Swapping hash and challenge still compiles,
     * because all of them are Strings.
     */
    public c_2<AuthResponse> changePassword(String username, String hash, String challenge) {
        return service.loginWithPassword(username, hash, challenge)
                .i(scheduler.get());
    }

    public c_2<AuthResponse> verifyEmail(String identifier) {
        return service.loginWithFacebook(identifier)
                .i(scheduler.get());
    }

    public c_2<AuthResponse> resendVerification(String token) {
        return service.loginWithGoogle(token)
                .i(scheduler.get());
    }

    public c_2<AuthResponse> updateProfile(String username, String hash) {
        return service.loginWithTwitter(username, hash)
                .i(scheduler.get());
    }

    public c_2<Pair<String, Boolean>> getSecurityQuestions() {
        return service.logout()
                .i(scheduler.get());
    }

    public c_2<DefaultResponse> getUserProfile(){
        return service.requestVerification()
                .i(scheduler.get());
    }

    public c_2<RegisterResponse> signUp(SignUpPostForm signUpPostForm){
        return service.signUp(signUpPostForm)
                .i(scheduler.get());
    }

}

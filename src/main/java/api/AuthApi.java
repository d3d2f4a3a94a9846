/*
 * Declares sign-up, login, logout and verification calls. Each call returns an RxJava 1 Observable
 * that the caller subscribes to, and every method and parameter here is marked @NotNull.
 */
package api;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.DefaultResponse;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.core.data.model.response.RegisterResponse;
import app.model.Tier;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public interface AuthApi {

    @NotNull
    Observable<RegisterResponse> register(@NotNull final SignUpPostForm postForm);

    /**
     * Username, password and OTP are all Strings passed by position, so swapping them still
     * compiles.
     */
    @NotNull
    Observable<AuthResponse> login(@NotNull final String username, @NotNull final String password,
            @NotNull final String otp);

    @NotNull
    Observable<AuthResponse> loginWithFacebook(@NotNull final String token);

    @NotNull
    Observable<AuthResponse> loginWithGoogle(@NotNull final String token);

    /**
     * Twitter needs both the token and its secret, unlike the single-token Facebook and Google
     * logins.
     */
    @NotNull
    Observable<AuthResponse> loginWithTwitter(@NotNull final String token,
            @NotNull final String tokenSecret);

    /**
     * Emits a Boolean rather than a response object, unlike the other calls here.
     */
    @NotNull
    Observable<Boolean> logout();

    @NotNull
    Observable<DefaultResponse> requestVerificationCode();

    /**
     * The OTP request is keyed by Tier rather than by a token string.
     */
    @NotNull
    Observable<OtpResponse> requestOtp(@NotNull final Tier tier);

}

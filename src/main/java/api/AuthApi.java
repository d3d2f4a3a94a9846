package api;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.DefaultResponse;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.core.data.model.response.RegisterResponse;
import app.model.Tier;

import org.jetbrains.annotations.NotNull;

import rx.c_2;

public interface AuthApi {

    @NotNull
    c_2<RegisterResponse> register(@NotNull final SignUpPostForm postForm);

    @NotNull
    c_2<AuthResponse> login(@NotNull final String username, @NotNull final String password,
            @NotNull final String otp);

    @NotNull
    c_2<AuthResponse> loginWithFacebook(@NotNull final String token);

    @NotNull
    c_2<AuthResponse> loginWithGoogle(@NotNull final String token);

    @NotNull
    c_2<AuthResponse> loginWithTwitter(@NotNull final String token,
            @NotNull final String tokenSecret);

    @NotNull
    c_2<Boolean> logout();

    @NotNull
    c_2<DefaultResponse> requestVerificationCode();

    /**
     * The refresh is keyed by Tier rather than by a token string.
     */
    @NotNull
    c_2<OtpResponse> refreshToken(@NotNull final Tier tier);

}

/*
 * Implements the authentication gateway by forwarding registration, password and social logins,
 * logout, sign-up verification codes and OTP requests to the injected API clients. Each method
 * returns the client's Observable, usually after composing the shared HTTP error transformer onto
 * it. Logout also narrows its response to a success flag.
 */
package app.data.repository

import api.AuthApi
import app.model.Tier
import com.elbelia.core.data.api.AuthenticationApi
import com.elbelia.core.data.api.CognitoApi
import com.elbelia.core.data.api.OtpApi
import com.elbelia.core.data.api.SignUpApi
import com.elbelia.core.data.model.form.SignUpPostForm
import com.elbelia.core.data.model.response.AuthResponse
import com.elbelia.core.data.model.response.DefaultResponse
import com.elbelia.core.data.model.response.LogoutResponse
import com.elbelia.core.data.model.response.OtpResponse
import com.elbelia.core.data.model.response.RegisterResponse
import com.elbelia.core.enums.VerificationType
import javax.inject.Inject
import rx.Observable

/**
 * Most calls pass through httpExceptionMapper so HTTP failures arrive as mapped exceptions; logout
 * and requestOtp emit the API's errors unchanged.
 */
class AuthRepositoryImpl @Inject constructor(
    private val authenticationApi: AuthenticationApi,
    private val signUpApi: SignUpApi,
    private val otpApi: OtpApi,
    private val cognitoApi: CognitoApi,
    private val httpExceptionMapper: HttpExceptionMapper
) : AuthApi {
    /**
     * Logout emits only this flag, so callers never see the rest of the logout response.
     */
    private fun toLogoutStatus(response: LogoutResponse) = response.isSuccess

    override fun register(form: SignUpPostForm): Observable<RegisterResponse> {
        // Only the form's username, password and identifier reach the sign-up call.
        return signUpApi.signUp(form.username, form.password, form.identifier)
            .compose(httpExceptionMapper.getComposer())
    }

    override fun login(
        usernameOrEmail: String,
        password: String,
        uniqueDeviceId: String
    ): Observable<AuthResponse> {
        // The device id travels with the credentials in the same request.
        return authenticationApi.login(usernameOrEmail, password, uniqueDeviceId)
            .compose(httpExceptionMapper.getComposer())
    }

    /**
     * Social logins forward only the provider's token, or token and secret for Twitter, and share
     * login's error mapping.
     */
    override fun loginWithFacebook(accessToken: String): Observable<AuthResponse> {
        return authenticationApi.loginWithFacebook(accessToken)
            .compose(httpExceptionMapper.getComposer())
    }

    override fun loginWithGoogle(idToken: String): Observable<AuthResponse> {
        return authenticationApi.loginWithGoogle(idToken)
            .compose(httpExceptionMapper.getComposer())
    }

    override fun loginWithTwitter(
        oauthToken: String,
        oauthTokenSecret: String
    ): Observable<AuthResponse> {
        return authenticationApi.loginWithTwitter(oauthToken, oauthTokenSecret)
            .compose(httpExceptionMapper.getComposer())
    }

    override fun logout(): Observable<Boolean> {
        return authenticationApi.logout()
            .map { toLogoutStatus(it) }
    }

    override fun requestVerificationCode(): Observable<DefaultResponse> {
        return signUpApi.requestVerificationCode()
            .compose(httpExceptionMapper.getComposer())
    }

    override fun requestOtp(otpPostForm: Tier): Observable<OtpResponse> {
        // USER and PHONE types add the tier's label as a second argument, and any other type sends
        // only its action. For example, a PHONE tier calls getOtp(type.action, label).
        return if (otpPostForm.type == VerificationType.USER || otpPostForm.type == VerificationType.PHONE) {
            otpApi.getOtp(otpPostForm.type.action, otpPostForm.label)
        } else {
            otpApi.getOtp(otpPostForm.type.action)
        }
    }
}

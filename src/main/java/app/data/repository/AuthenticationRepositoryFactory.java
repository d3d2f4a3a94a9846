/*
 * Builds AuthRepositoryImpl instances from five javax.inject providers. The constructor or the
 * static create stores the providers, and each get call pulls one value from every provider and
 * hands them to newInstance, which calls the AuthRepositoryImpl constructor. Callers that already
 * hold the five dependencies can call newInstance directly and skip the providers.
 */
package app.data.repository;

import com.elbelia.core.data.api.AuthenticationApi;
import com.elbelia.core.data.api.CognitoApi;
import com.elbelia.core.data.api.OtpApi;
import com.elbelia.core.data.api.SignUpApi;

import javax.inject.Provider;

public final class AuthenticationRepositoryFactory implements Provider<AuthRepositoryImpl> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<SignUpApi> signUpApiProvider;

  private final Provider<OtpApi> otpApiProvider;

  private final Provider<CognitoApi> cognitoApiProvider;

  /**
   * Despite its name, this provider supplies the HttpExceptionMapper, which becomes the fifth and
   * last constructor argument of AuthRepositoryImpl.
   */
  private final Provider<HttpExceptionMapper> profileDependencyProvider;

  public AuthenticationRepositoryFactory(Provider<AuthenticationApi> authenticationApiProvider,
      Provider<SignUpApi> signUpApiProvider, Provider<OtpApi> otpApiProvider,
      Provider<CognitoApi> cognitoApiProvider,
      Provider<HttpExceptionMapper> profileDependencyProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
    this.signUpApiProvider = signUpApiProvider;
    this.otpApiProvider = otpApiProvider;
    this.cognitoApiProvider = cognitoApiProvider;
    this.profileDependencyProvider = profileDependencyProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each provider is asked once per call, in constructor order, so two calls build two separate
    // repositories unless a provider returns a shared value.
    return newInstance(authenticationApiProvider.get(), signUpApiProvider.get(), otpApiProvider.get(), cognitoApiProvider.get(), profileDependencyProvider.get());
  }

  public static AuthenticationRepositoryFactory create(
      Provider<AuthenticationApi> authenticationApiProvider, Provider<SignUpApi> signUpApiProvider,
      Provider<OtpApi> otpApiProvider, Provider<CognitoApi> cognitoApiProvider,
      Provider<HttpExceptionMapper> profileDependencyProvider) {
    // Static counterpart of the constructor with the same parameter order; no provider is read
    // until get runs.
    return new AuthenticationRepositoryFactory(authenticationApiProvider, signUpApiProvider, otpApiProvider, cognitoApiProvider, profileDependencyProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthenticationApi authenticationApi,
      SignUpApi signUpApi, OtpApi otpApi, CognitoApi cognitoApi,
      HttpExceptionMapper httpExceptionMapper) {
    return new AuthRepositoryImpl(authenticationApi, signUpApi, otpApi, cognitoApi, httpExceptionMapper);
  }
}

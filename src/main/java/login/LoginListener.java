/*
 * Receives SocialLoginService outcomes: Facebook, Twitter and Google results as AuthResult, with
 * separate callbacks for login and sign-in cancellation.
 */
package login;

public interface LoginListener {
    void onLoginCancelled();

    void onFacebookResult(AuthResult authResult);

    void onSignInCancelled();

    void onTwitterResult(AuthResult authResult);

    void onGoogleConnectionFailed(AuthResult authResult);

    void onGoogleSignInResult(AuthResult authResult);
}

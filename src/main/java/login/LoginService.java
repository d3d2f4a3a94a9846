package login;

import android.content.Intent;

/**
 * Service to handle authentication via social media.
 *
 */
public interface LoginService {
    /**
     * Begins an Facebook auth request.
     * The result will be delivered to {@link LoginListener#onFacebookResult(AuthResult)}.
     *
     */
    void loginWithFacebook();

    /**
     * Signs out from Facebook.
     *
     */
    void logOutFacebook();

    /**
     * Begins an Twitter auth request.
     * The result will be delivered to {@link LoginListener#onTwitterResult(AuthResult)}.
     *
     */
    void loginWithTwitter();

    /**
     * Begins an Google auth request.
     * The result will be delivered to {@link LoginListener#onGoogleSignInResult(AuthResult)}.
     *
     */
    void loginWithGoogle();

    /**
     * Signs out from Google.
     *
     */
    void signOutGoogle();

    /**
     * Cancels Twitter auth request.
     *
     */
    void cancelTwitterAuth();

    /**
     * Attach the service to a host/provider.
     *
     * @param host     the auth host
     * @param listener the auth listener
     */
    void attach(LoginHost host, LoginListener listener);

    /**
     * Handles result delivered from activity/fragment.
     * Forwards it to Facebook and Twitter and handles the Google sign-in result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param intent      the result data
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}

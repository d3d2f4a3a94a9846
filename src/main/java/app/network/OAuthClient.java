package app.network;

import oauth.signpost.exception.OAuthException;

import okhttp3.Request;

/**
 * Signs API requests with OAuth 1.0a: the app's consumer key and secret, and the token pair of the
 * current session (the guest pair while nobody is signed in).
 */
public interface OAuthClient {

    void setCredentials(String token, String tokenSecret);

    void setRefreshEnabled(boolean enabled);

    /**
     * Returns a builder of the request with its Authorization header added.
     */
    Request.Builder sign(Request request) throws OAuthException;
}

/*
 * OkHttp interceptor that logs each request URL and then replaces the request with a copy signed
 * by the OAuthClient before passing it down the chain.
 */
package app.network.headers;

import app.network.OAuthClient;

import java.io.IOException;

import logging.Logger;

import oauth.signpost.exception.OAuthException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OAuthSigningInterceptor implements Interceptor {

    private OAuthClient signer;

    public OAuthSigningInterceptor(OAuthClient signer) {
        this.signer = signer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.info("Retrofit %s", request.url().toString());
        try {
            request = signer.sign(request).build();
            return chain.proceed(request);
        } catch (OAuthException e) {
            // intercept may only throw IOException, so a signing failure is wrapped in one, which
            // fails the call.
            throw new IOException(e);
        }
    }
}

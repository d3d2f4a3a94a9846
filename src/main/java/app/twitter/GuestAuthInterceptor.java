/*
 * An OkHttp interceptor that reads the provider's current guest session on every request. When
 * that session has a token, it sends a copy of the request carrying the token headers; otherwise
 * it forwards the request unchanged.
 */
package app.twitter;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import v4.GuestSession;
import v4.SessionProvider;

public class GuestAuthInterceptor implements Interceptor {
    final SessionProvider sessionProvider;

    public GuestAuthInterceptor(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    static void addAuthHeaders(Request.Builder builder, GuestAuthToken token) {
        // header replaces any existing value, so token type "bearer" with access token "abc" gives
        // "bearer abc".
        builder.header("Authorization", token.getTokenType() + " " + token.getAccessToken());
        builder.header("x-guest-token", token.getGuestToken());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        GuestSession session = this.sessionProvider.getCurrentSession();
        // A session holding a token of another type throws ClassCastException at this cast.
        GuestAuthToken token = session == null ? null : (GuestAuthToken)session.getAuthToken();
        if (token != null) {
            Request.Builder requestBuilder = request.newBuilder();
            addAuthHeaders(requestBuilder, token);
            return chain.proceed(requestBuilder.build());
        } else {
            return chain.proceed(request);
        }
    }
}

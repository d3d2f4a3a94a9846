package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.AbstractOAuthConsumer;
import oauth.signpost.exception.OAuthException;
import oauth.signpost.http.HttpRequest;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * The OAuth client on signpost: HMAC-SHA1 signatures in the Authorization header. A blank token is
 * left out of the header, so requests without a session are signed by the consumer alone.
 */
public class OAuthClientImpl extends AbstractOAuthConsumer implements OAuthClient {

    private boolean refreshEnabled;

    public OAuthClientImpl(String consumerKey, String consumerSecret) {
        super(consumerKey, consumerSecret);
    }

    @Override
    public void setCredentials(String token, String tokenSecret) {
        setTokenWithSecret(token, tokenSecret);
    }

    /**
     * Kept as set; the client itself never refreshes tokens.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public Request.Builder sign(Request request) throws OAuthException {
        OkHttpRequestAdapter adapter = new OkHttpRequestAdapter(request);
        sign(adapter);
        return adapter.builder;
    }

    @Override
    protected HttpRequest wrap(Object request) {
        return new OkHttpRequestAdapter((Request) request);
    }

    /**
     * Lets signpost read an OkHttp request (URL, form body) and write its header into a builder.
     */
    private static final class OkHttpRequestAdapter implements HttpRequest {
        private final Request request;
        private final Request.Builder builder;

        OkHttpRequestAdapter(Request request) {
            this.request = request;
            this.builder = request.newBuilder();
        }

        @Override
        public String getMethod() {
            return request.method();
        }

        @Override
        public String getRequestUrl() {
            return request.url().toString();
        }

        @Override
        public void setRequestUrl(String url) {
            builder.url(url);
        }

        @Override
        public void setHeader(String name, String value) {
            builder.header(name, value);
        }

        @Override
        public String getHeader(String name) {
            return request.header(name);
        }

        @Override
        public Map<String, String> getAllHeaders() {
            Map<String, String> headers = new HashMap<>();
            for (String name : request.headers().names()) {
                headers.put(name, request.header(name));
            }
            return headers;
        }

        @Override
        public InputStream getMessagePayload() throws IOException {
            RequestBody body = request.body();
            if (body == null) {
                return null;
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.inputStream();
        }

        @Override
        public String getContentType() {
            RequestBody body = request.body();
            MediaType type = body == null ? null : body.contentType();
            return type == null ? null : type.toString();
        }

        @Override
        public Object unwrap() {
            return request;
        }
    }
}

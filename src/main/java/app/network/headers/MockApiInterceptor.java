/*
 * OkHttp interceptor that rewrites the URL of a request carrying a non-blank Mock-API header so
 * that it points at the mock host, keeping the path after baseUrl. Other requests go on unchanged.
 */
package app.network.headers;

import java.io.IOException;

import logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.StringUtils;

public class MockApiInterceptor implements Interceptor {
    private String baseUrl;

    public MockApiInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String mockApiValue = request.header("Mock-API");
        Logger.debug(mockApiValue);
        if (!StringUtils.isBlank(mockApiValue)) {
            String customApi = "https://mock-api.example/";
            // substring drops the first baseUrl.length() characters, so the URL must start with
            // baseUrl. For a 20-character baseUrl, apiName is the URL from index 20 onward.
            String apiName = request.url().toString().substring(baseUrl.length());
            customApi += apiName;
            Logger.debug("custom API : " + customApi);
            request = request.newBuilder().url(customApi).build();

            return chain.proceed(request);
        } else {
            return chain.proceed(request);
        }
    }
}

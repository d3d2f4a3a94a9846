/*
 * Immutable value holding three strings fixed at construction; nothing is validated or altered, so
 * nulls or empty values pass straight to whatever reads the getters.
 */
package app.feed;

/**
 * The API credentials and address the application starts with: the OAuth consumer key and secret,
 * and the client id, which is the URL the API client is built on.
 */
public class AppConfig {

    private final String apiKey;
    private final String apiSecret;
    private final String clientId;

    /**
     * Order is key, secret, client id; all three are Strings, so swapped arguments still compile.
     */
    public AppConfig(String apiKey, String apiSecret, String clientId) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.clientId = clientId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getClientId() {
        return clientId;
    }
}

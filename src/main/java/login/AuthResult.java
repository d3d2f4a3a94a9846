/*
 * Holds the outcome of one sign-in attempt: a success flag plus an optional token, secret and
 * error message, built through the nested builder and compared by value.
 */
package login;

import app.util.ObjectUtils;

public class AuthResult {
    private boolean success;
    private String token;
    private String secret;
    private String errorMessage;

    /**
     * Copies the builder's four fields, so later builder changes do not affect this instance.
     */
    public AuthResult(AuthResultBuilder builder) {
        this.success = builder.success;
        this.token = builder.token;
        this.secret = builder.secret;
        this.errorMessage = builder.errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an AuthResult.
        if (o == null || AuthResult.class != o.getClass()) return false;

        AuthResult that = (AuthResult) o;

        // All four fields must match; the string fields are compared through
        // ObjectUtils.safeEquals.
        if (success != that.success) return false;
        if (!ObjectUtils.safeEquals(token, that.token)) return false;
        if (!ObjectUtils.safeEquals(errorMessage, that.errorMessage)) return false;
        return ObjectUtils.safeEquals(secret, that.secret);

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, with null counting as 0. Example: success true with
        // all strings null gives 1, then 31, 961 and 29791.
        int result = (success ? 1 : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (secret != null ? secret.hashCode() : 0);
        result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        return result;
    }

    public static class AuthResultBuilder {
        private boolean success;
        private String token;
        private String secret;
        private String errorMessage;

        /**
         * Success is fixed here; token, secret and error message stay null unless their setters
         * are called.
         */
        public AuthResultBuilder(boolean success) {
            this.success = success;
        }

        public AuthResult build() {
            return new AuthResult(this);
        }

        public AuthResultBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public AuthResultBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public AuthResultBuilder setToken(String token) {
            this.token = token;
            return this;
        }
    }
}

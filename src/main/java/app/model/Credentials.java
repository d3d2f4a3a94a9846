/*
 * Carries a username and password pair built through CredentialsBuilder; equals and hashCode cover
 * both fields, so two instances match only when username and password both match under
 * ObjectUtils.safeEquals.
 */
package app.model;

import app.util.ObjectUtils;

public class Credentials {
    private String username;

    private String password;

    /**
     * Takes the values the builder holds at build time.
     */
    public Credentials(CredentialsBuilder builder) {
        this.username = builder.username;
        this.password = builder.password;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match rather than instanceof, so a subclass instance never equals a
        // Credentials.
        if (o == null || Credentials.class != o.getClass()) return false;

        Credentials that = (Credentials) o;

        if (!ObjectUtils.safeEquals(username, that.username))
            return false;
        return ObjectUtils.safeEquals(password, that.password);
    }

    @Override
    public int hashCode() {
        // Same field order as equals; a null field contributes 0, so both fields null gives 0.
        int result = username != null ? username.hashCode() : 0;
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("all")
    public static class CredentialsBuilder {
        private String username;
        private String password;

        public Credentials build() {
            return new Credentials(this);
        }

        public CredentialsBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public CredentialsBuilder setUsername(String username) {
            this.username = username;
            return this;
        }
    }
}

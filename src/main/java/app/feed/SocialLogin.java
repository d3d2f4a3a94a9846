/*
 * Holds a provider, a user name and two flags, and compares and hashes over all four. readPost has
 * no getter, yet it still decides equality, so two links that differ only in it are unequal.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.SocialProvider;

/**
 * The user's link to one social network: the provider, the user name there, whether the account
 * is connected (logged in) and whether the app may read posts with its token. The social media
 * screen shows these as connections.
 */
public class SocialLogin {
    private SocialProvider provider;
    private String user;
    private boolean login;
    private boolean readPost;

    public SocialLogin(SocialProvider provider, String user, boolean login, boolean readPost) {
        this.provider = provider;
        this.user = user;
        this.login = login;
        this.readPost = readPost;
    }

    /**
     * The provider's id ("facebook", "twitter", "google"), or null without a provider.
     */
    public String getPlatformName() {
        return provider != null ? provider.getId() : null;
    }

    public String getUsername() {
        return user;
    }

    public boolean isConnected() {
        return login;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SocialLogin.class != o.getClass()) return false;
        SocialLogin that = (SocialLogin) o;
        // provider is compared with ==, so two null providers match, and user goes through
        // ObjectUtils.safeEquals.
        return login == that.login && readPost == that.readPost && provider == that.provider
                && ObjectUtils.safeEquals(user, that.user);
    }

    @Override
    public int hashCode() {
        // A null provider adds 0, and each flag adds 1 or 0 after the running result is multiplied
        // by 31.
        int result = provider != null ? provider.hashCode() : 0;
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (login ? 1 : 0);
        result = 31 * result + (readPost ? 1 : 0);
        return result;
    }
}

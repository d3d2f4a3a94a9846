package com.elbelia.fjb.features.socialmedia;

import java.util.List;

import app.feed.SocialLogin;
import login.LoginHost;

/**
 * A view for {@link SocialMediaFragment}
 */
public interface SocialMediaView extends LoginHost {
    /**
     * Receives raw connections. The view maps them to view models.
     */
    void showSocialMediaList(List<SocialLogin> socialLoginStatuses);

    void showLoading(boolean enabled);

    void setInProgress(boolean inProgress);

    /**
     * Category and action are string resource ids. The label is passed through unchanged.
     */
    void trackEvent(int categoryResId, int actionResId, String label);

    void trackScreen(int screenResId);

    void showError(String errorMessage);
}

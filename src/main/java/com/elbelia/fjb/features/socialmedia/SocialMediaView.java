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
     * Title and message are string resource ids. The status is passed through unchanged.
     */
    void showDialog(int titleResId, int messageResId, String status);

    void trackScreen(int screenResId);

    void showError(String errorMessage);
}

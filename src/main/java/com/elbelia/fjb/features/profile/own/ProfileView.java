package com.elbelia.fjb.features.profile.own;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;

/**
 * View for the own profile screen
 */
public interface ProfileView {

    /**
     * Show when content available
     */
    void showContent();

    /**
     * Show error
     *
     * @param error API error
     */
    void showError(ApiError error);

    /**
     * Display profile related data
     *
     * @param user User to display
     */
    void showProfile(User user);

}

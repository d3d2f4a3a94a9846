/*
 * Callbacks the presenter uses to update the sign-in screen; extending LoginHost lets the same
 * object also serve as the social login host.
 */
package com.elbelia.fjb.features.signin;

import app.core.SocialPlatform;

import com.elbelia.core.data.model.ApiError;

import login.LoginHost;

public interface SignInView extends LoginHost {

    void showErrorResource(int errorResourceId);
    void onSignInSuccess();
    void setLoading(boolean loading);

    void onSignInFailed(ApiError apiError, SocialPlatform socialPlatform);
    void showError(String errorMessage);
}

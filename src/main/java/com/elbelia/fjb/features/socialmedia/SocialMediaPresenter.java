/*
 * Defines what the fragment drives on its presenter. bindView and detachView follow the view's
 * lifetime, attachView and onActivityResult wire up the login flow, and the remaining two start a
 * list load or a connect toggle.
 */
package com.elbelia.fjb.features.socialmedia;

import android.content.Intent;

import login.LoginHost;

/**
 * The presenter for {@link SocialMediaFragment}
 */
public interface SocialMediaPresenter {
    void bindView(SocialMediaView view);
    void detachView();

    void attachView(LoginHost loginHost);
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void loadSocialMedia();
    void onSocialMediaClicked(SocialMediaVM loginStatus);
}

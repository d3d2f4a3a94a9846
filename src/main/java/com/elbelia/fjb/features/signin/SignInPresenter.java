/*
 * Operations the sign-in fragment calls on its presenter: attach the social login host and the
 * view, start a credential or social login, sign out of a platform, forward activity results, and
 * release the running request.
 */
package com.elbelia.fjb.features.signin;

import android.content.Intent;

import login.LoginHost;

public interface SignInPresenter {

    void attachSocialView(LoginHost host);

    void attachView(SignInView signInView);

    void logoutFacebook();

    void logoutGoogle();

    void logoutTwitter();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void loginWithCredentials(String username, String password, String deviceId);

    void unsubscribe();

    void loginWithFacebook();

    void loginWithGoogle();

    void loginWithTwitter();
}

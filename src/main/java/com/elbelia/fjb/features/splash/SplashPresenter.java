/*
 * Starts the version check and ties it to a SplashView's lifetime.
 */
package com.elbelia.fjb.features.splash;

public interface SplashPresenter {
    void attachView(SplashView view);

    void detachView();

    void checkVersion();
}

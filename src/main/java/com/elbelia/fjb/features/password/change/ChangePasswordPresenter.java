/*
 * Contract the fragment drives: attach a view, request a change, then detach.
 */
package com.elbelia.fjb.features.password.change;

public interface ChangePasswordPresenter {

    void attachView(ChangePasswordView view);

    void detachView();

    void changePassword(String currentPassword, String newPassword, String repeatPassword);
}

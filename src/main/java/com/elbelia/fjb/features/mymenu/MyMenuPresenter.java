/*
 * Contract between the menu screen and its presenter: attach a view, load a user by id, detach.
 */
package com.elbelia.fjb.features.mymenu;

public interface MyMenuPresenter {
    void attachView(MyMenuView view);

    void detachView();

    void getUser(String userId);
}

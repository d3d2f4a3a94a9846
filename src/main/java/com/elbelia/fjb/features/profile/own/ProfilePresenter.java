package com.elbelia.fjb.features.profile.own;

/**
 * ProfileFragment attaches its view in onCreateView, detaches it in onDestroyView, and calls
 * getUser only between those two calls.
 */
public interface ProfilePresenter {

    /**
     * Attach view
     *
     * @param view View
     */
    void attachView(ProfileView view);

    /**
     * Detach view
     */
    void detachView();

    /**
     * Load the user with the given id
     *
     * @param userId id of the user
     */
    void getUser(String userId);

}

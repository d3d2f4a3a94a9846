/*
 * Attach-view, load-user-by-id and cancel calls for the other-profile screen.
 */
package com.elbelia.fjb.features.profile.other;

public interface OtherProfilePresenter {

    void attachView(OtherProfileView otherProfileView);

    void unsubscribe();

    void getUser(String userId);

}

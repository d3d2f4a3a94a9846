/*
 * Contract the fragment uses to attach itself, request a user's data, and stop work.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

public interface SellerReputationAndSpeedPresenter {
    void attachView(SellerReputationAndSpeedView view);
    void loadReputation(String userId);
    void unsubscribe();
}

package com.elbelia.fjb.features.trackshipping;

public interface TrackShippingPresenter{

    void setView(TrackShippingView view);

    void unsubscribe();

    /**
     * Starts loading tracking info for the invoice id; results reach the view given to setView.
     */
    void getTrackingInfo(String invoiceId);
}

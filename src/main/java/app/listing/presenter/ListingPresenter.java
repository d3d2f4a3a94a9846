package app.listing.presenter;

import com.elbelia.core.data.model.PriceSetting;

public interface ListingPresenter {

    /**
     * Rejects the negotiation with a message; approveOffer approves it with a shipping cost
     * and a message instead.
     */
    void rejectOffer(String negotiationId, String message);

    void cancel();

    void checkPermission(String negotiationId);

    PriceSetting getPriceSetting();

    void approveOffer(String negotiationId, long shippingCost, String message);

    void setView(ListingCallback view);
}

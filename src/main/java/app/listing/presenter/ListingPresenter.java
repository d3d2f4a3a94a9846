package app.listing.presenter;

import com.elbelia.core.data.model.PriceSetting;

public interface ListingPresenter {

    /**
     * Rejects the negotiation with a message; submitWithPrice approves it with a shipping cost
     * and a message instead.
     */
    void submit(String negotiationId, String message);

    void cancel();

    void checkPermission(String negotiationId);

    PriceSetting getPriceSetting();

    void submitWithPrice(String negotiationId, long shippingCost, String message);

    void setView(ListingCallback view);
}

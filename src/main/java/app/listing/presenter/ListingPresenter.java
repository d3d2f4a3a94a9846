package app.listing.presenter;

import com.elbelia.core.data.model.PriceSetting;

public interface ListingPresenter {

    /**
     * amount is sent as text; submitWithPrice takes a numeric price and currency instead.
     */
    void submit(String postId, String amount);

    void cancel();

    void checkPermission(String postId);

    PriceSetting getPriceSetting();

    void submitWithPrice(String postId, long price, String currency);

    void setView(ListingCallback view);
}

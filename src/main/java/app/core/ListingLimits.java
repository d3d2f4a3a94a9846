/*
 * Holds listing constants and computes the largest quantity a listing may have.
 */
package app.core;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;

import forum.param.PagingParam;

public final class ListingLimits {
    public static final char[] SEPARATORS = { ',', ';' };
    public static final PagingParam SIZE_RANGE = new PagingParam(1, 6);
    public static final String[] IMAGE_EXTENSIONS = { "png", "jpg", "gif" };

    /**
     * Integer division keeps quantity times price within the max price: a lapakSetting max of 100,
     * a max price of 1,000,000 and a price of 30,000 give min(100, 33) = 33; a zero or negative
     * price keeps the lapakSetting max.
     */
    public static int maxQuantity(LapakSetting lapakSetting, PriceSetting priceSetting, long price) {
        int maxQuantity = lapakSetting.getMax();
        if (price > 0) {
            maxQuantity = Math.min(maxQuantity,
                    (int) (priceSetting.getMaxPrice() / price));
        }
        return maxQuantity;
    }
}

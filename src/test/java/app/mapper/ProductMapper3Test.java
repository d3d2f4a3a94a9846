/*
 * Parses order JSON with a plain Gson into the response model and maps it through ProductMapper3.
 * It then checks which Invoice getter each field lands in and which status is chosen.
 */
package app.mapper;

import com.elbelia.core.data.model.response.OrderDetailResponse;
import com.elbelia.core.enums.TransactionStatus;
import com.google.gson.Gson;

import org.junit.Test;

import app.feed.Invoice;

import static org.junit.Assert.assertEquals;

/**
 * The order's fields land where the transaction screens read them: total, the unpaid timer, the seller's time to
 * decide, the date the buyer received the item; and the expiry rule.
 */
public class ProductMapper3Test {

    private static Invoice map(String json) {
        return ProductMapper3.toProduct(new Gson().fromJson(json, OrderDetailResponse.class));
    }

    @Test
    public void unpaidOrderShowsItsTotalAndExpiresWhenItsPaymentTimeRunsOut() {
        Invoice open = map("{\"id\":\"7\",\"status\":12,\"total_price\":1377002,\"payment_time_left\":7200,"
                + "\"seller_confirmation_time_left\":3600,\"product_confirm_date\":1781500000}");
        // The getter names do not match the fields. total_price comes back from getRefundAmount,
        // payment_time_left from getSubtotal, the seller's time from getRebate and
        // product_confirm_date from getShippingFee.
        assertEquals(1377002, open.getRefundAmount());
        assertEquals(7200, open.getSubtotal());
        assertEquals(3600, open.getRebate());
        assertEquals(1781500000, open.getShippingFee());
        assertEquals(TransactionStatus.BUY_NOW_UNPAID, open.getStatus3());

        // Same status 12, but payment_time_left is 0, so the expected status changes from
        // BUY_NOW_UNPAID to EXPIRED.
        Invoice late = map("{\"id\":\"7\",\"status\":12,\"total_price\":1377002,\"payment_time_left\":0}");
        assertEquals(TransactionStatus.EXPIRED, late.getStatus3());
    }
}

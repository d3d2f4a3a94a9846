package api;

import app.feed.Invoice;
import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;

import rx.c_2;

public interface TransactionApi {

    public c_2<BaseResponse> cancelTransaction(final String id, final String reason);

    /**
     * Buying and selling summaries use separate setters with the same list type.
     */
    public void setBuyingTransactionSummaries(List<PairStringWithCount> buyingSummaries);

    public void setSellingTransactionSummaries(List<PairStringWithCount> sellingSummaries);

    public c_2<BaseResponse> confirmProductReceived(final String id);

    public c_2<List<PairStringWithCount>> getBuyingTransactionSummaries();

    /**
     * Takes an invoice URL, not an id.
     */
    public c_2<Invoice> getInvoice(final String invoiceUrl);

    public c_2<List<PairStringWithCount>> getSellingTransactionSummaries();

    /**
     * pickup and pickupValidation take the same id string.
     */
    public c_2<BaseResponse> pickup(final String id);

    public c_2<BaseResponse> pickupValidation(final String id);
}

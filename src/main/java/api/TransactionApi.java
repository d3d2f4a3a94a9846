/*
 * Declares invoice transaction calls: fetching an invoice, posting a tracking number, confirming
 * receipt, and pickup with its validation. It also has buying and selling summary lists, each with
 * a setter that takes the same List<PairStringWithCount> type it emits.
 */
package api;

import app.feed.Invoice;
import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface TransactionApi {

    /**
     * Both arguments are Strings passed by position, so the invoice id must come before the
     * tracking number.
     */
    public Observable<BaseResponse> postShippingInformation(final String invoiceId, final String trackingNumber);

    public void setBuyingTransactionSummaries(List<PairStringWithCount> buyingSummaries);

    public void setSellingTransactionSummaries(List<PairStringWithCount> sellingSummaries);

    public Observable<BaseResponse> confirmProductReceived(final String id);

    public Observable<List<PairStringWithCount>> getBuyingTransactionSummaries();

    /**
     * Takes the invoice id that FjbInvoicesApi.getInvoice puts in the path.
     */
    public Observable<Invoice> getInvoice(final String invoiceId);

    public Observable<List<PairStringWithCount>> getSellingTransactionSummaries();

    public Observable<BaseResponse> pickup(final String id);

    public Observable<BaseResponse> pickupValidation(final String id);
}

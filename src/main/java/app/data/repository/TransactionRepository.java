/*
 * Runs invoice actions and reads transaction summaries through FjbInvoicesApi, as the api-backed
 * implementation of TransactionApi. The action methods (shipping info, receipt confirmation and
 * pickup) forward their ids and return the api's BaseResponse Observable. The two summary reads
 * map a counted id-name list through PairCountMapper, and getInvoice maps an order detail into an
 * Invoice. Both summary setters always throw.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbInvoicesApi;
import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CountedIdName;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.OrderDetailResponse;

import app.feed.Invoice;
import app.mapper.PairCountMapper;
import app.mapper.ProductMapper3;

import java.util.List;

import javax.inject.Inject;

import api.TransactionApi;
import rx.functions.Func1;
import rx.Observable;

public class TransactionRepository implements TransactionApi {
    private final FjbInvoicesApi fjbInvoicesApi;

    @Inject
    public TransactionRepository(FjbInvoicesApi fjbInvoicesApi) {
        this.fjbInvoicesApi = fjbInvoicesApi;
    }

    @Override
    public Observable<BaseResponse> postShippingInformation(String invoiceCode, String trackingNumber) {
        // The invoice code and tracking number are sent in this order, with no checks here.
        return fjbInvoicesApi.postShippingInvoice(invoiceCode,trackingNumber);
    }

    @Override
    public void setBuyingTransactionSummaries(List<PairStringWithCount> list) {
        // Summaries are only fetched from the api here, so storing them always fails.
        throw new UnsupportedOperationException("Could not do this method in Cloud");

    }

    @Override
    public void setSellingTransactionSummaries(List<PairStringWithCount> list) {
        throw new UnsupportedOperationException("Could not do this method in Cloud");
    }

    @Override
    public Observable<BaseResponse> confirmProductReceived(String invoiceId) {
        return fjbInvoicesApi.confirmProductReceived(invoiceId);
    }

    @Override
    public Observable<List<PairStringWithCount>> getBuyingTransactionSummaries() {
        // Buying and selling summaries share the same mapper, so a change to PairCountMapper
        // affects both lists.
        return fjbInvoicesApi.getBuyingTransactionSummaries().map(new Func1<ListResponse<CountedIdName>, List<PairStringWithCount>>() {
            @Override
            public List<PairStringWithCount> call(ListResponse<CountedIdName> summaryResponses) {
                return PairCountMapper.toPairCounts(summaryResponses);
            }
        });
    }

    @Override
    public Observable<Invoice> getInvoice(String invoiceCode) {
        return fjbInvoicesApi.getInvoice(invoiceCode).map(new Func1<OrderDetailResponse, Invoice>() {
            @Override
            public Invoice call(OrderDetailResponse orderDetailResponse) {
                // ProductMapper3 turns the order detail response into an Invoice, and nothing else
                // is added to it here.
                return ProductMapper3.toProduct(orderDetailResponse);
            }
        });
    }

    @Override
    public Observable<List<PairStringWithCount>> getSellingTransactionSummaries() {
        return fjbInvoicesApi.getSellingTransactionSummaries().map(new Func1<ListResponse<CountedIdName>, List<PairStringWithCount>>() {
            @Override
            public List<PairStringWithCount> call(ListResponse<CountedIdName> summaryResponses) {
                return PairCountMapper.toPairCounts(summaryResponses);
            }
        });
    }

    @Override
    public Observable<BaseResponse> pickup(String invoiceId) {
        // pickup and pickupValidation each forward the invoice id to their own endpoint and return
        // the api's response unmapped.
        return fjbInvoicesApi.pickup(invoiceId);
    }

    @Override
    public Observable<BaseResponse> pickupValidation(String invoiceId) {
        return fjbInvoicesApi.pickupValidation(invoiceId);
    }
}

package app.injection;

import app.feed.Invoice;
import app.repo.CheckoutResolver;
import app.repository.MasterDataRepository;
import app.repository.TransactionRepository;

import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Wraps TransactionRepository calls. Each result stream gets errorActionProvider.get() through
 * doOnError(...).
 */
public class PostCategoryRepository {
    private final TransactionRepository categoryApi;
    private final MasterDataRepository responseMapper;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostCategoryRepository(final TransactionRepository categoryApi,
                                  final MasterDataRepository responseMapper,
                                  final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.categoryApi = categoryApi;
        this.responseMapper = responseMapper;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BaseResponse> confirmReceived(final String transactionId) {
        return categoryApi.confirmReceived(transactionId).doOnError(errorActionProvider.get());
    }

    /**
     * Buying and selling summaries share the type List<PairStringWithCount>, so only the called
     * method tells them apart.
     */
    public Observable<List<PairStringWithCount>> loadBuyingSummaries() {
        return categoryApi.loadBuyingSummaries().doOnError(errorActionProvider.get());
    }

    /**
     * The Invoice from fetchInvoice is passed with responseMapper to
     * CheckoutResolver.resolveEntityAddress, and the resolver's Observable replaces it. doOnError(...) is
     * applied after this step.
     */
    public Observable<Invoice> fetchInvoice(final String transactionId) {
        return categoryApi.fetchInvoice(transactionId).flatMap(new Func1<Invoice, Observable<Invoice>>() {
            @Override
            public Observable<Invoice> call(final Invoice invoice) {
                return CheckoutResolver.resolveEntityAddress(invoice, responseMapper);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<List<PairStringWithCount>> loadSellingSummaries() {
        return categoryApi.loadSellingSummaries().doOnError(errorActionProvider.get());
    }

    /**
     * transactionId and trackingNumber are both strings and go to submitShippingInformation in this
     * order. Swapping them still compiles.
     */
    public Observable<BaseResponse> submitShippingInformation(final String transactionId, final String trackingNumber) {
        return categoryApi.submitShippingInformation(transactionId, trackingNumber).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> requestPickup(final String transactionId) {
        return categoryApi.requestPickup(transactionId).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> validatePickup(final String transactionId) {
        return categoryApi.validatePickup(transactionId).doOnError(errorActionProvider.get());
    }
}

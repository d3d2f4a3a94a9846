/*
 * Routes transaction actions to TransactionRepository as RxJava 1 Observables: confirming receipt,
 * buying and selling summaries, invoice lookup, shipping submission and pickup requests.
 * fetchInvoice is the only method that adds a step, flatMapping the loaded Invoice through
 * CheckoutResolver.resolveEntityAddress with the injected MasterDataRepository. Instances keep
 * only their injected collaborators, so calls need no particular order.
 */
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
    private final TransactionRepository transactionRepository;
    private final MasterDataRepository masterDataRepository;
    /**
     * get() is called as each stream is built. doOnError runs the action on failure and still
     * forwards the error, so subscribers must handle onError themselves.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostCategoryRepository(final TransactionRepository transactionRepository,
                                  final MasterDataRepository masterDataRepository,
                                  final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.transactionRepository = transactionRepository;
        this.masterDataRepository = masterDataRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BaseResponse> confirmReceived(final String transactionId) {
        return transactionRepository.confirmReceived(transactionId).doOnError(errorActionProvider.get());
    }

    public Observable<List<PairStringWithCount>> loadBuyingSummaries() {
        // loadBuyingSummaries and loadSellingSummaries take no arguments and both return lists of
        // PairStringWithCount; only the repository method differs.
        return transactionRepository.loadBuyingSummaries().doOnError(errorActionProvider.get());
    }

    /**
     * The Invoice from fetchInvoice is passed with masterDataRepository to
     * CheckoutResolver.resolveEntityAddress, and the resolver's Observable replaces it. doOnError(...) is
     * applied after this step.
     */
    public Observable<Invoice> fetchInvoice(final String transactionId) {
        // flatMap emits whatever the resolver's Observable emits for each Invoice. Because
        // doOnError sits after it, failures from fetching and from resolving both reach the error
        // action.
        return transactionRepository.fetchInvoice(transactionId).flatMap(new Func1<Invoice, Observable<Invoice>>() {
            @Override
            public Observable<Invoice> call(final Invoice invoice) {
                return CheckoutResolver.resolveEntityAddress(invoice, masterDataRepository);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<List<PairStringWithCount>> loadSellingSummaries() {
        return transactionRepository.loadSellingSummaries().doOnError(errorActionProvider.get());
    }

    /**
     * transactionId and trackingNumber are both strings and go to submitShippingInformation in this
     * order. Swapping them still compiles.
     */
    public Observable<BaseResponse> submitShippingInformation(final String transactionId, final String trackingNumber) {
        return transactionRepository.submitShippingInformation(transactionId, trackingNumber).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> requestPickup(final String transactionId) {
        // requestPickup and validatePickup take the same transaction id, so the method called
        // decides which request is made.
        return transactionRepository.requestPickup(transactionId).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> validatePickup(final String transactionId) {
        return transactionRepository.validatePickup(transactionId).doOnError(errorActionProvider.get());
    }
}

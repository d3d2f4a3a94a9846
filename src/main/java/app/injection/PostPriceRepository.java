package app.injection;

import app.feed.CursoredList;
import app.feed.Trade;
import app.model.Listing;
import app.repo.CheckoutResolver;
import app.repository.MasterDataRepository;
import app.repository.NegotiationRepository;

import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.OrderStatus;

import forum.param.CursorParam;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Wraps NegotiationRepository calls. Only getPriceDetail routes its result through
 * CheckoutResolver.
 */
public class PostPriceRepository {
    private final NegotiationRepository priceApi;
    private final MasterDataRepository responseMapper;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostPriceRepository(final NegotiationRepository priceApi,
                               final MasterDataRepository responseMapper,
                               final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.priceApi = priceApi;
        this.responseMapper = responseMapper;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * priceId is a primitive long and can never be null. The string ids on either side of it go to
     * approveOffer in the same positions.
     */
    public Observable<BaseResponse> getPostPrice(final String currencyId, final long priceId, final String itemId) {
        return priceApi.approveOffer(currencyId, priceId, itemId).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> getPriceHistory(final String offerId) {
        return priceApi.checkOfferPermission(offerId).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> getPriceRange(final String boardId) {
        return priceApi.checkCounterOfferPermission(boardId).doOnError(errorActionProvider.get());
    }

    public Observable<BlankResponse> getPriceForCategory(final String transactionId, final Listing offer) {
        return priceApi.submitOffer(transactionId, offer).doOnError(errorActionProvider.get());
    }

    /**
     * loadOffers and loadOfferHistory both take the cursor first and then the OrderStatus, which
     * is forwarded unchanged.
     */
    public Observable<CursoredList<Trade>> getPriceList(final CursorParam params, final OrderStatus offerAsBuyer) {
        return priceApi.loadOffers(params, offerAsBuyer).doOnError(errorActionProvider.get());
    }

    /**
     * The Trade from getNegotiation goes with responseMapper to
     * CheckoutResolver.resolveEntityAddress, the same resolver getCategoryDetail uses for Invoice.
     * doOnError(...) is applied after.
     */
    public Observable<Trade> getPriceDetail(final String offerId) {
        return priceApi.getNegotiation(offerId).flatMap(new Func1<Trade, Observable<Trade>>() {
            @Override
            public Observable<Trade> call(final Trade offer) {
                return CheckoutResolver.resolveEntityAddress(offer, responseMapper);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<Trade>> getPriceSummary(final CursorParam params, final OrderStatus offerAsSeller) {
        return priceApi.loadOfferHistory(params, offerAsSeller).doOnError(errorActionProvider.get());
    }

    /**
     * description is forwarded to rejectOffer after the transaction id.
     */
    public Observable<BaseResponse> updatePrice(final String transactionId, final String description) {
        return priceApi.rejectOffer(transactionId, description).doOnError(errorActionProvider.get());
    }

}

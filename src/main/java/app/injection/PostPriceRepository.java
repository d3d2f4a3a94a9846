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
 * Wraps NegotiationRepository calls. Only getNegotiation routes its result through
 * CheckoutResolver.
 */
public class PostPriceRepository {
    private final NegotiationRepository negotiationRepository;
    private final MasterDataRepository masterDataRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostPriceRepository(final NegotiationRepository negotiationRepository,
                               final MasterDataRepository masterDataRepository,
                               final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.negotiationRepository = negotiationRepository;
        this.masterDataRepository = masterDataRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * shippingCost is a primitive long and can never be null. The negotiation id and message on
     * either side of it go to approveOffer in the same positions.
     */
    public Observable<BaseResponse> approveOffer(final String negotiationId, final long shippingCost, final String message) {
        return negotiationRepository.approveOffer(negotiationId, shippingCost, message).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> checkOfferPermission(final String threadId) {
        return negotiationRepository.checkOfferPermission(threadId).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> checkCounterOfferPermission(final String negotiationId) {
        return negotiationRepository.checkCounterOfferPermission(negotiationId).doOnError(errorActionProvider.get());
    }

    public Observable<BlankResponse> submitOffer(final String threadId, final Listing offer) {
        return negotiationRepository.submitOffer(threadId, offer).doOnError(errorActionProvider.get());
    }

    /**
     * loadBuyerOffers and loadSellerOffers both take the cursor first and then the OrderStatus, which
     * is forwarded unchanged.
     */
    public Observable<CursoredList<Trade>> loadBuyerOffers(final CursorParam params, final OrderStatus status) {
        return negotiationRepository.loadBuyerOffers(params, status).doOnError(errorActionProvider.get());
    }

    /**
     * The Trade from getNegotiation goes with masterDataRepository to
     * CheckoutResolver.resolveEntityAddress, the same resolver PostCategoryRepository.fetchInvoice uses for Invoice.
     * doOnError(...) is applied after.
     */
    public Observable<Trade> getNegotiation(final String negotiationId) {
        return negotiationRepository.getNegotiation(negotiationId).flatMap(new Func1<Trade, Observable<Trade>>() {
            @Override
            public Observable<Trade> call(final Trade offer) {
                return CheckoutResolver.resolveEntityAddress(offer, masterDataRepository);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<Trade>> loadSellerOffers(final CursorParam params, final OrderStatus status) {
        return negotiationRepository.loadSellerOffers(params, status).doOnError(errorActionProvider.get());
    }

    /**
     * message is forwarded to rejectOffer after the negotiation id.
     */
    public Observable<BaseResponse> rejectOffer(final String negotiationId, final String message) {
        return negotiationRepository.rejectOffer(negotiationId, message).doOnError(errorActionProvider.get());
    }

}

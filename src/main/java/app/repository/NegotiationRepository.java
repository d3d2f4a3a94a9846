/*
 * Forwards offer actions to the cloud NegotiationApi2: permission checks, creating, approving and
 * rejecting offers, fetching one offer, and paged buyer and seller offer lists. The public names
 * say offer while the API names say negotiation, so each method maps one name to the other, for
 * example submitOffer to createNegotiation.
 */
package app.repository;

import api.NegotiationApi2;
import app.feed.Trade;
import app.model.Listing;
import app.feed.CursoredList;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.OrderStatus;
import forum.param.CursorParam;
import rx.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public class NegotiationRepository
{
	private NegotiationApi2 cloudNegotiation;

	@Inject
	public NegotiationRepository(@Named("CLOUD") NegotiationApi2 negotiationapi2)
	{
		cloudNegotiation = negotiationapi2;
	}

	/**
	 * The shipping cost is a long passed through unchanged, with no range check here.
	 */
	public Observable<BaseResponse> approveOffer(String id, long shippingCost, String message) {
		return cloudNegotiation.approveNegotiation(id, shippingCost, message);
	}
	
	public Observable<ContactResponse> checkOfferPermission(String id) {
		return cloudNegotiation.checkNegotiationPermission(id);
	}
	
	/**
	 * Uses checkReplyNegotiationPermission, a different check from the one checkOfferPermission
	 * uses.
	 */
	public Observable<ContactResponse> checkCounterOfferPermission(String id) {
		return cloudNegotiation.checkReplyNegotiationPermission(id);
	}
	
	public Observable<BlankResponse> submitOffer(String id, Listing listing) {
		// The id and listing are sent as they are; the result is a BlankResponse, not the
		// BaseResponse that approve and reject return.
		return cloudNegotiation.createNegotiation(id, listing);
	}
	
	public Observable<CursoredList<Trade>> loadBuyerOffers(CursorParam cursor, OrderStatus status) {
		// Cursor and status pass unchanged to the buyer list call.
		return cloudNegotiation.getBuyerNegotiations(cursor, status);
	}
	
	public Observable<Trade> getNegotiation(String id) {
		// Fetches one Trade by id, the same type that fills the buyer and seller pages.
		return cloudNegotiation.getNegotiation(id);
	}
	
	/**
	 * Uses getSellerNegotiations, while loadBuyerOffers uses getBuyerNegotiations with the same arguments.
	 */
	public Observable<CursoredList<Trade>> loadSellerOffers(CursorParam cursor, OrderStatus status) {
		return cloudNegotiation.getSellerNegotiations(cursor, status);
	}
	
	public Observable<BaseResponse> rejectOffer(String id, String message) {
		// The message goes with the rejection; unlike approveOffer, no shipping cost is sent.
		return cloudNegotiation.rejectNegotiation(id, message);
	}
}

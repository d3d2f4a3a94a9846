/*
 * Forwards feedback submission and cursor-paged feedback queries straight to the CLOUD OfferApi,
 * with no disk copy, session write or retry; whatever the service emits or throws reaches the
 * subscriber unchanged.
 */
package app.repository;

import api.OfferApi;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.model.Contact;

import com.elbelia.core.data.model.response.BaseResponse;

import forum.param.CursorParam;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class VerificationRepository {
	private final OfferApi cloudService;
	
	@Inject
	public VerificationRepository(@Named("CLOUD") final OfferApi cloudService) {
		this.cloudService = cloudService;
	}
	
	public Observable<BaseResponse> sendFeedback(final Contact params) {
		return cloudService.sendFeedback(params);
	}
	
	/**
	 * All four filters go through as given; the type and response strings are not checked here.
	 */
	public Observable<ValueCursoredList<Inquiry, PairStringList>> getFeedbacks(final String userId, final String type, final String response,
			final CursorParam params) {
		return cloudService.getFeedbacks(userId, type, response, params);
	}
}

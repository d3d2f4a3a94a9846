package api;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.model.Contact;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.CursorParam;

import rx.Observable;

public interface OfferApi {

    public Observable<BaseResponse> submitOffer(final Contact offerPostForm);

    /**
     * columns, total and isUsed are all Strings passed by position, so their order matters.
     */
    public Observable<ValueCursoredList<Inquiry, PairStringList>> getOffers(final String columns,
            final String total, final String isUsed, final CursorParam cursorParam);
}

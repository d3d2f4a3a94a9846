package api;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.model.Contact;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.CursorParam;

import rx.c_2;

public interface OfferApi {

    public c_2<BaseResponse> submitOffer(final Contact offerPostForm);

    /**
     * columns, total and isUsed are all Strings passed by position, so their order matters.
     */
    public c_2<ValueCursoredList<Inquiry, PairStringList>> getOffers(final String columns,
            final String total, final String isUsed, final CursorParam cursorParam);
}

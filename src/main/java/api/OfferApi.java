package api;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.model.Contact;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.CursorParam;

import rx.Observable;

public interface OfferApi {

    public Observable<BaseResponse> sendFeedback(final Contact feedbackForm);

    /**
     * userId, type and response are all Strings passed by position, so their order matters.
     */
    public Observable<ValueCursoredList<Inquiry, PairStringList>> getFeedbacks(final String userId,
            final String type, final String response, final CursorParam cursorParam);
}

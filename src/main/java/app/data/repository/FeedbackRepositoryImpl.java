package app.data.repository;

import api.OfferApi;
import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.mapper.ProductMapper;
import app.model.Contact;
import com.elbelia.core.data.api.FjbFeedbackApi;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ListResponse2;
import com.elbelia.core.data.model.response.MessageResponse;
import com.elbelia.core.data.model.response.PagedMetaResponse;
import forum.param.CursorParam;
import forum.param.ThreadSearchParam;
import rx.Observable;
import rx.functions.Func1;

import java.util.Map;

import javax.inject.Inject;

/**
 * Feedback repository that forwards to FjbFeedbackApi and converts paged feedback into app models.
 */
public class FeedbackRepositoryImpl implements OfferApi {
    private final FjbFeedbackApi feedbackApi;

    @Inject
    public FeedbackRepositoryImpl(FjbFeedbackApi feedbackApi) {

        this.feedbackApi = feedbackApi;
    }

    @Override
    public Observable<BaseResponse> sendFeedback(Contact contact) {
        // Only the contact's name, email and phone are sent, in that order.
        return feedbackApi.create(contact.getName(), contact.getEmail(), contact.getPhone());

    }

    @Override
    public Observable<ValueCursoredList<Inquiry, PairStringList>> getFeedbacks(String userId, String type, String response, CursorParam cursorParm) {
        final Map<String, String> queryMap = new ThreadSearchParam().setCursorParam(cursorParm)
                .toQueryMap();

        // The API takes response before type, so the two are passed in the reverse order of this
        // method's parameters. Swapping them here would send each value in the other's place.
        return feedbackApi.get(userId, response, type, queryMap)
                .map(new Func1<PagedMetaResponse<MessageResponse, ListResponse2>, ValueCursoredList<Inquiry, PairStringList>>() {
                       @Override
                       public ValueCursoredList<Inquiry, PairStringList> call(PagedMetaResponse<MessageResponse, ListResponse2> feedbackPage) {
                           return ProductMapper.toProductPage(feedbackPage);
                       }
                   }
                );

    }

}

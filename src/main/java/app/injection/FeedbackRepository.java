/*
 * Sends user feedback and pages through earlier feedback, both through VerificationRepository,
 * with the shared error action attached. A Contact is the payload for sending. Reading returns a
 * cursored list of Inquiry items that carries a PairStringList value, and cursorParam selects the
 * page. After the action runs, errors still reach the subscriber.
 */
package app.injection;

import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;

import rx.functions.Action1;

import javax.inject.Inject;

import app.model.Contact;

import forum.param.CursorParam;

import app.repository.VerificationRepository;

import rx.Observable;

/**
 * Both methods forward their arguments unchanged to VerificationRepository and apply
 * doOnError(errorActionProvider.get()).
 */
public class FeedbackRepository {

    private final VerificationRepository verificationRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public FeedbackRepository(VerificationRepository verificationRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.verificationRepository = verificationRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * The Contact is forwarded as given, and none of its fields are checked here.
     */
    public Observable<BaseResponse> sendFeedback(Contact authForm) {
        return verificationRepository.sendFeedback(authForm).doOnError(errorActionProvider.get());
    }

    /**
     * The three String ids go to getFeedbacks in this order, and swapping them still
     * compiles.
     */
    public Observable<ValueCursoredList<Inquiry, PairStringList>> getFeedbacks(String userId, String type, String response, CursorParam cursorParam) {
        return verificationRepository.getFeedbacks(userId, type, response, cursorParam).doOnError(errorActionProvider.get());
    }
}

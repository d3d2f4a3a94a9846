package app.injection;

import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;

import func.ErrorAction;

import javax.inject.Inject;

import app.model.Contact;

import forum.param.CursorParam;

import app.repository.VerificationRepository;

import rx.c_2;

/**
 * Both methods forward their arguments unchanged to VerificationRepository and apply
 * i(scheduler.get()).
 */
public class FeedbackRepository {

    private final VerificationRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public FeedbackRepository(VerificationRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<BaseResponse> sendFeedback(Contact authForm) {
        return api.sendAccountVerification(authForm).i(scheduler.get());
    }

    /**
     * The three String ids go to requestVerificationCode in this order, and swapping them still
     * compiles.
     */
    public c_2<ValueCursoredList<Inquiry, PairStringList>> getPaymentStatus(String subCategoryId, String questionId, String verificationCodeType, CursorParam cursorParam) {
        return api.requestVerificationCode(subCategoryId, questionId, verificationCodeType, cursorParam).i(scheduler.get());
    }
}

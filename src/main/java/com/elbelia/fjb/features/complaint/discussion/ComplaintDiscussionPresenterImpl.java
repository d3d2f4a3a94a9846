/*
 * Loads a complaint's discussion list page by page, fetches the complaint itself, and posts new
 * discussion entries through ProfileRepository. Each outcome is reported to the attached
 * ComplaintDiscussionView. Paging follows the EndlessPresenter base: getRefreshObservable requests
 * the first page, replaceItems and appendItems store a cursor-based pageRequest, and
 * getLoadMoreObservable reuses that cursor. Both list fetches set a ScreenConfig width ratio,
 * which hideFooter, onRefreshCompleted and both error hooks reset. loadComplaint and
 * submitComplaint each hold one subscription, ignore new calls while it is active, and clear it
 * when the request terminates.
 */
package com.elbelia.fjb.features.complaint.discussion;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import app.display.ScreenConfig;
import app.error.BaseErrorSubscriber;
import app.feed.CursoredList;
import app.feed.Product;
import app.feed.ThreadDetail;
import rx.functions.Action0;
import app.injection.ProfileRepository;
import app.model.Credentials;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import forum.param.CursorParam;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ComplaintDiscussionPresenterImpl extends EndlessPresenter<CursoredList<Product>> implements
    ComplaintDiscussionPresenter {
    private final TransformerFactory scheduler;
    private final ProfileRepository repository;
    /**
     * Used by the refresh, load-more and complaint fetches. submitComplaint uses its own argument
     * instead.
     */
    private String complaintId;
    /**
     * Non-null only while a complaint request is running. doOnTerminate sets it back to null.
     */
    private Subscription complaintSubscription;
    private Subscription submitSubscription;
    private ComplaintDiscussionView view;

    /**
     * Cursor and page size for the next page. It stays null until replaceItems or appendItems has
     * stored one.
     */
    private CursorParam pageRequest;

    @Inject
    public ComplaintDiscussionPresenterImpl(TransformerFactory scheduler,
        ProfileRepository repository) {
        this.scheduler = scheduler;
        this.repository = repository;
    }

    @Override
    public Observable<CursoredList<Product>> getRefreshObservable() {
        // The ratio stays in effect until onRefreshCompleted or onRefreshError resets it.
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);
        // The first page carries no cursor, only the page size from getNumPerPage.
        CursorParam pageParam = new CursorParam(getNumPerPage());

        return repository.getDiscussions(complaintId, pageParam)
            .compose(scheduler.getTransformer());
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(complaintSubscription, submitSubscription);
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        // Refresh failures are reported through the view's onDeleteError.
        view.onDeleteError(apiError);
    }

    @Override
    public void submitComplaint(String complaintId, Credentials creds) {
        // Prevents double submission: a call made while the previous submission is still running
        // is dropped silently.
        if (SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }

        submitSubscription =
            repository.createDiscussion(complaintId, creds)
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitSubscription = null;
                    }
                })
                .compose(scheduler.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the emitted response so onCompleted can pass it to the view. It stays
                    // null if the stream completes without emitting.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base subscriber handles the error first, with this presenter as its
                        // handler. The view then receives the ApiError.
                        super.notifyError(throwable, apiError);
                        view.onSubmitError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        // Success is reported once, on completion, rather than on each emission.
                        view.onSubmitSuccess(response);
                    }
                });
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onLoadError(apiError);
    }

    @Override
    public void loadComplaint() {
        // Uses the same single-request guard as submitComplaint.
        if (SubscriptionUtils.isActive(complaintSubscription)) {
            return;
        }

        complaintSubscription =
            repository.getComplaint(complaintId)
                .compose(scheduler.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        complaintSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ThreadDetail>(this) {

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onComplaintError(apiError);
                    }

                    @Override
                    public void onNext(ThreadDetail threadDetail) {
                        // A null detail is skipped, but onCompleted still calls onComplaintLoaded.
                        if (threadDetail != null) {
                            view.onComplaintReceived(threadDetail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onComplaintLoaded();
                    }
                });
    }

    @Override
    public void attachView(ComplaintDiscussionView view) {
        this.view = view;
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    /**
     * Requires pageRequest from replaceItems or appendItems. Before either has run it is null.
     */
    @Override
    public Observable<CursoredList<Product>> getLoadMoreObservable() {
        // Uses the same ratio as a refresh. onLoadMoreError resets it.
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);
        return repository.getDiscussions(complaintId, pageRequest)
                .compose(scheduler.getTransformer());
    }

    @Override
    public void appendItems(CursoredList<Product> pageData) {
        // Only advances the cursor. Unlike replaceItems, it does not call the view. Example: if
        // the page returns cursor X, the next load-more asks for getNumPerPage items after X.
        pageRequest = new CursorParam(pageData.getCursor(), getNumPerPage());
    }

    @Override
    public void replaceItems(CursoredList<Product> pageData) {
        pageRequest = new CursorParam(pageData.getCursor(), getNumPerPage());
        // The first page, or a replaced page, is handed to the view in full.
        view.onDataLoaded(pageData);
    }
}

/*
 * Loads pages of feedback from the repository for the query that the fragment set, and applies the
 * scheduler transformer to each request. A refresh asks for the first page. A load-more passes the
 * cursor saved from the previous response. Before each request, a global screen-width ratio
 * override is set; it is reset on completion, on either error, and when the footer is hidden.
 */
package com.elbelia.fjb.features.feedback.list;

import app.display.ScreenConfig;
import app.injection.FeedbackRepository;
import app.repo.TransformerFactory;
import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import forum.param.CursorParam;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import javax.inject.Inject;

import rx.Observable;

public class FeedbackListPresenterImpl extends EndlessPresenter<ValueCursoredList<Inquiry, PairStringList>> implements FeedbackListPresenter {

    private final TransformerFactory schedulers;
    private final FeedbackRepository feedbackRepository;
    private FeedbackListView view;
    private String userId;
    private String feedbackType;
    private String sortId;
    /**
     * The cursor from the latest response; getLoadMoreObservable uses it to request the next page.
     */
    private String nextPageKey;

    @Inject
    public FeedbackListPresenterImpl(TransformerFactory schedulers, FeedbackRepository feedbackRepository) {
        this.schedulers = schedulers;
        this.feedbackRepository = feedbackRepository;
    }

    @Override
    public Observable<ValueCursoredList<Inquiry, PairStringList>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334f);
        CursorParam cursor = new CursorParam(getNumPerPage());
        // Reads the current query fields, so setQuery must run before the first refresh.
        return feedbackRepository.getFeedbacks(userId, feedbackType, sortId, cursor).compose(schedulers.getTransformer());
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onError(apiError);
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onError(apiError);
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void setView(FeedbackListView view) {
        this.view = view;
    }

    @Override
    public void appendItems(ValueCursoredList<Inquiry, PairStringList> items) {
        // Appended pages only advance the cursor and do not notify the view.
        nextPageKey = items.getCursor();
    }

    @Override
    public void replaceItems(ValueCursoredList<Inquiry, PairStringList> items) {
        // Only refreshed first pages reach the view, so setView must be called before one arrives.
        nextPageKey = items.getCursor();
        view.onFeedbackLoaded(items);
    }

    @Override
    public Observable<ValueCursoredList<Inquiry, PairStringList>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334f);
        // Same request as a refresh, but it continues from nextPageKey instead of starting at the
        // first page.
        CursorParam cursor = new CursorParam(nextPageKey, getNumPerPage());
        return feedbackRepository.getFeedbacks(userId, feedbackType, sortId, cursor).compose(schedulers.getTransformer());
    }

    @Override
    public void setQuery(String userId, String feedbackType, String sortId) {
        this.userId = userId;
        this.feedbackType = feedbackType;
        this.sortId = sortId;
    }
}

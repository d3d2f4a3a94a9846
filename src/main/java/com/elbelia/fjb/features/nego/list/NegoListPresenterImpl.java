/*
 * Gives the endless loader one observable for the first page and one for the next page, and keeps
 * the cursor returned with each page to continue from. The status must be set before the first
 * fetch and a view attached before any refresh result or error, because fetchPage and the
 * callbacks use them directly. A fixed width ratio is set on the shared ScreenConfig before every
 * fetch and reset on refresh completion, on either error, or in hideFooter.
 */
package com.elbelia.fjb.features.nego.list;

import javax.inject.Inject;

import com.elbelia.core.data.model.ApiError;

import app.display.ScreenConfig;
import app.feed.CursoredList;
import app.feed.Trade;
import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;
import forum.param.CursorParam;
import rx.Observable;

import com.elbelia.fjb.base.endless.EndlessPresenter;

/**
 * Pages negotiation lists by cursor. Buying uses loadBuyerOffers and everything else uses
 * loadSellerOffers, both with the current status.
 */
public class NegoListPresenterImpl extends EndlessPresenter<CursoredList<Trade>> implements NegoListPresenter {
    private final TransformerFactory schedulers;
    private final PostPriceRepository postPriceRepository;
    private NegoListFilter status;
    private NegoListType listType;
    /**
     * Cursor from the latest page, replaced after both refresh and append; null before the first
     * page arrives.
     */
    private String nextCursor;
    private NegoListView view;

    @Inject
    public NegoListPresenterImpl(TransformerFactory schedulers, PostPriceRepository postPriceRepository) {
        this.schedulers = schedulers;
        this.postPriceRepository = postPriceRepository;
    }

    @Override
    public void setStatusFilter(NegoListFilter status) {
        this.status = status;
    }

    @Override
    public Observable<CursoredList<Trade>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);
        // A refresh passes no cursor, so it starts from the first page; nextCursor is overwritten
        // once replaceItems receives the result.
        CursorParam cursorParam = new CursorParam(getNumPerPage());
        return fetchPage(cursorParam).compose(schedulers.getTransformer());
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onRefreshError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onError(error);
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onError(error);
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void attachView(NegoListView listView) {
        view = listView;
    }

    @Override
    public void appendItems(CursoredList<Trade> items) {
        // Only the cursor is kept; unlike replaceItems, the view is not told about appended pages.
        nextCursor = items.getCursor();
    }

    @Override
    public Observable<CursoredList<Trade>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);
        // Continues from the cursor of the last received page, whether that page came from a
        // refresh or an earlier load-more.
        CursorParam cursorParam = new CursorParam(nextCursor, getNumPerPage());
        return fetchPage(cursorParam).compose(schedulers.getTransformer());
    }

    @Override
    public void replaceItems(CursoredList<Trade> items) {
        nextCursor = items.getCursor();
        // The view is called for every refresh result, including an empty one.
        view.onItemsLoaded(items);
    }

    @Override
    public void setListType(NegoListType listType) {
        this.listType = listType;
    }

    /**
     * Any list type other than NEGO_BUYING, null included, fetches seller offers.
     */
    private Observable<CursoredList<Trade>> fetchPage(CursorParam cursorParam) {
        if (listType == NegoListType.NEGO_BUYING) {
            return postPriceRepository.loadBuyerOffers(cursorParam, status.getNegotiationStatus());
        } else {
            return postPriceRepository.loadSellerOffers(cursorParam, status.getNegotiationStatus());
        }
    }
}

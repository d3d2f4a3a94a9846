/*
 * Supplies the repository observables for the endless swipe view: refresh asks for a page with no
 * cursor, load-more reuses the stored request, and both run through the injected scheduler
 * transformer. Refresh errors go to the view's onTransactionAdded and load-more errors to
 * onTransactionUpdated. setView must be called before any error or appended page arrives, since
 * view is used without a null check.
 */
package com.elbelia.fjb.features.wallet.history;

import app.repo.TransformerFactory;
import app.injection.RedeemRepository;

import javax.inject.Inject;

import forum.param.CursorParam;
import app.feed.CursoredList;
import app.feed.Variant;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.endless.EndlessPresenter;
import rx.Observable;

/**
 * Pages the wallet transactions by cursor. Each loaded page replaces currentRequest with a param built
 * from that page's cursor.
 */
public class WalletHistoryPresenterImpl extends EndlessPresenter<CursoredList<Variant>>
        implements WalletHistoryPresenter {

    private final TransformerFactory schedulers;
    private final RedeemRepository repository;

    private WalletHistoryView view;

    private CursorParam currentRequest;

    @Inject
    public WalletHistoryPresenterImpl(final TransformerFactory schedulers,
                                      final RedeemRepository repository) {

        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public Observable<CursoredList<Variant>> getRefreshObservable() {
        CursorParam param = new CursorParam(getNumPerPage());
        return repository
                .getTransactions(param)
                .compose(schedulers.getTransformer());
    }

    @Override
    public void onRefreshError(ApiError error) {
        view.onTransactionAdded(error);
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        view.onTransactionUpdated(error);
    }

    @Override
    public void setView(WalletHistoryView view) {
        this.view = view;
    }

    @Override
    public void replaceItems(CursoredList<Variant> data) {
        // Unlike appendItems, this does not call onHistoryLoaded, so replaced data records no
        // screen view.
        currentRequest = new CursorParam(data.getCursor(), getNumPerPage());
    }

    @Override
    public void appendItems(CursoredList<Variant> data) {
        currentRequest = new CursorParam(data.getCursor(), getNumPerPage());
        view.onHistoryLoaded(data);
    }

    @Override
    public Observable<CursoredList<Variant>> getLoadMoreObservable() {
        // Uses the param stored by the last replace or append, so the request carries that page's
        // cursor.
        return repository.getTransactions(currentRequest)
                .compose(schedulers.getTransformer());
    }
}

/*
 * Loads buying or selling invoices from the repository, using the view's side, search query and
 * status filter for both the first page and each next page. A refresh starts from a cursor that
 * carries only the page size; replaceItems and appendItems store the cursor from each result so
 * that getLoadMoreObservable continues from there. Before each load a width ratio is set on
 * ScreenConfig, and it is reset on refresh completion, on either error and in hideFooter.
 * attachView must be called before any load, since every load reads the view.
 */
package com.elbelia.fjb.features.transaction.list;

import app.display.ScreenConfig;
import app.feed.CursoredList;
import app.feed.Invoice;
import app.injection.AddressRepository;
import app.repo.TransformerFactory;
import forum.param.CursorParam;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import javax.inject.Inject;

import rx.Observable;

public class TransactionListPresenterImpl extends EndlessPresenter<CursoredList<Invoice>> implements TransactionListPresenter {
    private final TransformerFactory transformerFactory;
    private final AddressRepository addressRepository;
    /**
     * Null until the first page arrives, then replaced after each result; only load-more reads it.
     */
    private CursorParam cursorParam;
    private TransactionListView view;

    @Override
    public Observable<CursoredList<Invoice>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);
        // This local shadows the field, so a refresh always starts from the first page and leaves
        // the stored cursor alone until replaceItems runs.
        CursorParam cursorParam = new CursorParam(getNumPerPage());

        return (view.isBuying() ?
                addressRepository.loadBuyingInvoices(cursorParam, view.getSearchQuery(), view.getStatusFilter()) :
                addressRepository.loadSellingInvoices(cursorParam, view.getSearchQuery(), view.getStatusFilter()))
                .compose(transformerFactory.getTransformer());
    }

    @Override
    public void attachView(TransactionListView view) {
        // Stores the view that every load and callback uses; it is never cleared here.
        this.view = view;
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();

        // Refresh errors reach the view through onTransactionAdded and load-more errors through
        // onTransactionUpdated; the fragment shows the message in both cases.
        view.onTransactionAdded(apiError);
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();

        view.onTransactionUpdated(apiError);
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void appendItems(CursoredList<Invoice> items) {
        // Only moves the cursor forward; the view is not told about appended pages.
        cursorParam = new CursorParam(items.getCursor(), getNumPerPage());
    }

    @Override
    public void replaceItems(CursoredList<Invoice> items) {
        cursorParam = new CursorParam(items.getCursor(), getNumPerPage());

        // Unlike appendItems, this also informs the view, which updates the filter button and
        // tracks the screen.
        view.onDataLoaded(items);
    }

    @Override
    public Observable<CursoredList<Invoice>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);
        // Same query as a refresh, but it continues from the stored cursor.
        return (view.isBuying() ?
                addressRepository.loadBuyingInvoices(cursorParam, view.getSearchQuery(), view.getStatusFilter()) :
                addressRepository.loadSellingInvoices(cursorParam, view.getSearchQuery(), view.getStatusFilter()))
                .compose(transformerFactory.getTransformer());
    }

    @Inject
    public TransactionListPresenterImpl(TransformerFactory transformerFactory, AddressRepository addressRepository) {
        this.transformerFactory = transformerFactory;
        this.addressRepository = addressRepository;
    }
}

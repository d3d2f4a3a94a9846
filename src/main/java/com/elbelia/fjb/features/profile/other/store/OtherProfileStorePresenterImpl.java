/*
 * Loads one user's sale threads page by page for the store grid. getRefreshObservable fetches with
 * a new cursor that holds only a page size; replaceItems and appendItems store the returned cursor
 * in paging, and getLoadMoreObservable reuses it for the next page. attachView must be called
 * before any load, since both observables read the user id from the view. Each load sets a 0.5
 * width ratio on ScreenConfig, and the completion, footer and error hooks reset it.
 */
package com.elbelia.fjb.features.profile.other.store;

import app.display.ScreenConfig;

import app.feed.CursoredList;
import app.feed.FjbThread;

import forum.param.CursorParam;

import app.injection.AddressRepository;

import app.prefs.UserSettingsContract;

import app.repo.TransformerFactory;

import app.util.StringUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import javax.inject.Inject;

import rx.Observable;

public class OtherProfileStorePresenterImpl extends EndlessPresenter<CursoredList<FjbThread>>
        implements OtherProfileStorePresenter {

    private final TransformerFactory schedulerProvider;
    private final AddressRepository addressRepository;
    private final UserSettingsContract userSettings;

    private OtherProfileStoreView view;
    /**
     * Cursor for the next page, null until replaceItems or appendItems first runs.
     */
    private CursorParam paging;

    @Inject
    public OtherProfileStorePresenterImpl(TransformerFactory schedulerProvider,
                                          AddressRepository addressRepository,
                                          UserSettingsContract userSettings) {
        this.schedulerProvider = schedulerProvider;
        this.addressRepository = addressRepository;
        this.userSettings = userSettings;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.5f);
        // The local cursor carries no position, only the page size, and leaves the paging field
        // alone until replaceItems stores the returned cursor.
        CursorParam paging = new CursorParam(getNumPerPage());
        return addressRepository.loadWtsThreads(view.getUserId(), paging)
                .compose(schedulerProvider.getTransformer());
    }

    @Override
    public void attachView(OtherProfileStoreView view) {
        this.view = view;
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        // The width override is reset before the error is reported, so a failed load does not
        // leave it set.
        ScreenConfig.getInstance().resetOverrideWidth();
        view.showError(apiError);
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.showMessage(apiError);
    }

    @Override
    public boolean isRestricted(FjbThread fjbThread) {
        // A thread is restricted only if it has a category with a non-blank code that the user's
        // permissions do not allow; a null category or a blank code is never restricted.
        return fjbThread.getCategory() != null && !StringUtils.isBlank(fjbThread.getCategory().getCode())
                && !userSettings.getFjbCategoryPermission().isAllowed(fjbThread.getCategory().getCode());
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void appendItems(CursoredList<FjbThread> data) {
        // Appending records the next cursor without notifying the view; only replaceItems calls
        // showProducts, so the parent hears about first pages only.
        paging = new CursorParam(data.getCursor(), getNumPerPage());
    }

    @Override
    public void replaceItems(CursoredList<FjbThread> data) {
        paging = new CursorParam(data.getCursor(), getNumPerPage());
        view.showProducts(data);
    }

    @Override
    public Observable<CursoredList<FjbThread>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.5f);
        // Reads the paging cursor stored by the last replaceItems or appendItems call.
        return addressRepository.loadWtsThreads(view.getUserId(), paging)
                .compose(schedulerProvider.getTransformer());
    }
}

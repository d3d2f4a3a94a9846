/*
 * Loads complaint pages from the profile repository through a scheduler transformer for the
 * endless list. The result set is filtered by the onProcess flag. Refresh always builds a request
 * with only the page size, while load-more reuses pageRequest, which replaceItems and appendItems
 * rebuild from each loaded page's cursor. Each load first sets a one-third width ratio on the
 * shared ScreenConfig. Completion, error and footer hiding reset it. Outcomes go to the listener,
 * so setListener must be called before any load ends.
 */
package com.elbelia.fjb.features.complaint.list;

import app.display.ScreenConfig;
import app.feed.CursoredList;
import app.feed.ThreadDetail;
import forum.param.CursorParam;
import app.injection.ProfileRepository;
import app.repo.TransformerFactory;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import javax.inject.Inject;

public class ComplaintListPresenterImpl extends EndlessPresenter<CursoredList<ThreadDetail>> implements ComplaintListPresenter {
    private final TransformerFactory schedulerProvider;
    private final ProfileRepository repository;
    /**
     * Rebuilt after each page with that page's cursor and the page size, so the next load-more
     * continues from it.
     */
    private CursorParam pageRequest;
    private ComplaintListListener listener;
    /**
     * Must be set before the first load, because both observables read it.
     */
    private boolean onProcess;

    @Inject
    public ComplaintListPresenterImpl(
            TransformerFactory schedulerProvider,
            ProfileRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public rx.Observable<CursoredList<ThreadDetail>> getRefreshObservable() {
        ScreenConfig.getInstance()
                .setWidthRatio(0.33333334F);

        // A local variable, distinct from the field, so a refresh never continues from an old
        // cursor.
        CursorParam pageRequest = new CursorParam(getNumPerPage());

        return repository.getComplaints(pageRequest, onProcess)
                .compose(schedulerProvider.getTransformer());
    }

    @Override
    public void setListener(ComplaintListListener listener) {
        this.listener = listener;
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance()
                .resetOverrideWidth();
    }

    @Override
    public void onRefreshError(ApiError error) {
        ScreenConfig.getInstance()
                .resetOverrideWidth();

        // A refresh error is reported through onComplaintAdded. A load-more error goes through
        // onComplaintUpdated.
        listener.onComplaintAdded(error);
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        ScreenConfig.getInstance()
                .resetOverrideWidth();

        listener.onComplaintUpdated(error);
    }

    @Override
    public void setOnProcess(boolean onProcess) {
        this.onProcess = onProcess;
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance()
                .resetOverrideWidth();

        // Completing a refresh is what tells the fragment its list became visible.
        listener.onFirstVisible();
    }

    @Override
    public void replaceItems(CursoredList<ThreadDetail> data) {
        // Only the cursor is kept here. The items themselves live in the adapter.
        this.pageRequest = new CursorParam(data.getCursor(), getNumPerPage());
    }

    @Override
    public void appendItems(CursoredList<ThreadDetail> data) {
        this.pageRequest = new CursorParam(data.getCursor(), getNumPerPage());
    }

    @Override
    public rx.Observable<CursoredList<ThreadDetail>> getLoadMoreObservable() {
        ScreenConfig.getInstance()
                .setWidthRatio(0.33333334F);

        // This uses the cursor saved from the last replaced or appended page.
        return repository.getComplaints(pageRequest, onProcess)
                .compose(schedulerProvider.getTransformer());
    }
}

/*
 * Loads the user's subscribed threads page by page and removes threads from that list, reporting
 * results to a FavoriteView. EndlessPresenter drives the paging. A refresh starts from the first
 * page, and every loaded page stores its cursor in currentRequest so the next load-more continues
 * from it. While a load runs, the shared ScreenConfig width ratio is set to half; refresh
 * completion, both error callbacks and hideFooter reset it. setView must be called before any
 * result arrives, since the callbacks use the view without a null check.
 */
package com.elbelia.fjb.features.favorite;

import rx.functions.Action0;

import app.display.ScreenConfig;

import app.error.BaseErrorSubscriber;

import app.feed.CursoredList;
import app.feed.FjbThread;

import app.injection.OfferRepository;

import app.prefs.UserSettingsContract;

import app.repo.TransformerFactory;

import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import forum.param.CursorParam;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class FavoritePresenterImpl extends EndlessPresenter<CursoredList<FjbThread>> implements FavoritePresenter {
   /**
    * Supplies the transformer composed onto every repository stream here.
    */
   private final TransformerFactory schedulers;
   private final OfferRepository repository;
   private final UserSettingsContract userSettings;
   /**
    * Cursor for the next load-more. It stays null until the first page arrives through appendItems
    * or replaceItems.
    */
   private CursorParam currentRequest;
   private FavoriteView view;
   /**
    * In-flight unsubscribe request, or null once it has ended; removeFavorite checks it so
    * removals do not overlap.
    */
   private Subscription pendingRemoval;

   @Inject
   public FavoritePresenterImpl(TransformerFactory schedulers, OfferRepository repository, UserSettingsContract userSettings) {
      this.schedulers = schedulers;
      this.repository = repository;
      this.userSettings = userSettings;
   }

   @Override
   public Observable<CursoredList<FjbThread>> getRefreshObservable() {
      // Sets the half-width ratio for the duration of the load; onRefreshCompleted or
      // onRefreshError undoes it.
      ScreenConfig.getInstance().setWidthRatio(0.5F);
      // The refresh param carries only a page size and no cursor, so a refresh always asks for the
      // first page.
      CursorParam param = new CursorParam(this.getNumPerPage());
      return this.repository.loadSubscribedThreads(param).compose(this.schedulers.getTransformer());
   }

   @Override
   public void hideFooter() {
      // Hiding the footer also ends the half-width override set when a load began.
      ScreenConfig.getInstance().resetOverrideWidth();
   }

   @Override
   public void cancelLoading() {
      // Cancels only a pending removal, if any; page loads are not touched here.
      SubscriptionUtils.unsubscribeAll(this.pendingRemoval);
   }

   @Override
   public void onRefreshError(ApiError error) {
      ScreenConfig.getInstance().resetOverrideWidth();
      // Resets the width override before reporting, matching the ratio set when the refresh began.
      this.view.onRefreshFailed(error);
   }

   @Override
   public void onLoadMoreError(ApiError error) {
      ScreenConfig.getInstance().resetOverrideWidth();
      // Same reset as the refresh error path, then the load-more failure goes to the view.
      this.view.onLoadMoreFailed(error);
   }

   @Override
   public boolean isRestricted(FjbThread fjbThread) {
      // True only when the thread has a category with a non-blank id that the user's category
      // permission rejects. A missing category or blank id counts as unrestricted. Example:
      // category id "12" with a permission that disallows "12" gives true.
      return fjbThread.getCategory() != null && (!StringUtils.isBlank(fjbThread.getCategory().getId()) && !this.userSettings.getFjbCategoryPermission().isAllowed(fjbThread.getCategory().getId()));
   }

   @Override
   public void setView(FavoriteView view) {
      this.view = view;
   }

   @Override
   public void onRefreshCompleted() {
      // Undoes the half-width ratio set in getRefreshObservable.
      ScreenConfig.getInstance().resetOverrideWidth();
   }

   @Override
   public Observable<CursoredList<FjbThread>> getLoadMoreObservable() {
      ScreenConfig.getInstance().setWidthRatio(0.5F);
      // Continues from the cursor stored by the last appendItems or replaceItems.
      return this.repository.loadSubscribedThreads(this.currentRequest).compose(this.schedulers.getTransformer());
   }

   @Override
   public void appendItems(CursoredList<FjbThread> loadedList) {
      // Keeps the returned cursor so the next load-more continues after this page.
      this.currentRequest = new CursorParam(loadedList.getCursor(), this.getNumPerPage());
   }

   @Override
   public void replaceItems(CursoredList<FjbThread> loadedList) {
      // A refresh replaces the cursor with the one from the first page and hands the whole list to
      // the view.
      this.currentRequest = new CursorParam(loadedList.getCursor(), this.getNumPerPage());
      this.view.onItemsLoaded(loadedList);
   }

   @Override
   public void removeFavorite(FjbThread object, String note) {
      // Ignores the call while an earlier removal is still running, so repeated taps send a single
      // request.
      if (!SubscriptionUtils.isActive(this.pendingRemoval)) {
         this.pendingRemoval = this.repository.unsubscribeFromThread(object.getId(), note)
                 .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                       FavoritePresenterImpl.this.pendingRemoval = null;
                    }
                 })
                 .compose(this.schedulers.getTransformer())
                 .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the last emitted response so onCompleted can pass it on; it stays null
                    // if the stream completes without emitting.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                       // Runs the base error handling first, then tells the view the removal
                       // failed.
                       super.notifyError(e, error);
                       FavoritePresenterImpl.this.view.onRemoveFailed(error);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                       this.response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                       // Reports the captured response, or null if none arrived, once the request
                       // completes.
                       FavoritePresenterImpl.this.view.onRemoved(this.response);
                    }
                 });
      }
   }
}

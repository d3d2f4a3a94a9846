/*
 * Contract for the favorites presenter: it supplies paged thread lists through ObservablePresenter
 * and adds view wiring, restriction checks and favorite removal.
 */
package com.elbelia.fjb.features.favorite;

import app.feed.CursoredList;
import app.feed.FjbThread;

import com.elbelia.fjb.base.endless.ObservablePresenter;

public interface FavoritePresenter extends ObservablePresenter<CursoredList<FjbThread>> {
   void setView(FavoriteView view);

   boolean isRestricted(FjbThread fjbThread);

   void removeFavorite(FjbThread fjbThread, String note);

   void cancelLoading();
}

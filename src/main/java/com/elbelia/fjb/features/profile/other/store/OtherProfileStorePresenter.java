/*
 * Extends the endless-list presenter with attaching the store view and a per-thread category
 * restriction check.
 */
package com.elbelia.fjb.features.profile.other.store;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.CursoredList;
import app.feed.FjbThread;

public interface OtherProfileStorePresenter extends ObservablePresenter<CursoredList<FjbThread>> {
    void attachView(OtherProfileStoreView view);

    boolean isRestricted(FjbThread fjbThread);
}

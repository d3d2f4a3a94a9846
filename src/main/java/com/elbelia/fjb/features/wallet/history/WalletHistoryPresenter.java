/*
 * Paging contract for cursored variant lists plus setView, which the fragment calls with itself in
 * onCreateView.
 */
package com.elbelia.fjb.features.wallet.history;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.CursoredList;
import app.feed.Variant;

public interface WalletHistoryPresenter extends ObservablePresenter<CursoredList<Variant>> {
    void setView(WalletHistoryView view);
}

/*
 * Presenter contract for the endless complaint list. It adds a result listener and the in-process
 * filter on top of refresh and load-more.
 */
package com.elbelia.fjb.features.complaint.list;

import app.feed.CursoredList;
import app.feed.ThreadDetail;

import com.elbelia.fjb.base.endless.ObservablePresenter;

public interface ComplaintListPresenter extends ObservablePresenter<CursoredList<ThreadDetail>> {
    void setListener(ComplaintListListener listener);
    void setOnProcess(boolean onProcess);
}

/*
 * Contract for the complaint discussion screen: load the complaint, submit a discussion entry, and
 * page the discussion list through the observable-presenter base. The implementation reports its
 * results to the attached view.
 */
package com.elbelia.fjb.features.complaint.discussion;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.CursoredList;
import app.feed.Product;
import app.model.Credentials;

public interface ComplaintDiscussionPresenter extends ObservablePresenter<CursoredList<Product>> {
    void loadComplaint();

    void attachView(ComplaintDiscussionView view);

    void unsubscribe();

    void submitComplaint(String complaintId, Credentials creds);

    void setComplaintId(String complaintId);
}

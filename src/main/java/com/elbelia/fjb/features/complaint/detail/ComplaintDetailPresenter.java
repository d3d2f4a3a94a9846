/*
 * Presenter contract: attach a view, fetch one complaint by id, cancel the fetch.
 */
package com.elbelia.fjb.features.complaint.detail;

public interface ComplaintDetailPresenter {
    void getComplaint(String complaintId);

    void cancelRequest();

    void attachView(ComplaintDetailView view);
}

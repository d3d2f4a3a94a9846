/*
 * Contract the fragment uses: attach, submit a response, then detach.
 */
package com.elbelia.fjb.features.complaint.respond;

public interface ComplaintRespondPresenter {
    void attachView(ComplaintRespondView view);

    void detachView();

    void submit(ComplaintRespondVm vm);
}

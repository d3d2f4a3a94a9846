/*
 * Contract for loading one negotiation by id and reporting it to a view.
 */
package com.elbelia.fjb.features.nego.detail;

public interface NegoDetailPresenter {

    void setView(NegoDetailView view);

    void detach();

    void loadNego(String id);

}

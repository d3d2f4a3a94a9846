/*
 * Contract for a presenter that loads message folders into an attached view.
 */
package com.elbelia.fjb.features.pm.list;

public interface PrivateMessageListPresenter {

    void attachView(PrivateMessageListView view);

    void detachView();

    void getPrivateMessageFolders();
}

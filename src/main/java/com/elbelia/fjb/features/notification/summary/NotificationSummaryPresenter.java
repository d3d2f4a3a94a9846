/*
 * The summary screen uses this contract to attach itself, start a load and cancel a running one.
 */
package com.elbelia.fjb.features.notification.summary;

public interface NotificationSummaryPresenter {
    void unsubscribe();

    void attachView(NotificationSummaryView view);

    void getNotificationSummary();
}

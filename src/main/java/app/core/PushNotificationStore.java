/*
 * Removes the stored pushes shown under one system notification id by handing that id to
 * PushNotification.deleteByUniqueId.
 */
package app.core;

import javax.inject.Inject;

import app.store.PushNotification;

/**
 * The pushes kept on the device, grouped by the id their system notification was shown under.
 * The lists remove a group when they open, together with the system notification itself.
 */
public class PushNotificationStore {

    @Inject
    public PushNotificationStore() {
    }

    public void remove(int notificationId) {
        PushNotification.deleteByUniqueId(notificationId);
    }
}

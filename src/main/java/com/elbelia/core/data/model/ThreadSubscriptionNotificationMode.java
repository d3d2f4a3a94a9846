/*
 * Maps an integer subscription mode id to one of three modes through a map filled once from each
 * constant's id. getInstance logs any id not in the map and falls back to DO_NOT_SUBSCRIBE.
 */
package com.elbelia.core.data.model;

import androidx.collection.ArrayMap;

import java.util.Map;

import logging.Logger;

public enum ThreadSubscriptionNotificationMode {
    DO_NOT_SUBSCRIBE(9999), NO_EMAIL(0), INSTANT_EMAIL(1);

    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "ThreadSubscriptionNotificationMode ID=%d is not found";
    private static final Map<Integer, ThreadSubscriptionNotificationMode> MAP = initIdToInstance();

    private int mId;

    ThreadSubscriptionNotificationMode(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }

    public static ThreadSubscriptionNotificationMode getInstance(int id) {
        // The int is boxed to Integer for the lookup. For example, 0 gives NO_EMAIL and 9999 gives
        // DO_NOT_SUBSCRIBE, while 5 is logged with the %d format and also gives DO_NOT_SUBSCRIBE.
        ThreadSubscriptionNotificationMode threadSubscriptionNotificationMode = MAP.get(id);
        if (threadSubscriptionNotificationMode == null) {
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, id);
            threadSubscriptionNotificationMode = DO_NOT_SUBSCRIBE;
        }

        return threadSubscriptionNotificationMode;
    }

    private static Map<Integer, ThreadSubscriptionNotificationMode> initIdToInstance() {
        ThreadSubscriptionNotificationMode[] notifications = ThreadSubscriptionNotificationMode.values();
        Map<Integer, ThreadSubscriptionNotificationMode> map = new ArrayMap<>(notifications.length);
        for (ThreadSubscriptionNotificationMode notification : notifications) {
            map.put(notification.getId(), notification);
        }

        return map;
    }
}

package com.elbelia.core.data.model.response;

/**
 * Answer of the marketplace notification count endpoint (FjbNotificationApi). No caller reads a field of it yet.
 */
public class NotificationCount {
}

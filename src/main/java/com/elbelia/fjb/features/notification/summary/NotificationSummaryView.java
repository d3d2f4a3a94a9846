/*
 * Callbacks through which the presenter delivers a loaded chip list, which may be null, or an
 * error.
 */
package com.elbelia.fjb.features.notification.summary;

import java.util.List;

import app.feed.Chip;
import com.elbelia.core.data.model.ApiError;

public interface NotificationSummaryView {

    void showNotifications(List<Chip> addressList);

    void showError(ApiError error);
}

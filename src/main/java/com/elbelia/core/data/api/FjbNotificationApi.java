/*
 * Retrofit endpoints for marketplace notifications: a paged list filtered by action ids, an unread
 * count, marking one notification read, and per-group unread summaries.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.Notification;
import com.elbelia.core.data.model.response.NotificationCount;
import com.elbelia.core.data.model.response.UnreadSummary;
import com.elbelia.core.data.model.response.PagedResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbNotificationApi {

    /**
     * action_ids is a single query value that is omitted when null, and parameters appends further
     * query keys.
     */
    @GET("v1/fjb/notifications")
    Observable<PagedResponse<Notification>> getNotifications(@Query("action_ids") String actionId,
                                                             @QueryMap Map<String, String> parameters);

    @GET("v1/fjb/notifications/count")
    Observable<NotificationCount> getNotificationsCount();

    @POST("v1/fjb/notifications/{notificationId}")
    Observable<BaseResponse> markReadNotification(@Path("notificationId") String notificationId);

    /**
     * The summary call lives under v3 and the singular notification path, unlike the v1 calls
     * above.
     */
    @GET("v3/fjb/notification/summaries")
    Observable<ListResponse<UnreadSummary>> getNotificationSummary();
}

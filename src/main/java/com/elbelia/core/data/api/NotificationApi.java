/*
 * Declares Retrofit endpoints for notifications, push notification settings and push registration,
 * all as RxJava 1 Observables. Settings are read as a list of sections and written back through a
 * map of integer values sent as query parameters.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.NotificationSettingSectionResponse;
import com.elbelia.core.data.model.response.NotificationsResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.PlaceholderResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NotificationApi {

    @GET("notification")
    Observable<PlaceholderResponse> getNotifications();

    @GET("v1/notifications")
    Observable<NotificationsResponse> getNotificationList(@QueryMap Map<String, String> options);

    @GET("v1/settings/push_notifications")
    Observable<List<NotificationSettingSectionResponse>> getNotificationSettings();

    /**
     * This POST has no body; each map entry becomes a query parameter with its integer value
     * written as text.
     */
    @POST("v1/settings/push_notifications")
    Observable<BaseResponse> setNotificationSetting(@QueryMap Map<String, Integer> options);

    /**
     * Registration and removal share one path and differ only by HTTP method. The id parameter
     * carries packageName and type carries deviceId, as the annotations state.
     */
    @POST("notification/push/android")
    Observable<BaseResponse> registerForPushNotification(@Query("id") String packageName,
                                                         @Query("type") String deviceId);

    @DELETE("notification/push/android")
    Observable<BaseResponse> unregisterForPushNotification(@Query("id") String packageName,
                                                           @Query("type") String deviceId);

    @POST("v1/notifications/{notificationId}/read")
    Observable<BaseResponse> markNotificationAsRead(@Path("notificationId") String notificationId);

    @POST("v1/notifications/read_all")
    Observable<BaseResponse> markAllNotificationsAsRead();
}

package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.EventAttendanceResponse;
import com.elbelia.core.data.model.response.EventDetailResponse;
import com.elbelia.core.data.model.response.EventResponse;
import com.elbelia.core.data.model.response.EventRewardsResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PagedResponse;

import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Service for everything Event related, e.g. getting list of events, event details, etc.
 */
public interface EventApi {

    /**
     * Get ongoing and upcoming events
     *
     * @param queryMap Pagination query params
     * @return Ongoing and upcoming event.
     */
    @NotNull
    @GET("v1/events/infos")
    Observable<PagedResponse<EventResponse>> getOngoingAndUpcomingEvents(
            @QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Get scannable events
     *
     * @param queryMap Pagination query params
     * @return Paged response of event with metadata info
     */
    @NotNull
    @GET("v1/events/scans")
    Observable<PagedResponse<EventResponse>> getScannableEvents(@QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Get scannable event booths for a particular event specified by its eventId
     *
     * @param eventId  Event id of the event
     * @param queryMap Pagination query params
     * @return Scannable booths inside a scannable event
     */
    @NotNull
    @GET("v1/events/{eventId}/scans")
    Observable<EventDetailResponse> getScannableEventBooths(@Path("eventId") @NotNull String eventId,
                                                     @QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Submit attendance for scannable event booth
     *
     * @param attendantId Attendant id
     * @param eventId     Event id of the event
     * @param boothId     Booth id
     * @return Scanned attendance
     */
    @NotNull
    @POST("v1/events/scans")
    @FormUrlEncoded
    Observable<EventAttendanceResponse> submitAttendance(@Field("attendant_id") @NotNull String attendantId,
                                                  @Field("event_id") @NotNull String eventId,
                                                  @Field("booth_id") @NotNull String boothId);

    /**
     * Get rewarded events
     *
     * @param queryMap Pagination query params
     * @return All rewarded events of a user
     */
    @NotNull
    @GET("v1/events/rewards")
    Observable<PagedResponse<EventResponse>> getRewardedEvents(@QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Get the user's rewarded event booths inside a particular event
     *
     * @param eventId  Event id of the event
     * @param queryMap Query params
     * @return User's rewarded event booths
     */
    @NotNull
    @GET("v1/events/{eventId}/rewards")
    Observable<EventRewardsResponse> getRewardedEventBooths(@Path("eventId") @NotNull String eventId,
                                                     @QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Get a particular event's lottery IDs
     *
     * @param eventId Event id of the event
     * @return A list of lottery ids
     */
    @NotNull
    @GET("v1/events/{eventId}/rewards/lotteries")
    Observable<ListResponse<String>> getLotteryIds(@Path("eventId") @NotNull String eventId);
}

/*
 * Carries a user's settings as flag values read from JSON, with one field and one plain getter per
 * key. Every setting except hideAds is a primitive int, so a missing key reads as 0 and cannot be
 * told apart from an explicit 0. hideAds is boxed, which lets callers tell an absent key from a
 * value that was sent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    /**
     * This is a boxed Integer, so it is null when "hide_ads" is absent, unlike the int fields
     * below.
     */
    @Expose
    @SerializedName("hide_ads")
    private Integer hideAds;

    /**
     * Each int is stored exactly as received, and the class does not restrict the values to any
     * particular range.
     */
    @Expose
    @SerializedName("pm_notification")
    private int pmNotification;

    @Expose
    @SerializedName("invisible_mode")
    private int invisibleMode;

    @Expose
    @SerializedName("avatar")
    private int avatar;

    @Expose
    @SerializedName("post_image")
    private int postImage;

    @Expose
    @SerializedName("push_new_follower_notification")
    private int pushNewFollowerNotification;

    @Expose
    @SerializedName("push_pm_notification")
    private int pushPmNotification;

    @Expose
    @SerializedName("quote_notification")
    private int quoteNotification;

    @Expose
    @SerializedName("push_quoted_post_notification")
    private int pushQuotedPostNotification;

    @Expose
    @SerializedName("push_subscribed_thread_replied_notification")
    private int pushSubscribedThreadRepliedNotification;

    @Expose
    @SerializedName("push_thread_replied_notification")
    private int pushThreadRepliedNotification;

    @Expose
    @SerializedName("thread_subscription")
    private int threadSubscription;

    /**
     * May return null, and unboxing that result straight into an int throws NullPointerException.
     */
    public Integer getHideAds() {
        return hideAds;
    }

    public int getPmNotification() {
        return pmNotification;
    }

    public int getInvisibleMode() {
        return invisibleMode;
    }

    public int getAvatar() {
        return avatar;
    }

    public int getPostImage() {
        return postImage;
    }

    public int getPushNewFollowerNotification() {
        return pushNewFollowerNotification;
    }

    public int getPushPmNotification() {
        return pushPmNotification;
    }

    public int getQuoteNotification() {
        return quoteNotification;
    }

    public int getPushQuotedPostNotification() {
        return pushQuotedPostNotification;
    }

    public int getPushSubscribedThreadRepliedNotification() {
        return pushSubscribedThreadRepliedNotification;
    }

    public int getPushThreadRepliedNotification() {
        return pushThreadRepliedNotification;
    }

    /**
     * Like the other int getters, this returns 0 when the key was missing.
     */
    public int getThreadSubscription() {
        return threadSubscription;
    }
}

/*
 * Carries a user's optional notification and display preferences as tri-state booleans and
 * converts the ones that were set into API query entries. The Builder collects values, and build
 * copies them into the protected constructor. toQueryMap, equals, hashCode and toString all read
 * the same seven fields. A null field means the preference was not given and is left out of the
 * query, so a request can carry only chosen settings.
 */
package forum.param;

import java.util.HashMap;
import java.util.Map;

import app.util.ObjectUtils;

/**
 * The {@link NotificationParam} class is representing all the notification preference for a user.
 *
 * This parameter is usually built with the {@link Builder} which utilizes the Builder pattern because no constructor
 * is available.
 *
 */
public class NotificationParam {

    /**
     * Null means unset. The constructor overwrites these initial nulls with the Builder's values,
     * which may themselves be null.
     */
    private Boolean pushPmNotification = null;
    private Boolean pushQuoteNotification = null;
    private Boolean pushThreadRepliedNotification = null;
    private Boolean pushSubscribedThreadRepliedNotification = null;
    private Boolean pushNewFollowerNotification = null;
    private Boolean showAvatar = null;
    private Boolean hideAds = null;

    /**
     * Protected, so outside this package only subclasses can call it, while the nested Builder
     * uses it freely. Values are copied field by field, so later Builder calls do not change an
     * object already built.
     */
    protected NotificationParam(Builder builder) {
        this.pushPmNotification = builder.pushPmNotification;
        this.pushQuoteNotification = builder.pushQuoteNotification;
        this.pushThreadRepliedNotification = builder.pushThreadRepliedNotification;
        this.pushSubscribedThreadRepliedNotification = builder.pushSubscribedThreadRepliedNotification;
        this.pushNewFollowerNotification = builder.pushNewFollowerNotification;
        this.showAvatar = builder.showAvatar;
        this.hideAds = builder.hideAds;
    }

    /**
     * Each set preference becomes a "true" or "false" string under its API key. With only
     * pushPmNotification set to false, the result is {push_pm_notification=false}. Some keys
     * differ from the field names, such as push_quoted_post_notification for the quote flag and
     * avatar for showAvatar.
     */
    public Map<String, String> toQueryMap() {
        Map<String, String> map = new HashMap<>();
        if (pushPmNotification != null) {
            map.put("push_pm_notification", String.valueOf(pushPmNotification));
        }
        if (pushQuoteNotification != null) {
            map.put("push_quoted_post_notification", String.valueOf(pushQuoteNotification));
        }
        if (pushThreadRepliedNotification != null) {
            map.put("push_thread_replied_notification", String.valueOf(pushThreadRepliedNotification));
        }
        if (pushSubscribedThreadRepliedNotification != null) {
            map.put("push_subscribed_thread_replied_notification", String.valueOf(pushSubscribedThreadRepliedNotification));
        }
        if (pushNewFollowerNotification != null) {
            map.put("push_new_follower_notification", String.valueOf(pushNewFollowerNotification));
        }
        if (showAvatar != null) {
            map.put("avatar", String.valueOf(showAvatar));
        }
        if (hideAds != null) {
            map.put("hide_ads", String.valueOf(hideAds));
        }
        
        return map;
    }

    /**
     * Equality requires the exact class, so a subclass instance never equals a NotificationParam.
     * Each of the seven fields is compared in turn, and the method returns false at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null || obj.getClass() != NotificationParam.class) {
            return false;
        }
        
        NotificationParam param = (NotificationParam) obj;
        
        if (!ObjectUtils.safeEquals(pushPmNotification, param.pushPmNotification)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(pushQuoteNotification, param.pushQuoteNotification)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(pushThreadRepliedNotification, param.pushThreadRepliedNotification)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(pushSubscribedThreadRepliedNotification, param.pushSubscribedThreadRepliedNotification)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(pushNewFollowerNotification, param.pushNewFollowerNotification)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(showAvatar, param.showAvatar)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(hideAds, param.hideAds)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 and each step multiplies by 31, over the same fields that
        // equals compares. Boolean.TRUE hashes to 1231 and FALSE to 1237.
        int result = pushPmNotification != null ? pushPmNotification.hashCode() : 0;
        result = 31 * result + (pushQuoteNotification != null ? pushQuoteNotification.hashCode() : 0);
        result = 31 * result + (pushThreadRepliedNotification != null ? pushThreadRepliedNotification.hashCode() : 0);
        result = 31 * result + (pushSubscribedThreadRepliedNotification != null ? pushSubscribedThreadRepliedNotification.hashCode() : 0);
        result = 31 * result + (pushNewFollowerNotification != null ? pushNewFollowerNotification.hashCode() : 0);
        result = 31 * result + (showAvatar != null ? showAvatar.hashCode() : 0);
        result = 31 * result + (hideAds != null ? hideAds.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, after the fully qualified class name.
        return new StringBuilder()
                .append(NotificationParam.class.getName())
                .append("{")
                .append("PmNotification: ")
                .append(pushPmNotification)
                .append(", ")
                .append("QuoteNotification: ")
                .append(pushQuoteNotification)
                .append(", ")
                .append("ThreadRepliedNotification: ")
                .append(pushThreadRepliedNotification)
                .append(", ")
                .append("SubscribedThreadRepliedNotification: ")
                .append(pushSubscribedThreadRepliedNotification)
                .append(", ")
                .append("NewFollowerNotification: ")
                .append(pushNewFollowerNotification)
                .append(", ")
                .append("ShowAvatar: ")
                .append(showAvatar)
                .append(", ")
                .append("HideAds: ")
                .append(hideAds)
                .append("}")
                .toString();
    }

    /**
     * The {@link Builder} is the required way to create {@link NotificationParam} objects.
     */
    public static class Builder {

        /**
         * Mirrors the outer fields. Anything not set here stays null and is left out of the query
         * map.
         */
        private Boolean pushPmNotification = null;
        private Boolean pushQuoteNotification = null;
        private Boolean pushThreadRepliedNotification = null;
        private Boolean pushSubscribedThreadRepliedNotification = null;
        private Boolean pushNewFollowerNotification = null;
        private Boolean showAvatar = null;
        private Boolean hideAds = null;

        /**
         * Each call creates a new instance from the current values, so one builder can produce
         * several.
         */
        public NotificationParam build() {
            return new NotificationParam(this);
        }

        /**
         * Accepts null, which clears a value set earlier, and returns the builder so calls can be
         * chained.
         */
        public NotificationParam.Builder setPushPmNotification(Boolean pushPmNotification) {
            this.pushPmNotification = pushPmNotification;
            return this;
        }

    }

}

/*
 * Immutable snapshot of account options: the builder starts from defaults, each chained setter
 * overrides one switch, and build() copies every value into final fields. Only the PM push switch,
 * avatar display and ad hiding are exposed through getters.
 */
package com.elbelia.core.data.model;

/**
 * The user's options: notification switches, display switches, invisible mode and whether ads
 * are hidden.
 * hideAds is null when it is not known. Built through UserOptionBuilder.
 */
public class UserOption {

    private final ThreadSubscriptionNotificationMode threadSubscriptionMode;
    private final boolean pmNotification;
    private final boolean pushPmNotification;
    private final boolean pushQuotedPostNotification;
    private final boolean pushThreadRepliedNotification;
    private final boolean pushSubscribedThreadRepliedNotification;
    private final boolean pushNewFollowerNotification;
    private final boolean showAvatar;
    private final boolean showPostImage;
    /**
     * Boxed so it can be null, meaning not known; the other switches are primitives and always
     * hold a value.
     */
    private final Boolean hideAds;
    private final boolean invisibleMode;
    private final boolean quoteNotification;

    /**
     * Copies all twelve values once; later changes to the builder do not reach an object already
     * built.
     */
    private UserOption(UserOptionBuilder builder) {
        threadSubscriptionMode = builder.threadSubscriptionMode;
        pmNotification = builder.pmNotification;
        pushPmNotification = builder.pushPmNotification;
        pushQuotedPostNotification = builder.pushQuotedPostNotification;
        pushThreadRepliedNotification = builder.pushThreadRepliedNotification;
        pushSubscribedThreadRepliedNotification = builder.pushSubscribedThreadRepliedNotification;
        pushNewFollowerNotification = builder.pushNewFollowerNotification;
        showAvatar = builder.showAvatar;
        showPostImage = builder.showPostImage;
        hideAds = builder.hideAds;
        invisibleMode = builder.invisibleMode;
        quoteNotification = builder.quoteNotification;
    }

    public boolean isPushPmNotification() {
        return pushPmNotification;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    /**
     * Returns the Boolean as held, so it may be null; unboxing it straight into a boolean would
     * throw NullPointerException.
     */
    public Boolean getHideAds() {
        return hideAds;
    }

    /**
     * Unset switches default to false and the thread subscription mode to null, except showAvatar
     * and showPostImage, which start true; hideAds starts null.
     */
    public static class UserOptionBuilder {
        private ThreadSubscriptionNotificationMode threadSubscriptionMode;
        private boolean pmNotification;
        private boolean pushPmNotification;
        private boolean pushQuotedPostNotification;
        private boolean pushThreadRepliedNotification;
        private boolean pushSubscribedThreadRepliedNotification;
        private boolean pushNewFollowerNotification;
        /**
         * True by default, so a builder that never calls setShowAvatar builds an option with
         * avatars shown.
         */
        private boolean showAvatar = true;
        /**
         * Same default as showAvatar: post images are shown unless setShowPostImage(false) is
         * called.
         */
        private boolean showPostImage = true;
        private Boolean hideAds;
        private boolean invisibleMode;
        private boolean quoteNotification;

        public UserOption build() {
            return new UserOption(this);
        }

        /**
         * Null is allowed and stored as is; it is also the value when this setter is never called.
         */
        public UserOptionBuilder setThreadSubscriptionMode(ThreadSubscriptionNotificationMode threadSubscriptionMode) {
            this.threadSubscriptionMode = threadSubscriptionMode;
            return this;
        }

        public UserOptionBuilder setPmNotification(boolean pmNotification) {
            this.pmNotification = pmNotification;
            return this;
        }

        public UserOptionBuilder setPushPmNotification(boolean pushPmNotification) {
            this.pushPmNotification = pushPmNotification;
            return this;
        }

        public UserOptionBuilder setPushQuotedPostNotification(boolean pushQuotedPostNotification) {
            this.pushQuotedPostNotification = pushQuotedPostNotification;
            return this;
        }

        public UserOptionBuilder setPushThreadRepliedNotification(boolean pushThreadRepliedNotification) {
            this.pushThreadRepliedNotification = pushThreadRepliedNotification;
            return this;
        }

        public UserOptionBuilder setPushSubscribedThreadRepliedNotification(boolean pushSubscribedThreadRepliedNotification) {
            this.pushSubscribedThreadRepliedNotification = pushSubscribedThreadRepliedNotification;
            return this;
        }

        public UserOptionBuilder setPushNewFollowerNotification(boolean pushNewFollowerNotification) {
            this.pushNewFollowerNotification = pushNewFollowerNotification;
            return this;
        }

        /**
         * Overrides the true default; calling it again replaces the earlier value, so the last
         * call before build() wins.
         */
        public UserOptionBuilder setShowAvatar(boolean showAvatar) {
            this.showAvatar = showAvatar;
            return this;
        }

        public UserOptionBuilder setShowPostImage(boolean showPostImage) {
            this.showPostImage = showPostImage;
            return this;
        }

        /**
         * Pass null to mark the value as not known; true or false is stored as given.
         */
        public UserOptionBuilder setHideAds(Boolean hideAds) {
            this.hideAds = hideAds;
            return this;
        }

        public UserOptionBuilder setInvisibleMode(boolean invisibleMode) {
            this.invisibleMode = invisibleMode;
            return this;
        }

        public UserOptionBuilder setQuoteNotification(boolean quoteNotification) {
            this.quoteNotification = quoteNotification;
            return this;
        }
    }
}

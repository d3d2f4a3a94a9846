package com.elbelia.core.data.model;

/**
 * A badge a user received at an event: the event's name, the badge image, when it was received
 * and how long it lasts. Built through UserBadgeBuilder.
 */
public class UserBadge {

    private final String eventName;
    private final Image image;
    private final long receivedDate;
    private final String duration;

    private UserBadge(UserBadgeBuilder builder) {
        eventName = builder.eventName;
        image = builder.image;
        receivedDate = builder.receivedDate;
        duration = builder.duration;
    }

    public Image getImage() {
        return image;
    }

    public static class UserBadgeBuilder {
        private String eventName;
        private Image image;
        private long receivedDate;
        private String duration;

        public UserBadge build() {
            return new UserBadge(this);
        }

        public UserBadgeBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public UserBadgeBuilder setImage(Image image) {
            this.image = image;
            return this;
        }

        public UserBadgeBuilder setReceivedDate(long receivedDate) {
            this.receivedDate = receivedDate;
            return this;
        }

        public UserBadgeBuilder setDuration(String duration) {
            this.duration = duration;
            return this;
        }
    }
}

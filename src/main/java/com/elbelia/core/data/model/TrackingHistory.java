package com.elbelia.core.data.model;

/**
 * One event of a shipment's history: its description, tracking number, and either its time or
 * its location. Built through Builder.
 */
public class TrackingHistory {

    private final String description;
    private final String trackingNumber;
    private final String timestamp;
    private final String location;

    private TrackingHistory(Builder builder) {
        description = builder.description;
        trackingNumber = builder.trackingNumber;
        timestamp = builder.timestamp;
        location = builder.location;
    }

    public String getDescription() {
        return description;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getLocation() {
        return location;
    }

    public static class Builder {
        private String description;
        private String trackingNumber;
        private String timestamp;
        private String location;

        public TrackingHistory build() {
            return new TrackingHistory(this);
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }
    }
}

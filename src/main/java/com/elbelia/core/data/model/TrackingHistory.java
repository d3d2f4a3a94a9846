package com.elbelia.core.data.model;

/**
 * One event of a shipment's history: its description, tracking number, and either its time or
 * its location. Built through TrackingHistoryBuilder.
 */
public class TrackingHistory {

    private final String description;
    private final String trackingNumber;
    private final String timestamp;
    private final String location;

    private TrackingHistory(TrackingHistoryBuilder builder) {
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

    public static class TrackingHistoryBuilder {
        private String description;
        private String trackingNumber;
        private String timestamp;
        private String location;

        public TrackingHistory build() {
            return new TrackingHistory(this);
        }

        public TrackingHistoryBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public TrackingHistoryBuilder setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
            return this;
        }

        public TrackingHistoryBuilder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public TrackingHistoryBuilder setLocation(String location) {
            this.location = location;
            return this;
        }
    }
}

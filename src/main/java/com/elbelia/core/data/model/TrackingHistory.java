/*
 * Holds one tracking event as four immutable strings, set only through Builder because the
 * constructor is private. The builder accepts any mix of fields, so an event may have both
 * description and location, or neither.
 */
package com.elbelia.core.data.model;

/**
 * One event of a shipment's history: its status, time, and either its description or its
 * location. Built through Builder.
 */
public class TrackingHistory {

    private final String status;
    private final String time;
    private final String description;
    private final String location;

    /**
     * Takes the builder's values as they are at build time; any setter not called leaves its field
     * null.
     */
    private TrackingHistory(Builder builder) {
        status = builder.status;
        time = builder.time;
        description = builder.description;
        location = builder.location;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Each setter returns the builder so calls chain, and one builder can build several events,
     * each with the values current at that call.
     */
    public static class Builder {
        private String status;
        private String time;
        private String description;
        private String location;

        public TrackingHistory build() {
            return new TrackingHistory(this);
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }
    }
}

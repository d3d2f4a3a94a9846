/*
 * Holds a shipment's tracking data, set once through Builder and read through getters, with no
 * setters after build. The history list is copied at build and wrapped as unmodifiable, so the
 * built object does not change when the caller's list does, and the list getHistory returns cannot
 * be changed. Other fields are stored as given, so null means not set.
 */
package com.elbelia.core.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.Pair;

/**
 * The tracking of a shipment: its status (details: status key and text), tracking number and
 * date, courier method, sender and receiver, history and, for live tracking, the driver. Built
 * through Builder.
 */
public class TrackingInfo {

    private final Pair<String, String> details;
    private final String trackingNumber;
    private final String date;
    private final TrackingMethod method;
    private final TrackingClient receiverClient;
    private final TrackingClient senderClient;
    private final List<TrackingHistory> history;
    private final Driver driver;

    private TrackingInfo(Builder builder) {
        details = builder.details;
        trackingNumber = builder.trackingNumber;
        date = builder.date;
        method = builder.method;
        receiverClient = builder.receiverClient;
        senderClient = builder.senderClient;
        // Copying before wrapping matters, because wrapping alone would show later edits to the
        // list passed to setHistory. For example, adding an event to that list after build leaves
        // the size of getHistory unchanged. Calling add on the result throws
        // UnsupportedOperationException.
        history = Collections.unmodifiableList(new ArrayList<>(builder.history));
        driver = builder.driver;
    }

    public Pair<String, String> getDetails() {
        return details;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getDate() {
        return date;
    }

    public TrackingMethod getMethod() {
        return method;
    }

    public TrackingClient getReceiverClient() {
        return receiverClient;
    }

    public TrackingClient getSenderClient() {
        return senderClient;
    }

    public List<TrackingHistory> getHistory() {
        return history;
    }

    public Driver getDriver() {
        return driver;
    }

    public static class Builder {
        private Pair<String, String> details;
        private String trackingNumber;
        private String date;
        private TrackingMethod method;
        private TrackingClient receiverClient;
        private TrackingClient senderClient;
        /**
         * Starts empty, so a build without setHistory gives an empty history instead of failing in
         * the constructor's copy.
         */
        private List<TrackingHistory> history = new ArrayList<>();
        private Driver driver;

        public TrackingInfo build() {
            return new TrackingInfo(this);
        }

        public Builder setDetails(Pair<String, String> details) {
            this.details = details;
            return this;
        }

        public Builder setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setMethod(TrackingMethod method) {
            this.method = method;
            return this;
        }

        public Builder setReceiverClient(TrackingClient receiverClient) {
            this.receiverClient = receiverClient;
            return this;
        }

        public Builder setSenderClient(TrackingClient senderClient) {
            this.senderClient = senderClient;
            return this;
        }

        public Builder setHistory(List<TrackingHistory> history) {
            // A null list becomes a new empty one, keeping history non-null for the copy in the
            // constructor; the given list is held by reference until build copies it.
            this.history = history != null ? history : new ArrayList<TrackingHistory>();
            return this;
        }

        public Builder setDriver(Driver driver) {
            this.driver = driver;
            return this;
        }
    }
}

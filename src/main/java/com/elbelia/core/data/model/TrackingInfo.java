package com.elbelia.core.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.Pair;

/**
 * The tracking of a shipment: its status (details: status key and text), id and number, courier
 * method, sender and receiver, history and, for live tracking, the driver. Built through
 * Builder.
 */
public class TrackingInfo {

    private final Pair<String, String> details;
    private final String id;
    private final String number;
    private final TrackingMethod method;
    private final TrackingClient receiverClient;
    private final TrackingClient senderClient;
    private final List<TrackingHistory> history;
    private final Driver driver;

    private TrackingInfo(Builder builder) {
        details = builder.details;
        id = builder.id;
        number = builder.number;
        method = builder.method;
        receiverClient = builder.receiverClient;
        senderClient = builder.senderClient;
        history = Collections.unmodifiableList(new ArrayList<>(builder.history));
        driver = builder.driver;
    }

    public Pair<String, String> getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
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
        private String id;
        private String number;
        private TrackingMethod method;
        private TrackingClient receiverClient;
        private TrackingClient senderClient;
        private List<TrackingHistory> history = new ArrayList<>();
        private Driver driver;

        public TrackingInfo build() {
            return new TrackingInfo(this);
        }

        public Builder setDetails(Pair<String, String> details) {
            this.details = details;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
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
            this.history = history != null ? history : new ArrayList<TrackingHistory>();
            return this;
        }

        public Builder setDriver(Driver driver) {
            this.driver = driver;
            return this;
        }
    }
}

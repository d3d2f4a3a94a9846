package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * Holds a tracking client's name and URL. Instances come from TrackingClientBuilder or from a
 * Parcel.
 */
public class TrackingClient implements Parcelable {

    private String name;
    private String trackingUrl;

    /**
     * The constructor is protected, so a subclass can pass its builder up to fill these two
     * fields.
     */
    protected TrackingClient(TrackingClientBuilder builder) {
        this.name = builder.name;
        this.trackingUrl = builder.trackingUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getName() {
        return name;
    }

    //region -- Object method implementation. Class should be immutable --

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a plain TrackingClient.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!(o instanceof TrackingClient)) {
            return false;
        }

        TrackingClient that = (TrackingClient) o;

        if (!ObjectUtils.safeEquals(name, that.name)) {
            return false;
        }

        return ObjectUtils.safeEquals(trackingUrl, that.trackingUrl);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (trackingUrl != null ? trackingUrl.hashCode() : 0);
        return result;
    }
    //endregion

    //region -- Parcelable implementation. Class should be immutable --

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads name and then trackingUrl. Either value may be null.
        dest.writeString(name);
        dest.writeString(trackingUrl);
    }

    protected TrackingClient(Parcel in) {
        name = in.readString();
        trackingUrl = in.readString();
    }

    public static final Parcelable.Creator<TrackingClient> CREATOR = new Parcelable.Creator<TrackingClient>() {
        @Override
        public TrackingClient createFromParcel(Parcel source) {
            return new TrackingClient(source);
        }

        @Override
        public TrackingClient[] newArray(int size) {
            return new TrackingClient[size];
        }
    };
    //endregion

    public static class TrackingClientBuilder {
        private String name;
        private String trackingUrl;

        public TrackingClient build() {
            return new TrackingClient(this);
        }

        public TrackingClientBuilder setTrackingUrl(String trackingUrl) {
            this.trackingUrl = trackingUrl;
            return this;
        }

        public TrackingClientBuilder setName(String name) {
            this.name = name;
            return this;
        }

    }
}

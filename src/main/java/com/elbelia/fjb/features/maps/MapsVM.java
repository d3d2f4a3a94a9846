/*
 * Holds the maps screen state shared between view and presenter and makes it Parcelable. The three
 * locations, the address and the map location come only from the Builder, while the detail address
 * and bounds are filled in later. The boolean flags are set before an asynchronous request and
 * cleared by the presenter when the matching result arrives. Every field, whether or not the
 * builder supplied it, is written to and read from the Parcel in one fixed order.
 */
package com.elbelia.fjb.features.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.MapLocation;

import java.util.Vector;

import app.util.StringUtils;

/**
 * POJO that holds all related maps data.
 */
public class MapsVM implements Parcelable {

    /**
     * All three must be non-null before getLocationSummary is called, since getLocationNames calls
     * getRegion on each.
     */
    private Location sourceLocation;
    private Location targetLocation;
    private Location centerLocation;
    private String address;
    private String detailAddress;
    private LatLngBounds bounds;
    private MapLocation mapLocation;

    /**
     * Set when the camera starts or keeps moving, and cleared once onCameraIdle has started an
     * address lookup.
     */
    private boolean cameraMoved;
    private boolean addressLookupNeeded;
    private boolean mapReady;
    private boolean resultsShown;

    /**
     * Request flags: each marks that a reply to one specific request is awaited, so the handler
     * for that reply acts once and then clears the flag.
     */
    private boolean searchRequested;
    private boolean nearbySearchRequested;
    private boolean geocodeRequested;
    private boolean detailSearchRequested;
    /**
     * Tells whether bounds holds a viewport from the latest detail search. When false, bounds may
     * still hold an older value, and the presenter does not consult it.
     */
    private boolean hasSearchBounds;
    private boolean defaultLocationPending;

    /**
     * Only builder values are copied. The other fields start at false or null, so getDetailAddress
     * returns null until the first reverse geocode.
     */
    public MapsVM(Builder builder) {
        this.sourceLocation = builder.sourceLocation;
        this.targetLocation = builder.targetLocation;
        this.centerLocation = builder.centerLocation;
        this.address = builder.address;
        this.mapLocation = builder.mapLocation;
    }

    /**
     * Collects the regions in the fixed order center, target, source, which getLocationSummary
     * hands to StringUtils.joinWith with a comma and space.
     */
    private Vector<String> getLocationNames() {
        Vector<String> locations = new Vector<>();
        locations.add(centerLocation.getRegion());
        locations.add(targetLocation.getRegion());
        locations.add(sourceLocation.getRegion());

        return locations;
    }

    public void setCameraMoved(boolean cameraMoved) {
        this.cameraMoved = cameraMoved;
    }

    public void setResultsShown(boolean resultsShown) {
        this.resultsShown = resultsShown;
    }

    public void setSearchRequested(boolean searchRequested) {
        this.searchRequested = searchRequested;
    }

    public void setNearbySearchRequested(boolean nearbySearchRequested) {
        this.nearbySearchRequested = nearbySearchRequested;
    }

    /**
     * Gets the address passed in through the builder.
     */
    public String getAddress() {
        return address;
    }

    public Location getCenterLocation() {
        return centerLocation;
    }

    /**
     * Serves as the query for the presenter's nearby search and for its geocode fallback.
     */
    public String getLocationSummary() {
        return StringUtils.joinWith(getLocationNames(), ", ");
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public Location getTargetLocation() {
        return targetLocation;
    }

    /**
     * The latest address found by reverse-geocoding the map's center location.
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    public MapLocation getMapLocation() {
        return mapLocation;
    }

    public Location getSourceLocation() {
        return sourceLocation;
    }

    public boolean isHasSearchBounds() {
        return hasSearchBounds;
    }

    public boolean isDefaultLocationPending() {
        return defaultLocationPending;
    }

    public boolean isDetailSearchRequested() {
        return detailSearchRequested;
    }

    public boolean isGeocodeRequested() {
        return geocodeRequested;
    }

    public boolean isAddressLookupNeeded() {
        return addressLookupNeeded;
    }

    public boolean isCameraMoved() {
        return cameraMoved;
    }

    public boolean isResultsShown() {
        return resultsShown;
    }

    public boolean isSearchRequested() {
        return searchRequested;
    }

    public boolean isNearbySearchRequested() {
        return nearbySearchRequested;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDefaultLocationPending(boolean defaultLocationPending) {
        this.defaultLocationPending = defaultLocationPending;
    }

    public void setDetailSearchRequested(boolean detailSearchRequested) {
        this.detailSearchRequested = detailSearchRequested;
    }

    public void setGeocodeRequested(boolean geocodeRequested) {
        this.geocodeRequested = geocodeRequested;
    }

    public void setHasSearchBounds(boolean hasSearchBounds) {
        this.hasSearchBounds = hasSearchBounds;
    }

    public void setMapReady(boolean mapReady) {
        this.mapReady = mapReady;
    }

    public void setAddressLookupNeeded(boolean addressLookupNeeded) {
        this.addressLookupNeeded = addressLookupNeeded;
    }

    /**
     * Fields left unset stay null in the built MapsVM, and no value is checked here.
     */
    public static class Builder {

        private Location sourceLocation;
        private Location targetLocation;
        private Location centerLocation;
        private MapLocation mapLocation;
        private String address;

        public MapsVM build() {
            return new MapsVM(this);
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCenterLocation(Location centerLocation) {
            this.centerLocation = centerLocation;
            return this;
        }

        public Builder setTargetLocation(Location targetLocation) {
            this.targetLocation = targetLocation;
            return this;
        }

        public Builder setMapLocation(MapLocation mapLocation) {
            this.mapLocation = mapLocation;
            return this;
        }

        public Builder setSourceLocation(Location sourceLocation) {
            this.sourceLocation = sourceLocation;
            return this;
        }
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sourceLocation, flags);
        dest.writeParcelable(this.targetLocation, flags);
        dest.writeParcelable(this.centerLocation, flags);
        dest.writeString(this.address);
        dest.writeString(this.detailAddress);
        // Each flag takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.cameraMoved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addressLookupNeeded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mapReady ? (byte) 1 : (byte) 0);
        dest.writeByte(this.searchRequested ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nearbySearchRequested ? (byte) 1 : (byte) 0);
        dest.writeByte(this.geocodeRequested ? (byte) 1 : (byte) 0);
        dest.writeByte(this.detailSearchRequested ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSearchBounds ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultLocationPending ? (byte) 1 : (byte) 0);
        dest.writeByte(this.resultsShown ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.bounds, flags);
        dest.writeParcelable(this.mapLocation, flags);
    }

    protected MapsVM(Parcel in) {
        // Nested Parcelables are read with their own class's loader.
        this.sourceLocation = in.readParcelable(Location.class.getClassLoader());
        this.targetLocation = in.readParcelable(Location.class.getClassLoader());
        this.centerLocation = in.readParcelable(Location.class.getClassLoader());
        this.address = in.readString();
        this.detailAddress = in.readString();
        // Any byte other than 1 reads back as false.
        this.cameraMoved = in.readByte() == 1;
        this.addressLookupNeeded = in.readByte() == 1;
        this.mapReady = in.readByte() == 1;
        this.searchRequested = in.readByte() == 1;
        this.nearbySearchRequested = in.readByte() == 1;
        this.geocodeRequested = in.readByte() == 1;
        this.detailSearchRequested = in.readByte() == 1;
        this.hasSearchBounds = in.readByte() == 1;
        this.defaultLocationPending = in.readByte() == 1;
        this.resultsShown = in.readByte() == 1;
        this.bounds = in.readParcelable(LatLngBounds.class.getClassLoader());
        this.mapLocation = in.readParcelable(MapLocation.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild a MapsVM from a Parcel through the
     * protected constructor.
     */
    public static final Creator<MapsVM> CREATOR = new Creator<MapsVM>() {
        @Override
        public MapsVM createFromParcel(Parcel source) {
            return new MapsVM(source);
        }

        @Override
        public MapsVM[] newArray(int size) {
            return new MapsVM[size];
        }
    };
}

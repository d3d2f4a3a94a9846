/*
 * Parcelable value object for a place search result, built either from an autocomplete prediction
 * or from a resolved Place. The two constructors fill different fields: a prediction sets the id,
 * the three texts and the place types, while a Place sets the viewport, coordinates, id and full
 * address. equals and hashCode both use all seven fields. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.elbelia.fjb.util.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import app.util.ObjectUtils;

public class MapsResult implements Parcelable {

    private String placeId;
    private String primaryText;
    private String secondaryText;
    private String fullText;
    private List<Integer> placeTypes;
    private LatLngBounds viewport;
    private LatLng latLng;

    /**
     * Leaves every field null.
     */
    public MapsResult() {
        // do nothing
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Integer> getPlaceTypes() {
        return placeTypes;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * Compares the fields one after another with ObjectUtils.safeEquals and returns false at the
     * first mismatch, so all seven must match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MapsResult that = (MapsResult) obj;

        if (!ObjectUtils.safeEquals(latLng, that.latLng)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(viewport, that.viewport)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(primaryText, that.primaryText)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(secondaryText, that.secondaryText)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(fullText, that.fullText)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(placeTypes, that.placeTypes)) {
            return false;
        }
        return ObjectUtils.safeEquals(placeId, that.placeId);
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals. A null field adds 0, and each step multiplies
        // the running result by 31.
        int result = viewport != null ? viewport.hashCode() : 0;
        result = 31 * result + (latLng != null ? latLng.hashCode() : 0);
        result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
        result = 31 * result + (primaryText != null ? primaryText.hashCode() : 0);
        result = 31 * result + (secondaryText != null ? secondaryText.hashCode() : 0);
        result = 31 * result + (fullText != null ? fullText.hashCode() : 0);
        result = 31 * result + (placeTypes != null ? placeTypes.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (viewport, latLng, placeId, the three texts, placeTypes) must match the
        // reads in MapsResult(Parcel). Changing one without the other makes unparcelled values
        // land in the wrong fields.
        dest.writeParcelable(this.viewport, flags);
        dest.writeParcelable(this.latLng, flags);
        dest.writeString(this.placeId);
        dest.writeString(this.primaryText);
        dest.writeString(this.secondaryText);
        dest.writeString(this.fullText);
        dest.writeList(this.placeTypes);
    }

    public MapsResult(AutocompletePrediction prediction) {
        this.placeId = prediction.getPlaceId();
        // Passing null as the style gives unstyled text, and toString turns it into a plain
        // String. The viewport and latLng fields stay null.
        this.primaryText = prediction.getPrimaryText(null).toString();
        this.secondaryText = prediction.getSecondaryText(null).toString();
        this.fullText = prediction.getFullText(null).toString();
        this.placeTypes = prediction.getPlaceTypes();
    }

    public MapsResult(Place place) {
        this.viewport = place.getViewport();
        this.latLng = place.getLatLng();
        this.placeId = place.getId();
        // Only fullText is set from the address; primaryText, secondaryText and placeTypes stay
        // null.
        this.fullText = place.getAddress().toString();
    }

    protected MapsResult(Parcel in) {
        this.viewport = in.readParcelable(LatLngBounds.class.getClassLoader());
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.placeId = in.readString();
        this.primaryText = in.readString();
        this.secondaryText = in.readString();
        this.fullText = in.readString();
        // After reading, placeTypes is always a fresh list, which is empty when null was written.
        this.placeTypes = new ArrayList<>();
        in.readList(this.placeTypes, null);
    }

    /**
     * Used by Parcel to rebuild single instances and arrays.
     */
    public static final Creator<MapsResult> CREATOR = new Creator<MapsResult>() {
        @Override
        public MapsResult createFromParcel(Parcel source) {
            return new MapsResult(source);
        }

        @Override
        public MapsResult[] newArray(int size) {
            return new MapsResult[size];
        }
    };
}

/*
 * Holds one address record that Gson fills from JSON, and exposes each field through a read-only
 * getter. There are no setters, so values come only from deserialization. Alongside plain string
 * ids and text, it carries a default flag and a nested MapLocation2 object.
 */
package com.elbelia.core.data.model.response;

import app.feed.MapLocation2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressEntry {

    /**
     * Gson fills this from either the "id" or the "address_id" key, and writes it back out under
     * "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = "address_id")
    private String addressId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("province_id")
    private String provinceId;

    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("area_id")
    private String areaId;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Named isDefault because "default" is a Java keyword, and stays false when the key is missing
     * from the JSON.
     */
    @Expose
    @SerializedName("default")
    private boolean isDefault;

    @Expose
    @SerializedName("owner_phone")
    private String ownerPhone;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("map_location")
    private MapLocation2 mapLocation;

    public String getAddress() {
        return address;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAddressId() {
        return addressId;
    }

    public MapLocation2 getMapLocation() {
        return mapLocation;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public boolean isDefault() {
        return isDefault;
    }
}

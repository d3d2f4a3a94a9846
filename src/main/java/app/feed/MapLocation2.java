/*
 * Holds a named place made of a name, address, city and latitude/longitude coordinates, built only
 * through the nested Builder because the constructor is private. equals compares all five fields
 * and hashCode folds the same five, turning each double into its raw bits first.
 */
package app.feed;

import app.util.ObjectUtils;

public class MapLocation2 {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;


    private MapLocation2(Builder builder) {
        name = builder.name;
        address = builder.address;
        city = builder.city;
        // The builder stores coordinates as Double objects, so these unboxing reads throw
        // NullPointerException unless withLatitude and withLongitude were both called before
        // build().
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapLocation2 location2 = (MapLocation2) o;

        if (!ObjectUtils.safeEquals(name, location2.name)) return false;
        if (!ObjectUtils.safeEquals(address, location2.address)) return false;
        if (!ObjectUtils.safeEquals(city, location2.city)) return false;
        // The double coordinates are boxed to be passed into safeEquals.
        if (!ObjectUtils.safeEquals(latitude, location2.latitude)) return false;
        return ObjectUtils.safeEquals(longitude, location2.longitude);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        // Double.doubleToLongBits gives the IEEE 754 bit pattern, which is then split into halves
        // and XORed like a long; e.g. 0.0 has all-zero bits and contributes 0, while -0.0 has only
        // the sign bit set and so hashes differently.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public static final class Builder {
        private String city;
        /**
         * Boxed, so an unset coordinate stays null rather than defaulting to 0.0.
         */
        private Double longitude;
        private String name;
        private Double latitude;
        private String address;

        public Builder() {
        }

        public Builder withCity(String city) {
            this.city = city;
            return this;
        }

        public Builder withAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder withLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder withLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public MapLocation2 build() {
            return new MapLocation2(this);
        }
    }


}

package app.model;

/**
 * Does not override equals or hashCode, so listings compare by identity. Fields cannot be changed
 * after construction.
 */
public class Listing {

    private String slug;

    private String title;

    private String description;

    /**
     * Boxed, so a missing coordinate stays null rather than becoming 0.0, which is a real
     * position.
     */
    private Double latitude;

    private Double longitude;

    private String city;

    private String region;

    private int position;

    private String badge;

    private long views;

    private boolean featured;

    /**
     * Copies every builder field, so one builder can be reused for several listings.
     */
    public Listing(ListingBuilder builder) {
        this.views = builder.views;
        this.position = builder.position;
        this.title = builder.title;
        this.description = builder.description;
        this.featured = builder.featured;
        this.badge = builder.badge;
        this.region = builder.region;
        this.city = builder.city;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.slug = builder.slug;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getSlug() {
        return slug;
    }

    public String getBadge() {
        return badge;
    }

    public long getViews() {
        return views;
    }

    public int getPosition() {
        return position;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Exposes the flag as 1 or 0 rather than as a boolean.
     */
    public int getFeatured() {
        return featured ? 1 : 0;
    }

    /**
     * Unset builder fields: views and position default to 0, featured to false, and the rest to
     * null.
     */
    @SuppressWarnings("unused")
    public static class ListingBuilder {
        private String title;
        private String city;
        private String region;
        private boolean featured;
        private Double latitude;
        private Double longitude;
        private String slug;
        private String badge;
        private long views;
        private int position;
        private String description;

        public Listing build() {
            return new Listing(this);
        }

        public ListingBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ListingBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public ListingBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public ListingBuilder setFeatured(boolean featured) {
            this.featured = featured;
            return this;
        }

        public ListingBuilder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ListingBuilder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public ListingBuilder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public ListingBuilder setBadge(String badge) {
            this.badge = badge;
            return this;
        }

        public ListingBuilder setViews(long views) {
            this.views = views;
            return this;
        }

        public ListingBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public ListingBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}

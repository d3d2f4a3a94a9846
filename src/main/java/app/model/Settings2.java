/*
 * Holds display settings: name, title, subtitle, description, label, color, icon, url, optional
 * min and max prices, and enabled and visible flags. Values are set on SettingsBuilder and copied
 * into Settings2 by build; Settings2 itself has getters only. equals and hashCode both cover all
 * twelve fields, so two settings objects match only when every field matches.
 */
package app.model;

import app.util.ObjectUtils;

public class Settings2 {

    private String name;

    private String title;

    private String subtitle;

    private String description;

    private String label;

    private boolean enabled;

    private String color;

    private String icon;

    /**
     * Boxed, so an unset bound is null rather than 0.0; nothing keeps minPrice at or below
     * maxPrice.
     */
    private Double minPrice;

    private Double maxPrice;

    private String url;

    private boolean visible;

    /**
     * Takes the builder under the name settings and copies each of its twelve fields once.
     */
    public Settings2(SettingsBuilder settings) {
        this.name = settings.name;
        this.title = settings.title;
        this.subtitle = settings.subtitle;
        this.description = settings.description;
        this.label = settings.label;
        this.enabled = settings.enabled;
        this.color = settings.color;
        this.icon = settings.icon;
        this.minPrice = settings.minPrice;
        this.maxPrice = settings.maxPrice;
        this.url = settings.url;
        this.visible = settings.visible;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Settings2.class != o.getClass()) return false;

        Settings2 that = (Settings2) o;

        // The order of checks affects only how soon a mismatch returns, not the result; every
        // field must match.
        if (enabled != that.enabled) return false;
        if (!ObjectUtils.safeEquals(name, that.name))
            return false;
        if (!ObjectUtils.safeEquals(title, that.title))
            return false;
        if (!ObjectUtils.safeEquals(subtitle, that.subtitle))
            return false;
        if (!ObjectUtils.safeEquals(description, that.description))
            return false;
        if (!ObjectUtils.safeEquals(label, that.label))
            return false;
        if (!ObjectUtils.safeEquals(color, that.color))
            return false;
        if (!ObjectUtils.safeEquals(minPrice, that.minPrice))
            return false;
        if (!ObjectUtils.safeEquals(maxPrice, that.maxPrice))
            return false;
        if (!ObjectUtils.safeEquals(url, that.url))
            return false;
        if (visible != that.visible)
            return false;
        return ObjectUtils.safeEquals(icon, that.icon);
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public String getUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // Booleans add 1 or 0. Example: all strings and prices null, enabled true, visible false:
        // the result is 0 through label, 1 after enabled, and the six later multiplications by 31
        // end at 31^6 = 887503681.
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        // Double.hashCode works on the value's bits, so 0.0 and -0.0 hash differently.
        result = 31 * result + (minPrice != null ? minPrice.hashCode() : 0);
        result = 31 * result + (maxPrice != null ? maxPrice.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (visible ? 1 : 0);
        return result;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    @SuppressWarnings("unused")
    public static class SettingsBuilder {
        private String name;
        private String title;
        private String subtitle;
        private String description;
        private String label;
        private boolean enabled;
        private String color;
        private String icon;
        private Double minPrice;
        private Double maxPrice;
        private String url;
        private boolean visible;

        /**
         * Explicit no-argument constructor; every field starts at null or false.
         */
        public SettingsBuilder() {
        }

        /**
         * Each call yields a separate Settings2 from the builder's current values.
         */
        public Settings2 build() {
            return new Settings2(this);
        }

        public SettingsBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SettingsBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public SettingsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stays false when never called, and the same holds for setVisible.
         */
        public SettingsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SettingsBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Accepts null to clear the lower bound; no comparison with maxPrice is made.
         */
        public SettingsBuilder setMinPrice(Double minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        /**
         * Accepts null to clear the upper bound; a value below minPrice is kept as given.
         */
        public SettingsBuilder setMaxPrice(Double maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

        /**
         * Stored as given, with no format check.
         */
        public SettingsBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public SettingsBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        public SettingsBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Name is the first field hashed, so it is multiplied by 31 the most times.
         */
        public SettingsBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Visible is the last field folded into hashCode, adding 1 when true.
         */
        public SettingsBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }
}

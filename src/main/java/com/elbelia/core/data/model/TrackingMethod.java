/*
 * Immutable value: a private constructor copies the three builder fields once, so a TrackingMethod
 * only comes out of Builder.build() and never changes afterwards.
 */
package com.elbelia.core.data.model;

/**
 * The courier service a shipment is tracked with: code, name and whether it gives live tracking
 * (then the history carries descriptions and a driver may be shown).
 */
public class TrackingMethod {

    private final String code;
    private final String name;
    private final boolean enabled;

    private TrackingMethod(Builder builder) {
        code = builder.code;
        name = builder.name;
        enabled = builder.enabled;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Unset fields keep Java defaults, so a bare build() gives a null code and name with enabled
     * false; setters return this for chaining, and build() can be called again for another
     * instance.
     */
    public static class Builder {
        private String code;
        private String name;
        private boolean enabled;

        public TrackingMethod build() {
            return new TrackingMethod(this);
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}

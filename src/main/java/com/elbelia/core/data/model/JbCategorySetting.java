/*
 * Holds a category's price bounds and escrow mode as immutable values set once by the constructor.
 * The getters map startTime and endTime back to max and min, and equals and hashCode compare all
 * three values, so equal settings can be compared or used as keys.
 */
package com.elbelia.core.data.model;

import app.util.ObjectUtils;

/**
 * The marketplace settings of a category: its two price bounds and whether sales in it go through
 * escrow.
 */
public class JbCategorySetting {

    // The field names are the keys under which the thread disk cache stores this setting as JSON:
    // startTime holds the maximum price and endTime the minimum price.
    private final long startTime;
    private final long endTime;
    private final EscrowType mode;

    /**
     * Stores the arguments as given, with maxPrice going to startTime; mode may be null, which
     * equals and hashCode both accept.
     */
    public JbCategorySetting(long maxPrice, long minPrice, EscrowType mode) {
        this.startTime = maxPrice;
        this.endTime = minPrice;
        this.mode = mode;
    }

    public long getMaxPrice() {
        return startTime;
    }

    public long getMinPrice() {
        return endTime;
    }

    public EscrowType getMode() {
        return mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JbCategorySetting that = (JbCategorySetting) o;
        return startTime == that.startTime && endTime == that.endTime && ObjectUtils.safeEquals(mode, that.mode);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, and a null mode adds 0.
        int result = (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        return result;
    }
}

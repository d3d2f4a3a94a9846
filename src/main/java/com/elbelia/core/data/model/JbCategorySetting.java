package com.elbelia.core.data.model;

import app.util.ObjectUtils;

/**
 * The marketplace settings of a category: its two price bounds and whether sales in it go through
 * escrow.
 */
public class JbCategorySetting {

    private final long startTime;
    private final long endTime;
    private final EscrowType mode;

    public JbCategorySetting(long startTime, long endTime, EscrowType mode) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.mode = mode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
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
        int result = (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        return result;
    }
}

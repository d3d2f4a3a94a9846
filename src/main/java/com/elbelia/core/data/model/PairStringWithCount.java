/*
 * Holds a key, a label and a count as immutable values, made only through
 * PairStringWithCountBuilder because the constructor is private. Unlike PairString it is not
 * Parcelable. equals and hashCode cover all three fields.
 */
package com.elbelia.core.data.model;

import app.util.ObjectUtils;

/**
 * A key (first) and label (second) with how many entries fall under it, e.g. a transaction status
 * with its number of transactions. Built through PairStringWithCountBuilder.
 */
public class PairStringWithCount {

    private final String first;
    private final String second;
    private final long count;

    /**
     * Reads the builder's fields at build time; strings that were never set are null and a count
     * that was never set is 0.
     */
    private PairStringWithCount(PairStringWithCountBuilder builder) {
        first = builder.first;
        second = builder.second;
        count = builder.count;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public long getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PairStringWithCount that = (PairStringWithCount) o;
        // The count is part of equality, so the same status with 3 entries and with 4 entries
        // gives unequal objects.
        return count == that.count && ObjectUtils.safeEquals(first, that.first) && ObjectUtils.safeEquals(second, that.second);
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        // The long count is folded to an int by XOR of its high and low halves before it is mixed
        // in.
        result = 31 * result + (int) (count ^ (count >>> 32));
        return result;
    }

    public static class PairStringWithCountBuilder {
        private String first;
        private String second;
        private long count;

        public PairStringWithCount build() {
            return new PairStringWithCount(this);
        }

        public PairStringWithCountBuilder setFirst(String first) {
            this.first = first;
            return this;
        }

        public PairStringWithCountBuilder setSecond(String second) {
            this.second = second;
            return this;
        }

        public PairStringWithCountBuilder setCount(long count) {
            this.count = count;
            return this;
        }
    }
}

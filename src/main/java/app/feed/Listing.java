/*
 * Holds a listing entry with a TransactionAction status, title, description, timestamp, count and
 * a visibility flag, filled from the nested generic Builder. Visibility is the only field with a
 * setter after construction. equals compares all six fields, while hashCode uses only some of
 * them, as noted below.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.enums.TransactionAction;

public class Listing {
    private TransactionAction status;
    private String title;
    private String description;
    private long timestamp;
    private int count;
    private boolean visible;

    /**
     * Copies each builder field once, so later builder calls do not affect this listing.
     */
    public Listing(Builder builder) {
        title = builder.title;
        status = builder.status;
        description = builder.description;
        visible = builder.visible;
        timestamp = builder.timestamp;
        count = builder.count;
    }

    public TransactionAction getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Visibility is part of equals and hashCode, so toggling it while the listing is a key in a
     * hash-based collection leaves it under a stale hash.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Listing listing = (Listing) o;

        if (visible != listing.visible) return false;
        if (timestamp != listing.timestamp) return false;
        if (count != listing.count) return false;
        if (!ObjectUtils.safeEquals(title, listing.title)) return false;
        if (!ObjectUtils.safeEquals(description, listing.description)) return false;
        // Status is compared by reference, so two null statuses are equal.
        return status == listing.status;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // the title is hashed twice; the description is not part of the hash
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (visible ? 1 : 0);
        // The timestamp is folded by XORing its high and low 32 bits; e.g. 4294967296 has high
        // half 1 and low half 0, contributing 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + count;
        return result;
    }

    /**
     * The recursive generic lets subclasses of Builder get their own type back from every
     * with-method.
     */
    public static class Builder<T extends Builder<T>> {
        private String title;
        private TransactionAction status;
        private String description;
        private boolean visible;
        private long timestamp;
        private int count;

        public Builder(String title) {
            this.title = title;
        }

        public T withCount(int count) {
            this.count = count;
            // The unchecked cast is correct only when T is the class of the actual builder object.
            return (T) this;
        }

        public T withDescription(String description) {
            this.description = description;
            return (T) this;
        }

        public T withStatus(TransactionAction status) {
            this.status = status;
            return (T) this;
        }

        public T withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return (T) this;
        }

        public T withVisible(boolean visible) {
            this.visible = visible;
            return (T) this;
        }
    }
}

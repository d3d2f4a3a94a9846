/*
 * Pairs a value of any type with a long count, which Gson serializes as "a" and "b", and compares
 * facets by both.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

/**
 * A search or filter facet: one value (a category, a location, a rating...) and how many results
 * carry it.
 */
public class Facet<T> {
    @SerializedName("a")
    private T model;
    @SerializedName("b")
    private long total;

    public Facet(T model, long total) {
        this.model = model;
        this.total = total;
    }

    public T getModel() {
        return model;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a Facet.
        if (o == null || Facet.class != o.getClass()) return false;
        Facet<?> that = (Facet<?>) o;
        return total == that.total && ObjectUtils.safeEquals(model, that.model);
    }

    @Override
    public int hashCode() {
        int result = model != null ? model.hashCode() : 0;
        // Folds the 64-bit total into an int by xoring its two halves: a total of 4294967301 (2^32
        // + 5) gives 1 ^ 5 = 4.
        result = 31 * result + (int) (total ^ (total >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Facet{model=" + model + ", total=" + total + "}";
    }
}

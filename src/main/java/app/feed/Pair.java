/*
 * Keeps two values of any types together, which Gson serializes as "a" and "b", with equality and
 * hashing over both that tolerate null.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Two values kept together, e.g. a chart point (time, amount) or a status (code, label).
 */
public class Pair<F, S> {
    @SerializedName("a")
    private F first;
    @SerializedName("b")
    private S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the runtime class and the two values are compared; the type arguments are not
        // checked at runtime.
        if (o == null || Pair.class != o.getClass()) return false;
        Pair<?, ?> that = (Pair<?, ?>) o;
        return ObjectUtils.safeEquals(first, that.first) && ObjectUtils.safeEquals(second, that.second);
    }

    @Override
    public int hashCode() {
        // A null value adds 0, so a Pair of two nulls hashes to 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Pair{first=" + first + ", second=" + second + "}";
    }
}

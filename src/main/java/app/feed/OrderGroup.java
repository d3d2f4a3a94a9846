/*
 * Holds two long values and a privately owned list of Variant entries, which Gson serializes as
 * "a", "b" and "c", with equality over all three. The constructor copies the incoming list, so
 * later changes to the caller's list do not show here.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet summary: the balance in rupiah (createdAt), the time in seconds it is given for
 * (updatedAt) and the latest transactions (items).
 */
public class OrderGroup {
    @SerializedName("a")
    private long createdAt;
    @SerializedName("b")
    private long updatedAt;
    @SerializedName("c")
    private List<Variant> items;

    /**
     * The list is copied; null gives an empty list.
     */
    public OrderGroup(long createdAt, long updatedAt, List<Variant> items) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the internal list itself, so changes made through it change this object and its
     * hashCode.
     */
    public List<Variant> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OrderGroup.class != o.getClass()) return false;
        OrderGroup that = (OrderGroup) o;
        return createdAt == that.createdAt && updatedAt == that.updatedAt
                && ObjectUtils.safeEquals(items, that.items);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits before it is mixed in
        // with the factor 31.
        int result = (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }
}

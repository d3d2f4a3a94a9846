/*
 * Accumulates pages of items, together with the Pagination of the most recently received page.
 * append adds another page's items and adopts its pagination; replaceWith clears and then appends;
 * update chooses between the two. The public constructors and the Builder copy items into this
 * list's own ArrayList, and getItems returns a copy, so lists passed in or handed out are never
 * the stored one.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaginatedList<T> implements Sizeable<T> {
    @SerializedName("a")
    private Pagination pagination;
    @SerializedName("b")
    private List<T> items;

    public PaginatedList() {
        this(new ArrayList(), new Pagination());
    }

    /**
     * A null items list yields an empty list. Pagination is stored as given, and a null pagination
     * makes hasMore throw.
     */
    public PaginatedList(List<T> items, Pagination pagination) {
        this.pagination = pagination;
        this.items = new ArrayList();
        if(items != null) {
            this.items.addAll(items);
        }

    }

    /**
     * Works even when passed this same object, because getItems returns a copy before addAll runs.
     * The incoming pagination replaces the old one rather than being merged with it.
     */
    public void append(PaginatedList<T> paginatedList) {
        this.pagination = paginatedList.getPagination();
        this.items.addAll(paginatedList.getItems());
    }

    public void clear() {
        this.items.clear();
        this.pagination = new Pagination();
    }

    public T get(int i) {
        return this.items.get(i);
    }

    public List<T> getItems() {
        return new ArrayList(this.items);
    }

    public Pagination getPagination() {
        return pagination;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PaginatedList<?> that = (PaginatedList)o;
            return !ObjectUtils.safeEquals(this.pagination, that.pagination)?false:ObjectUtils.safeEquals(this.items, that.items);
        } else {
            return false;
        }
    }

    /**
     * For a fresh or cleared list both values are zero, so this returns false; with page 2 and
     * pageSize 20 it returns true.
     */
    public boolean hasMore() {
        return this.pagination.getPage() < this.pagination.getPageSize();
    }

    public T remove(int i) {
        return this.items.remove(i);
    }

    public void replaceWith(PaginatedList<T> paginatedList) {
        this.clear();
        this.append(paginatedList);
    }

    public int hashCode() {
        int result = this.pagination != null?this.pagination.hashCode():0;
        result = 31 * result + (this.items != null?this.items.hashCode():0);
        return result;
    }

    public void update(PaginatedList<T> paginatedList, boolean shouldReplace) {
        if(shouldReplace) {
            this.replaceWith(paginatedList);
        } else {
            this.append(paginatedList);
        }

    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public int size() {
        return this.items.size();
    }

    public String toString() {
        return "PaginatedList{mPagination=" + this.pagination + ", mList=" + this.items + "}";
    }

    private PaginatedList(PaginatedList.Builder<T> builder) {
        this.pagination = builder.pagination;
        this.items = new ArrayList(builder.items.size());
        this.items.addAll(builder.items);
    }

    /**
     * Seeds itself with a copy of an existing list's items and with the same Pagination reference.
     * build returns a raw PaginatedList whose constructor copies the items once more.
     */
    public static final class Builder<T> {
        private Pagination pagination;
        private List<T> items = new ArrayList();

        public Builder(PaginatedList<T> paginatedList) {
            this.items.addAll(paginatedList.getItems());
            this.pagination = paginatedList.getPagination();
        }

        public PaginatedList build() {
            return new PaginatedList(this);
        }
    }
}

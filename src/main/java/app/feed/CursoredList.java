/*
 * Holds a cursor string and a privately owned ArrayList of items, which Gson serializes under "a"
 * and "b", and grows as pages arrive. A caller starts from a first page, then passes each later
 * page to update, which either resets to it or appends it and adopts its cursor. hasMore then
 * tells whether another request is worth making. getItems hands out the live internal list.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (or the pages loaded so far) of a list that the server pages with a cursor. The cursor
 * asks for the next page; an empty or null cursor means there is none.
 */
public class CursoredList<T> implements Sizeable<T> {
    @SerializedName("a")
    private String cursor;
    @SerializedName("b")
    private List<T> items;

    /**
     * Starts with no items and an empty cursor, so hasMore is false until a page is applied.
     */
    public CursoredList() {
        this(new ArrayList<T>(), "");
    }

    /**
     * Copies the incoming list; a null list gives an empty one.
     */
    public CursoredList(List<T> items, String cursor) {
        this.cursor = cursor;
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public String getCursor() {
        return cursor;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Null and "" both mean the end: a cursor "abc" gives true, while "" or null gives false.
     */
    public boolean hasMore() {
        return cursor != null && !cursor.isEmpty();
    }

    /**
     * Adds the page's items after the current ones and takes its cursor.
     */
    public void append(CursoredList<T> page) {
        // The page's cursor replaces the old one even when it is empty, which marks the list as
        // fully loaded.
        this.cursor = page.getCursor();
        this.items.addAll(page.getItems());
    }

    /**
     * Replaces items and cursor with those of the given list.
     */
    public void reset(CursoredList<T> list) {
        // The incoming items are copied before clearing, so reset(this) keeps its own items
        // instead of clearing them and then adding an empty list.
        List<T> newItems = new ArrayList<>(list.getItems());
        this.items.clear();
        this.items.addAll(newItems);
        this.cursor = list.getCursor();
    }

    /**
     * true replaces all contents; false appends after the current items.
     */
    public void update(CursoredList<T> page, boolean shouldReplace) {
        if (shouldReplace) {
            reset(page);
        } else {
            append(page);
        }
    }

    public void clear() {
        this.items.clear();
        // Sets the cursor to "" rather than null; hasMore treats both alike.
        this.cursor = "";
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CursoredList<?> that = (CursoredList<?>) o;
        return ObjectUtils.safeEquals(cursor, that.cursor) && ObjectUtils.safeEquals(items, that.items);
    }

    @Override
    public int hashCode() {
        int result = cursor != null ? cursor.hashCode() : 0;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CursoredList{cursor=" + cursor + ", items=" + items + "}";
    }
}

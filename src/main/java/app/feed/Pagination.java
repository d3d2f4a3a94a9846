/*
 * Holds paging numbers (total, page, pageSize, cursor and limit), has no setters, and gives value
 * equality over all five. The no-argument constructor zeroes every field, and PaginatedList uses
 * that for an empty or cleared list.
 */
package app.feed;

public class Pagination {
    private long total;
    private int page;
    private int pageSize;
    private int cursor;
    private int limit;

    public Pagination() {
        this(0L, 0, 0, 0, 0);
    }

    public int getPage() {
        return page;
    }

    public long getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null) {
            Class<?> valueCls = o.getClass();
            if(Pagination.class == valueCls) {
                Pagination that = (Pagination)o;
                if(this.total != that.total) {
                    return false;
                } else if(this.page != that.page) {
                    return false;
                } else if(this.pageSize != that.pageSize) {
                    return false;
                } else if(this.cursor != that.cursor) {
                    return false;
                } else {
                    return this.limit == that.limit;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Folds the long total into an int the way Long.hashCode does, as total ^ (total >>> 32),
        // so a total of 5 contributes 5.
        int result = (int)(this.total ^ this.total >>> 32);
        result = 31 * result + this.page;
        result = 31 * result + this.pageSize;
        result = 31 * result + this.cursor;
        result = 31 * result + this.limit;
        return result;
    }

    /**
     * Reports only total, so two unequal Paginations can print the same text.
     */
    public String toString() {
        return "Total : " + this.total;
    }

    /**
     * Takes the values as given with no range checks, so a zero or negative pageSize is accepted.
     */
    public Pagination(long total, int page, int pageSize, int cursor, int limit) {
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
        this.cursor = cursor;
        this.limit = limit;
    }
}

/*
 * Extends the paginated list of Post2 messages with one extra long count, which Gson serializes
 * under "aa", and folds that count into equality and hashing.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of private messages of a folder, with the number of unread messages in it.
 */
public class PostPage extends PaginatedList<Post2> {
    @SerializedName("aa")
    private long totalUnread;

    public PostPage(List<Post2> messages, Pagination pagination, long totalUnread) {
        super(messages, pagination);
        this.totalUnread = totalUnread;
    }

    public long getTotalUnread() {
        return totalUnread;
    }

    @Override
    public boolean equals(Object o) {
        // The cast runs only after super.equals has returned true, because && stops at the first
        // false.
        return super.equals(o) && totalUnread == ((PostPage) o).totalUnread;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (int) (totalUnread ^ (totalUnread >>> 32));
    }
}

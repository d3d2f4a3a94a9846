/*
 * Bundles what a thread page shows: the thread, one page of its posts, two lists of related
 * special threads, the sort used and the viewer's permissions. All values come through the
 * constructor, and only the thread can be replaced afterwards, through setThread. equals and
 * hashCode cover all six fields.
 */
package app.listing.model;

import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.param.SortParam;

import java.util.List;

import app.feed.ForumThread;
import app.feed.PaginatedList;
import app.feed.SpecialThread;
import app.feed.ThreadPermission;

public class MultipleThreadDetail<T extends ForumThread> {

    private T thread;
    private PaginatedList<Post> posts;
    private List<SpecialThread<T>> similarThreads;
    private List<SpecialThread<T>> moreFromThreadStarter;
    private SortParam sort;
    private ThreadPermission threadPermission;

    public MultipleThreadDetail(T thread, PaginatedList<Post> posts,
            List<SpecialThread<T>> similarThreads, List<SpecialThread<T>> moreFromThreadStarter,
            SortParam sort, ThreadPermission threadPermission) {
        this.thread = thread;
        this.posts = posts;
        this.similarThreads = similarThreads;
        this.moreFromThreadStarter = moreFromThreadStarter;
        this.sort = sort;
        this.threadPermission = threadPermission;
    }

    public List<SpecialThread<T>> getMoreFromThreadStarter() {
        return moreFromThreadStarter;
    }

    public PaginatedList<Post> getPosts() {
        return posts;
    }

    public List<SpecialThread<T>> getSimilarThreads() {
        return similarThreads;
    }

    public T getThread() {
        return thread;
    }

    /**
     * Replacing the thread changes what equals and hashCode return, since both include it.
     */
    public void setThread(T thread) {
        this.thread = thread;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses instanceof, unlike MultiplePostDetail, so a subclass instance can compare equal to
        // this class.
        if (!(o instanceof MultipleThreadDetail)) {
            return false;
        }

        MultipleThreadDetail that = (MultipleThreadDetail) o;

        // thread, posts, similarThreads and moreFromThreadStarter are dereferenced directly here
        // and in hashCode, so these methods expect them to be non-null. sort and threadPermission
        // are null-checked, and two nulls count as equal.
        if (!thread.equals(that.thread)) {
            return false;
        }
        if (!posts.equals(that.posts)) {
            return false;
        }
        if (!similarThreads.equals(that.similarThreads)) {
            return false;
        }
        if (!moreFromThreadStarter.equals(that.moreFromThreadStarter)) {
            return false;
        }
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) {
            return false;
        }
        return threadPermission != null ? threadPermission.equals(that.threadPermission)
                : (that.threadPermission == null);
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 scheme in the same field order as equals, with sort and
        // threadPermission adding 0 when null.
        int result = thread.hashCode();
        result = 31 * result + posts.hashCode();
        result = 31 * result + similarThreads.hashCode();
        result = 31 * result + moreFromThreadStarter.hashCode();
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (threadPermission != null ? threadPermission.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels carry an m prefix that the field names lack.
        return "MultipleThreadDetail{" +
                "mThread=" + thread +
                ", mPosts=" + posts +
                ", mSimilarThreads=" + similarThreads +
                ", mMoreFromThreadStarter=" + moreFromThreadStarter +
                ", mSort=" + sort +
                ", mThreadPermission=" + threadPermission +
                '}';
    }
}

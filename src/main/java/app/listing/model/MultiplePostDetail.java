/*
 * Pairs one forum thread with one post, both set once in the constructor, and compares, hashes and
 * prints them together.
 */
package app.listing.model;

import com.elbelia.core.data.model.Post;

import app.feed.ForumThread;
import app.util.ObjectUtils;

public class MultiplePostDetail<T extends ForumThread> {

    private T thread;
    private Post post;

    public MultiplePostDetail(T thread, Post post) {
        this.thread = thread;
        this.post = post;
    }

    public T getThread() {
        return thread;
    }

    public Post getPost() {
        return post;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class is checked and the type argument is erased at run time, so two details
        // with different T but equal thread and post compare equal.
        if (o == null || MultiplePostDetail.class != o.getClass()) {
            return false;
        }

        MultiplePostDetail that = (MultiplePostDetail) o;

        if (!ObjectUtils.safeEquals(thread, that.thread)) {
            return false;
        }
        return ObjectUtils.safeEquals(post, that.post);
    }

    @Override
    public int hashCode() {
        // Combines as 31 times the thread's hash plus the post's hash, with null counting as 0;
        // thread hash 2 and post hash 3 give 65.
        int result = thread != null ? thread.hashCode() : 0;
        result = 31 * result + (post != null ? post.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiplePostDetail{" +
                "mThread=" + thread +
                ", mPost=" + post +
                '}';
    }
}

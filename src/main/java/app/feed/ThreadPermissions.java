/*
 * Holds four deny lists of ids: categories the user cannot view, and threads the user cannot view,
 * create or reply to. Each permission check returns true unless the id is in the matching set. The
 * Builder starts every set empty and fills it by copying from the caller, and the getters hand out
 * copies. The Gson annotations give the JSON names, and @Expose keeps these fields when Gson is
 * configured to serialize only exposed fields.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

public class ThreadPermissions {
    @Expose
    @SerializedName("can_not_view_category")
    private Set<String> hiddenCategories;

    @Expose
    @SerializedName("can_not_view_thread")
    private Set<String> unviewableThreads;

    @Expose
    @SerializedName("can_not_create_thread")
    private Set<String> uncreatableThreads;

    @Expose
    @SerializedName("can_not_reply_thread")
    private Set<String> unreplyableThreads;

    /**
     * Stores the builder's own set objects, not copies. A builder setter called after build
     * therefore clears and refills the sets of every ThreadPermissions already built from that
     * builder.
     */
    public ThreadPermissions(ThreadPermissions.Builder builder) {
        this.hiddenCategories = builder.hiddenCategories;
        this.unviewableThreads = builder.unviewableThreads;
        this.uncreatableThreads = builder.uncreatableThreads;
        this.unreplyableThreads = builder.unreplyableThreads;
    }

    /**
     * Deny-list test that needs a non-null set: with uncreatableThreads = {"42"},
     * canCreateThread("42") gives false and canCreateThread("7") gives true. The reply and view
     * checks below work the same way on their own sets.
     */
    public boolean canCreateThread(String threadId) {
        return !this.uncreatableThreads.contains(threadId);
    }

    public boolean canReplyThread(String threadId) {
        return !this.unreplyableThreads.contains(threadId);
    }

    public boolean canViewThread(String threadId) {
        return !this.unviewableThreads.contains(threadId);
    }

    /**
     * True unless the category is on the deny list of categories the user may not view.
     */
    public boolean isAllowed(String categoryId) {
        // Unlike the three thread checks, this one accepts a null set, and then it allows every
        // category.
        return this.hiddenCategories == null || !this.hiddenCategories.contains(categoryId);
    }

    /**
     * Returns a fresh HashSet, so the caller's changes never reach this object; the other three
     * getters do the same.
     */
    public Set<String> getUncreatableThreads() {
        return new HashSet(this.uncreatableThreads);
    }

    public Set<String> getUnreplyableThreads() {
        return new HashSet(this.unreplyableThreads);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null) {
            Class<?> valueCls = o.getClass();
            if(ThreadPermissions.class == valueCls) {
                ThreadPermissions that = (ThreadPermissions)o;
                if(!ObjectUtils.safeEquals(this.hiddenCategories, that.hiddenCategories)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.unviewableThreads, that.unviewableThreads)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.uncreatableThreads, that.uncreatableThreads)) {
                    return false;
                } else {
                    return ObjectUtils.safeEquals(this.unreplyableThreads, that.unreplyableThreads);
                }
            }
        }
        return false;
    }

    public Set<String> getHiddenCategories() {
        return new HashSet(this.hiddenCategories);
    }

    public Set<String> getUnviewableThreads() {
        return new HashSet(this.unviewableThreads);
    }

    public int hashCode() {
        int result = this.hiddenCategories != null ? this.hiddenCategories.hashCode() : 0;
        result = 31 * result + (this.unviewableThreads != null ? this.unviewableThreads.hashCode() : 0);
        result = 31 * result + (this.uncreatableThreads != null ? this.uncreatableThreads.hashCode() : 0);
        result = 31 * result + (this.unreplyableThreads != null ? this.unreplyableThreads.hashCode() : 0);
        return result;
    }

    public static class Builder {
        private Set<String> hiddenCategories = new HashSet();
        private Set<String> unviewableThreads = new HashSet();
        private Set<String> uncreatableThreads = new HashSet();
        private Set<String> unreplyableThreads = new HashSet();

        public ThreadPermissions build() {
            return new ThreadPermissions(this);
        }

        /**
         * Clears and then copies the argument, so calling it twice keeps only the ids from the
         * second call. A null argument makes addAll throw NullPointerException.
         */
        public ThreadPermissions.Builder setUncreatableThreads(Set<String> uncreatableThreads) {
            this.uncreatableThreads.clear();
            this.uncreatableThreads.addAll(uncreatableThreads);
            return this;
        }

        public ThreadPermissions.Builder setUnreplyableThreads(Set<String> unreplyableThreads) {
            this.unreplyableThreads.clear();
            this.unreplyableThreads.addAll(unreplyableThreads);
            return this;
        }

        public ThreadPermissions.Builder setHiddenCategories(Set<String> hiddenCategories) {
            this.hiddenCategories.clear();
            this.hiddenCategories.addAll(hiddenCategories);
            return this;
        }

        public ThreadPermissions.Builder setUnviewableThreads(Set<String> unviewableThreads) {
            this.unviewableThreads.clear();
            this.unviewableThreads.addAll(unviewableThreads);
            return this;
        }
    }
}

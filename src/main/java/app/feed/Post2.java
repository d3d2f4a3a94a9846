/*
 * Keeps seven fields, which Gson serializes under "a" to "g", set once from Builder and read
 * through getters. Builder takes the id in its constructor and every other field through chained
 * with-calls in any order. build then copies the builder's values into a new Post2. equals and
 * hashCode cover all seven fields, while toString prints only id, title, createdAt and published.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.Content;
import com.elbelia.core.data.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A private message: its id, subject (title), sender (author), recipients (mentions), text
 * (content), send time in seconds (createdAt) and whether it has been read (published).
 * Instances come from Builder.
 */
public class Post2 {
    @SerializedName("a")
    private String id;
    @SerializedName("b")
    private long createdAt;
    @SerializedName("c")
    private boolean published;
    @SerializedName("d")
    private String title;
    @SerializedName("e")
    private User author;
    @SerializedName("f")
    private List<User> mentions;
    @SerializedName("g")
    private Content content;

    private Post2(Builder builder) {
        this.id = builder.id;
        this.createdAt = builder.createdAt;
        this.published = builder.published;
        this.title = builder.title;
        this.author = builder.author;
        // The builder's list reference is taken as is, so posts built from one builder share one
        // mentions list until withMentions is called on it again.
        this.mentions = builder.mentions;
        this.content = builder.content;
    }

    public String getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean isPublished() {
        return published;
    }

    public String getTitle() {
        return title;
    }

    public User getAuthor() {
        return author;
    }

    /**
     * Returns the stored list itself; for a post made by Builder it is a list, not null, because
     * the builder starts with an empty list and withMentions turns null into an empty one.
     */
    public List<User> getMentions() {
        return mentions;
    }

    public Content getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Post2.class != o.getClass()) return false;
        Post2 that = (Post2) o;
        return createdAt == that.createdAt && published == that.published
                && ObjectUtils.safeEquals(id, that.id)
                && ObjectUtils.safeEquals(title, that.title)
                && ObjectUtils.safeEquals(author, that.author)
                && ObjectUtils.safeEquals(mentions, that.mentions)
                && ObjectUtils.safeEquals(content, that.content);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        // createdAt is folded to an int by xoring its upper and lower 32 bits, and published then
        // adds 1 or 0.
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (published ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (mentions != null ? mentions.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Post2{id=" + id + ", title=" + title + ", createdAt=" + createdAt + ", published=" + published + "}";
    }

    public static class Builder {
        private final String id;
        /**
         * createdAt defaults to 0 and published to false when their setters are not called.
         */
        private long createdAt;
        private boolean published;
        private String title;
        private User author;
        /**
         * Starts empty, so a post built without withMentions has an empty list rather than null.
         */
        private List<User> mentions = new ArrayList<>();
        private Content content;

        public Builder(String id) {
            this.id = id;
        }

        public Builder withCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder withPublished(boolean published) {
            this.published = published;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withAuthor(User author) {
            this.author = author;
            return this;
        }

        /**
         * Null leaves the list empty.
         */
        public Builder withMentions(List<User> mentions) {
            // A fresh list is made each time, so the caller's list is copied and later changes to
            // it do not reach the post.
            this.mentions = new ArrayList<>();
            if (mentions != null) {
                this.mentions.addAll(mentions);
            }
            return this;
        }

        public Builder withContent(Content content) {
            this.content = content;
            return this;
        }

        public Post2 build() {
            return new Post2(this);
        }
    }
}

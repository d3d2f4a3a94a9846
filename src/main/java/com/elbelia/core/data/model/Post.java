/*
 * Holds a thread post's fields as immutable values, filled once by PostBuilder through a private
 * constructor or read back from a Parcel. Several getters are aliases: getId returns postId,
 * getDateline returns createdDate and getAuthor returns poster. The Parcel format flattens content
 * into a presence byte and two strings rather than parceling the object, and the Parcel
 * constructor reads every field in exactly the written order. equals compares all eight fields,
 * while hashCode mixes only postId, createdDate and poster.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A post of a thread: id, title, when it was made (seconds), its poster, its content and a short
 * preview, and its votes. Built through PostBuilder; parts not given stay null or 0.
 */
public class Post implements Parcelable {

    private final String postId;
    private final String title;
    private final long createdDate;
    private final User poster;
    private final Content content;
    private final String contentPreview;
    private final int vote;
    private final long totalVote;

    /**
     * Copies the builder's values as they are at build time; anything not set stays null for
     * objects and 0 for vote, createdDate and totalVote.
     */
    private Post(PostBuilder builder) {
        postId = builder.postId;
        title = builder.title;
        createdDate = builder.createdDate;
        poster = builder.poster;
        content = builder.content;
        contentPreview = builder.contentPreview;
        vote = builder.vote;
        totalVote = builder.totalVote;
    }

    public String getPostId() {
        return postId;
    }

    public String getId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    /**
     * The post's dateline is its creation time.
     */
    public long getDateline() {
        return createdDate;
    }

    public User getPoster() {
        return poster;
    }

    /**
     * The author of a post is its poster.
     */
    public User getAuthor() {
        return poster;
    }

    public Content getContent() {
        return content;
    }

    public String getContentPreview() {
        return contentPreview;
    }

    public int getVote() {
        return vote;
    }

    public long getTotalVote() {
        return totalVote;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Post post = (Post) o;
        return createdDate == post.createdDate && vote == post.vote && totalVote == post.totalVote
                && ObjectUtils.safeEquals(postId, post.postId) && ObjectUtils.safeEquals(title, post.title)
                && ObjectUtils.safeEquals(poster, post.poster) && ObjectUtils.safeEquals(content, post.content)
                && ObjectUtils.safeEquals(contentPreview, post.contentPreview);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, so posts that are equal always hash
        // alike; two posts with the same id, time and poster but different titles share a hash.
        int result = postId != null ? postId.hashCode() : 0;
        result = 31 * result + (int) (createdDate ^ (createdDate >>> 32));
        result = 31 * result + (poster != null ? poster.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Post{postId='" + postId + "', createdDate=" + createdDate + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postId);
        dest.writeString(title);
        dest.writeLong(createdDate);
        // writeParcelable stores the User's class name with its data, and the reader resolves it
        // with User's class loader.
        dest.writeParcelable(poster, flags);
        // A byte of 1 or 0 marks whether content follows, so a null content is written as just the
        // 0 byte and nothing more.
        dest.writeByte(content != null ? (byte) 1 : (byte) 0);
        if (content != null) {
            // content is written as its text and then its decoded string, and the reader passes
            // them back to the Content constructor in that order.
            dest.writeString(content.getText());
            dest.writeString(content.getDecoded());
        }
        dest.writeString(contentPreview);
        dest.writeInt(vote);
        dest.writeLong(totalVote);
    }

    protected Post(Parcel in) {
        postId = in.readString();
        title = in.readString();
        createdDate = in.readLong();
        poster = in.readParcelable(User.class.getClassLoader());
        // Java evaluates constructor arguments left to right, so the first readString yields the
        // text and the second the decoded string; on a 0 byte neither is read and content is null.
        content = in.readByte() != 0 ? new Content(in.readString(), in.readString()) : null;
        contentPreview = in.readString();
        vote = in.readInt();
        totalVote = in.readLong();
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    public static class PostBuilder {
        private final String postId;
        private String title;
        private long createdDate;
        private User poster;
        private Content content;
        private String contentPreview;
        private int vote;
        private long totalVote;

        /**
         * Starts a builder with a null postId; postId is final in the builder, so it can only be
         * given through the other constructor.
         */
        public PostBuilder() {
            this(null);
        }

        public PostBuilder(String postId) {
            this.postId = postId;
        }

        public Post build() {
            return new Post(this);
        }

        public PostBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PostBuilder setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public PostBuilder setPoster(User poster) {
            this.poster = poster;
            return this;
        }

        public PostBuilder setContent(Content content) {
            this.content = content;
            return this;
        }

        public PostBuilder setContentPreview(String contentPreview) {
            this.contentPreview = contentPreview;
            return this;
        }

        public PostBuilder setVote(int vote) {
            this.vote = vote;
            return this;
        }

        public PostBuilder setTotalVote(long totalVote) {
            this.totalVote = totalVote;
            return this;
        }
    }
}

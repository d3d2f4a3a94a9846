/*
 * Extends ForumEntry with a label, view and reply counts and a lastViewed value, built through a
 * Builder that extends ForumEntry's. equals and hashCode are inherited unchanged, so two instances
 * with the same title, category, rank and kind compare equal whatever their label or counts.
 */
package app.feed;

public class ForumEntryStats extends ForumEntry {
    private String label;
    private long   viewCount;
    private long   replyCount;
    private long   lastViewed;

    /**
     * Sets the base fields through ForumEntry's constructor first, then copies the four extra
     * builder fields; counts that were never set stay zero.
     */
    public ForumEntryStats(ForumEntryStats.Builder builder) {
        super(builder);
        this.label = builder.label;
        this.viewCount = builder.viewCount;
        this.replyCount = builder.replyCount;
        this.lastViewed = builder.lastViewed;
    }

    public long getLastViewed() {
        return this.lastViewed;
    }

    public String getLabel() {
        return this.label;
    }

    public long getViewCount() {
        return this.viewCount;
    }

    public long getReplyCount() {
        return this.replyCount;
    }

    public static class Builder<T extends ForumEntryStats.Builder<T>> extends ForumEntry.Builder<T> {
        private String label;
        private long   viewCount;
        private long   replyCount;
        private long   lastViewed;

        public Builder(String title) {
            super(title);
        }

        /**
         * This override means that even a chain whose static type has fallen back to
         * ForumEntry.Builder, for example after setRank, still constructs a ForumEntryStats.
         */
        @Override
        public ForumEntryStats build() {
            return new ForumEntryStats(this);
        }

        public ForumEntryStats.Builder setLastViewed(long lastViewed) {
            this.lastViewed = lastViewed;
            return this;
        }

        public ForumEntryStats.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ForumEntryStats.Builder setViewCount(long viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        public ForumEntryStats.Builder setReplyCount(long replyCount) {
            this.replyCount = replyCount;
            return this;
        }
    }
}

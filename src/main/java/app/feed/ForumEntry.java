/*
 * Holds a forum entry's title, ShopItem category, rank and SaleType kind, built once through a
 * Builder. Only rank can change afterwards, through setRank. equals and hashCode use all four
 * fields, so changing rank on an entry already stored in a hash set, or used as a map key, leaves
 * it filed under its old hash.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.enums.SaleType;

public class ForumEntry {
    private String  title;
    private ShopItem category;
    private int     rank;
    private SaleType kind;

    protected ForumEntry(ForumEntry.Builder builder) {
        this.title = builder.title;
        this.category = builder.category;
        this.rank = builder.rank;
        this.kind = builder.kind;
    }

    public String getTitle() {
        return title;
    }

    public ShopItem getCategory() {
        return category;
    }

    public int getRank() {
        return rank;
    }

    public SaleType getKind() {
        return kind;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * The getClass comparison means a ForumEntryStats only equals another ForumEntryStats, never a
     * plain ForumEntry.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ForumEntry that = (ForumEntry)o;
            if(this.rank != that.rank) {
                return false;
            } else if(!ObjectUtils.safeEquals(this.title, that.title)) {
                return false;
            } else if(!ObjectUtils.safeEquals(this.category, that.category)) {
                return false;
            } else {
                return ObjectUtils.safeEquals(this.kind, that.kind);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = this.title != null ? this.title.hashCode() : 0;
        result = 31 * result + (this.category != null ? this.category.hashCode() : 0);
        result = 31 * result + this.rank;
        result = 31 * result + (this.kind != null ? this.kind.hashCode() : 0);
        return result;
    }

    /**
     * Only setCategory returns T; setRank and setKind return the raw ForumEntry.Builder. A chain
     * therefore keeps the subclass type only until setRank or setKind is called. After that it
     * sees only ForumEntry.Builder methods, although build still dispatches to the subclass
     * override at run time.
     */
    public static class Builder<T extends ForumEntry.Builder<T>> {
        private ShopItem category;
        private int     rank;
        private SaleType kind;
        private String title;

        public Builder(String title) {
            this.title = title;
        }

        public ForumEntry build() {
            return new ForumEntry(this);
        }

        public T setCategory(ShopItem category) {
            this.category = category;
            return (T)this;
        }

        public ForumEntry.Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public ForumEntry.Builder setKind(SaleType kind) {
            this.kind = kind;
            return this;
        }
    }
}

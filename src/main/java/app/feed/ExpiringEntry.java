/*
 * Extends Listing with an expiry value and an Invoice profile, set through a Builder that chains
 * onto Listing's builder. Equality and hashing defer to Listing for the inherited fields and then
 * add these two.
 */
package app.feed;

import app.util.ObjectUtils;

public class ExpiringEntry extends Listing {
    private long expiry;
    private Invoice profile;

    public ExpiringEntry(ExpiringEntry.Builder builder) {
        super(builder);
        this.expiry = builder.expiry;
        this.profile = builder.profile;
    }

    /**
     * Matches only objects whose class is exactly ExpiringEntry, so subclasses never compare
     * equal. Listing's equals must agree before expiry and then profile are checked.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null) {
            Class<?> valueCls = o.getClass();
            if(ExpiringEntry.class == valueCls) {
                if(!super.equals(o)) {
                    return false;
                } else {
                    ExpiringEntry that = (ExpiringEntry)o;
                    return this.expiry != that.expiry?false:ObjectUtils.safeEquals(this.profile, that.profile);
                }
            }
        }
        return false;
    }

    public long getExpiry() {
        return this.expiry;
    }

    public Invoice getProfile() {
        return this.profile;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int)(this.expiry ^ this.expiry >>> 32);
        result = 31 * result + (this.profile != null ? this.profile.hashCode() : 0);
        return result;
    }

    /**
     * Binds Listing.Builder's type parameter to this class and hands the title to Listing's
     * builder. Expiry and profile stay zero and null until their setters run.
     */
    public static class Builder extends Listing.Builder<Builder> {
        private long expiry;
        private Invoice profile;

        public Builder(String title) {
            super(title);
        }

        public ExpiringEntry build() {
            return new ExpiringEntry(this);
        }

        public ExpiringEntry.Builder setExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        public ExpiringEntry.Builder setProfile(Invoice profile) {
            this.profile = profile;
            return this;
        }
    }
}

/*
 * Extends Listing with a settlement time and the Trade being settled. It is created through
 * SettlementBuilder, whose build passes itself to the public constructor.
 */
package app.feed;

import app.util.ObjectUtils;

public class Settlement extends Listing {


    private Trade   trade;
    private long settledAt;

    public Settlement(SettlementBuilder builder) {
        super(builder);
        this.settledAt = builder.settledAt;
        this.trade = builder.trade;
    }


    /**
     * Not final, and its with methods return SettlementBuilder so they can be chained.
     */
    public static class SettlementBuilder extends Listing.Builder<SettlementBuilder> {

        private long settledAt;
        private Trade trade;

        public SettlementBuilder(String id) {
            super(id);
        }

        public Settlement build() {
            return new Settlement(this);
        }

        public SettlementBuilder withSettledAt(long settledAt) {
            this.settledAt = settledAt;
            return this;
        }

        /**
         * The parameter is named order, but it is stored as trade.
         */
        public SettlementBuilder withTrade(Trade order) {
            this.trade = order;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        // Matches the class exactly, then checks Listing's equality, then settledAt and trade.
        // hashCode mixes the same two fields into Listing's hash.
        if ( o == null || Settlement.class != o.getClass() ) return false;
        if ( !super.equals(o) ) return false;

        Settlement that = (Settlement) o;

        if ( this.settledAt != that.settledAt ) return false;
        return ObjectUtils.safeEquals(this.trade, that.trade);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (this.settledAt ^ (this.settledAt >>> 32));
        result = 31 * result + (this.trade != null ? this.trade.hashCode() : 0);
        return result;
    }

    public long getSettledAt() {
        return this.settledAt;
    }


    public Trade getTrade() {
        return this.trade;
    }
}

/*
 * Adds a numeric weight and a ThreadDetail target to what Listing holds, and is made through
 * WeightedItemBuilder, whose setters return the builder so calls chain until build(). If a setter
 * is never called, weight stays 0 and target stays null. equals and hashCode use the same two
 * extra fields, so items that compare equal also hash alike.
 */
package app.feed;

import app.util.ObjectUtils;

/**
 * Listing about a complaint case: the case thread it points at (target) and a weight, the time
 * the case expires. Equality adds both of these to Listing's.
 */
public class WeightedItem extends Listing {

    private long weight;
    private ThreadDetail target;

    public WeightedItem(WeightedItemBuilder builder) {
        super(builder);
        this.weight = builder.weight;
        this.target = builder.target;
    }

    public long getWeight() {
        return weight;
    }

    public ThreadDetail getTarget() {
        return target;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes instead of using instanceof means no subclass instance ever
        // equals a plain WeightedItem, which keeps equals symmetric.
        if (o == null || WeightedItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WeightedItem that = (WeightedItem) o;
        if (weight != that.weight) return false;
        return ObjectUtils.safeEquals(target, that.target);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the long into an int by xoring its high half onto its low half. For weight
        // 0x100000005 the shift gives 1, the xor gives 0x100000004, and the cast keeps 4.
        result = 31 * result + (int) (weight ^ (weight >>> 32));
        result = 31 * result + (target != null ? target.hashCode() : 0);
        return result;
    }

    public static class WeightedItemBuilder extends Listing.Builder<WeightedItemBuilder> {
        private long weight;
        private ThreadDetail target;

        public WeightedItemBuilder(String id) {
            super(id);
        }

        public WeightedItem build() {
            return new WeightedItem(this);
        }

        public WeightedItemBuilder withWeight(long weight) {
            this.weight = weight;
            return this;
        }

        public WeightedItemBuilder withTarget(ThreadDetail target) {
            this.target = target;
            return this;
        }
    }
}

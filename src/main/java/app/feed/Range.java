/*
 * Keeps a name, a label and two int bounds, which Gson serializes as "a" to "d", and is built only
 * through RangeBuilder. RangeBuilder fixes the name when it is created and takes label, min and
 * max through chained setters in any order. Bounds left unset stay 0 and an unset label stays
 * null.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

/**
 * A named, labelled span of counts (min..max), e.g. a message folder with its unread and total
 * counts. Instances come from RangeBuilder.
 */
public class Range {
    @SerializedName("a")
    private String name;
    @SerializedName("b")
    private String label;
    @SerializedName("c")
    private int min;
    @SerializedName("d")
    private int max;

    private Range(RangeBuilder builder) {
        this.name = builder.name;
        this.label = builder.label;
        this.min = builder.min;
        this.max = builder.max;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * True when the lower bound is 0 or less, i.e. there is nothing to count.
     */
    public boolean isNonPositive() {
        // With a builder that never called setMin, min is 0 and this returns true; min 3 gives
        // false and min -1 gives true.
        return min <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Range.class != o.getClass()) return false;
        Range that = (Range) o;
        return min == that.min && max == that.max
                && ObjectUtils.safeEquals(name, that.name)
                && ObjectUtils.safeEquals(label, that.label);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // The int bounds are mixed in directly, without folding, after name and label.
        result = 31 * result + min;
        result = 31 * result + max;
        return result;
    }

    @Override
    public String toString() {
        return "Range{name=" + name + ", label=" + label + ", min=" + min + ", max=" + max + "}";
    }

    public static class RangeBuilder {
        private final String name;
        private String label;
        private int min;
        private int max;

        public RangeBuilder(String name) {
            this.name = name;
        }

        public RangeBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public RangeBuilder setMin(int min) {
            this.min = min;
            return this;
        }

        public RangeBuilder setMax(int max) {
            this.max = max;
            return this;
        }

        /**
         * Each call yields a new Range from the builder's current values.
         */
        public Range build() {
            return new Range(this);
        }
    }
}

/*
 * Describes one filter entry: a key, a display label, a hint and a list of option strings.
 * Instances come only from FilterBuilder, since the constructor is private. Equality and hashing
 * include all four fields, with the options list compared as a whole.
 */
package app.model;

import app.util.ObjectUtils;

import java.util.List;

public class Filter2 {
    private String label;

    private String hint;

    private String key;

    private List<String> options;

    /**
     * Stores the builder's options reference as is, so the same List object is shared by the
     * builder, this instance and getOptions callers; changing it after build changes this filter
     * and its hash.
     */
    private Filter2(FilterBuilder builder) {
        this.key = builder.key;
        this.label = builder.label;
        this.hint = builder.hint;
        this.options = builder.options;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Filter2.class != o.getClass()) return false;

        Filter2 two = (Filter2) o;

        if (!ObjectUtils.safeEquals(key, two.key))
            return false;
        if (!ObjectUtils.safeEquals(label, two.label))
            return false;
        if (!ObjectUtils.safeEquals(hint, two.hint))
            return false;
        // List equality is by element and order, so options ["a","b"] and ["b","a"] make two
        // filters unequal.
        return ObjectUtils.safeEquals(options, two.options);

    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        // Hashing the list walks every element, so cost grows with the number of options.
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("all")
    public static class FilterBuilder {
        private String label;
        private String hint;
        private String key;
        private List<String> options;

        public Filter2 build() {
            return new Filter2(this);
        }

        public FilterBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public FilterBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public FilterBuilder setOptions(List<String> options) {
            this.options = options;
            return this;
        }

        public FilterBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }
    }
}

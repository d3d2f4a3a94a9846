/*
 * A key and value string pair with no setters, created only through KeyValueBuilder because its
 * constructor is private; equality and hashing compare both strings.
 */
package app.model;

import app.util.ObjectUtils;

public class KeyValue {

    private String key;

    private String value;

    private KeyValue(KeyValueBuilder builder) {
        this.key = builder.key;
        this.value = builder.value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another KeyValue, never a subclass, can match.
        if (o == null || KeyValue.class != o.getClass()) return false;

        KeyValue keyValue = (KeyValue) o;

        if (!ObjectUtils.safeEquals(key, keyValue.key))
            return false;
        return ObjectUtils.safeEquals(value, keyValue.value);

    }

    @Override
    public int hashCode() {
        // Key first, then value: key "k" with a null value hashes to 31 * 107 = 3317, but a null
        // key with value "k" hashes to 107.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("all")
    public static class KeyValueBuilder {
        private String key;
        private String value;

        public KeyValue build() {
            return new KeyValue(this);
        }

        public KeyValueBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public KeyValueBuilder setKey(String key) {
            this.key = key;
            return this;
        }
    }
}

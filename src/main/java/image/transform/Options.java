/*
 * Holds chosen values for Option keys and turns them into a disk cache key. get falls back to an
 * option's default when no value was set, and set overwrites earlier values for the same key.
 * Equality and hashing follow the stored map, so two Options with the same settings match.
 */
package image.transform;

import java.security.MessageDigest;

public final class Options implements Key {
    private final androidx.collection.ArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    public <T> T get(Option<T> option) {
        // containsKey rather than a null check, so an explicitly stored null is returned instead
        // of the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public <T> Options set(Option<T> option, T value) {
        // Returns this so calls can be chained.
        values.put(option, value);
        return this;
    }

    public void putAll(Options other) {
        // Entries from other replace existing ones with equal keys.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Index-based walk over the array map; each option's updater decides what, if anything,
        // its value adds to the digest.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);

            Object value = values.valueAt(i);

            updateOption(option, value, messageDigest);
        }
    }

    /**
     * Binds T so the stored Object can be cast to the type the option's updater expects.
     */
    private static <T> void updateOption(Option<T> option, Object value, MessageDigest messageDigest) {
        option.updateDiskCacheKey((T) value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}

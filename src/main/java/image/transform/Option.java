/*
 * Names one setting by a string key, with an optional default value and an updater that writes the
 * setting into a disk cache digest. Identity is the key alone, so an Option works as a map key in
 * Options. Options made through ofKey or ofValue share an updater that writes nothing, so they
 * never change a cache key.
 */
package image.transform;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {

    private final T value;
    private final String key;
    private final Updater<T> updater;
    /**
     * Filled lazily from the key; concurrent first calls may each encode it, but each result holds
     * the same bytes.
     */
    private volatile byte[] keyBytes;

    public static <T> Option<T> of(String key, T defaultValue, Updater<T> updater) {
        return new Option<T>(key, defaultValue, updater);
    }

    private Option(String key, T value, Updater<T> updater) {
        // An empty key or a null updater is rejected at construction.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * Default is null and nothing is written to the digest.
     */
    public static <T> Option<T> ofKey(String key) {
        return new Option<T>(key, /*value=*/ (T) null, Option.<T>emptyUpdater());
    }

    /**
     * Has a default but writes nothing to the digest.
     */
    public static <T> Option<T> ofValue(String key, T defaultValue) {
        return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
    }

    @SuppressWarnings("unchecked")
    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    /**
     * Ignores every argument, which is why casting it to any Updater type in emptyUpdater is
     * harmless.
     */
    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public T getValue() {
        return value;
    }

    public void updateDiskCacheKey(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    private byte[] getKeyBytes() {
        // Key is encoded with the UTF-8 charset from Key.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Two options with the same key but different defaults or updaters compare equal.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}

/*
 * Transformation that returns its input resource unchanged and adds nothing to the disk cache key;
 * one shared instance is cast to any T.
 */
package bitmap.decoder;

import android.content.Context;

import engine.DataFetcher;
import image.transform.Transformation;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new UnitTransformation<>();

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> getInstance() {
        // One instance can serve every T because the class keeps no state at all.
        return (UnitTransformation<T>) INSTANCE;
    }

    private UnitTransformation() {
        // Do nothing.
    }

    /**
     * Writes no bytes to the digest, so this transformation leaves no mark on the cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public DataFetcher<T> transform(
            Context context,
            DataFetcher<T> resource,
            int outWidth,
            int outHeight) {
        return resource;
    }
}

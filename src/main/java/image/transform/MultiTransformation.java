/*
 * Chains several transformations into one: each transform runs on the output of the one before it,
 * in the collection's iteration order. The disk cache key is built from every member's key in that
 * same order, so reordering the collection changes both the image and the key. Intermediate
 * results are recycled as the chain goes on.
 */
package image.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {

    private final Collection<? extends Transformation<T>> transformations;

    /**
     * An empty collection is rejected here, so transform always runs at least one step.
     */
    public MultiTransformation(Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformations;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: A then B feeds the digest different bytes than B then A.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        // With input R and transforms A, B: A gives R1 and R stays; B gives R2 and R1 is recycled.
        // If B returned R1 itself, R1 would be kept.
        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                // An intermediate result that is neither the input nor the new output is released.
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            // Equality and hash both come from the collection, so a list and a set of the same
            // members may not compare equal.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}

/*
 * Adds to a resource encoder a method choosing its encode strategy from given options.
 */
package image.transform;

import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends com.bumptech.glide.load.Encoder<Resource<T>> {
    com.bumptech.glide.load.EncodeStrategy getEncoder(Options options);
}

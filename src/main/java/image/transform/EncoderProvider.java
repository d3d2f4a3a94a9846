package image.transform;

import f1.c_2;

/**
 * The encoder is chosen on each call from the given Options.
 */
public interface EncoderProvider<T> extends d1.a_2<c_2<T>> {
    com.bumptech.glide.load.c_2 getEncoder(Options options);
}

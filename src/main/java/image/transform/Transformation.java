package image.transform;

import android.content.Context;

import f1.c_2;

/**
 * Extends Key, so each transformation contributes to the disk cache key and to equality.
 */
public interface Transformation<T> extends Key {

    c_2<T> transform(Context context, c_2<T> resource, int outWidth, int outHeight);
}

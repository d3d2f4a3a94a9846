/*
 * Subclasses must handle a ready resource; the failure and clear callbacks do nothing by default,
 * and their drawables may be null.
 */
package app.glide

import android.graphics.drawable.Drawable

/**
 * Receives a loaded resource instead of a view.
 */
abstract class ImageTarget<T> {
    abstract fun onResourceReady(resource: T)

    open fun onLoadFailed(errorDrawable: Drawable?) {
    }

    open fun onLoadCleared(placeholder: Drawable?) {
    }
}

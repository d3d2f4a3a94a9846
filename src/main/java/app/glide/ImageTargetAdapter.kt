/*
 * Adapts Glide's CustomTarget callbacks to an ImageTarget, forwarding a failure, a ready resource
 * or a clear to the matching method of the wrapped target.
 */
package app.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageTargetAdapter<T : Any>(private val imageLoaderTarget: ImageTarget<in T>) : CustomTarget<T>() {
    // Load failed
    override fun onLoadFailed(drawable: Drawable?) {
        super.onLoadFailed(drawable)
        imageLoaderTarget.onLoadFailed(drawable)
    }

    // Resource ready
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        // The transition is dropped; only the resource is passed on.
        imageLoaderTarget.onResourceReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageLoaderTarget.onLoadCleared(placeholder)
    }
}

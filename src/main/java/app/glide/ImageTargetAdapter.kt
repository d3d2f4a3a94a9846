package app.glide

import android.graphics.drawable.Drawable
import u1.h_2
import v1.b_2

class ImageTargetAdapter<T>(private val imageLoaderTarget: ImageTarget<in T>) : h_2<T>() {
    // Load failed
    override fun a(drawable: Drawable?) {
        // The superclass handles the failure first, then the target is notified.
        super.a(drawable)
        imageLoaderTarget.onFailed(drawable)
    }

    // Resource ready
    override fun d(resource: T, transition: b_2<in T>?) {
        // The transition is ignored; only the resource is passed on.
        imageLoaderTarget.onLoaded(resource)
    }
}

/*
 * A callback pair that reports either a failure, whose cause may be null, or the loaded resource.
 */
package app.glide

/**
 * Observes the result of a load. It cannot change what is shown.
 */
interface ImageListener<T> {
    fun onLoadFailed(e: Throwable?)

    fun onResourceReady(resource: T)
}

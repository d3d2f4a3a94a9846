/*
 * Decides whether a Context is still usable by unwrapping ContextWrapper layers, treating only a
 * destroyed Activity as dead.
 */
package app.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import logging.Logger

/**
 * Returns false if the context, or the activity it wraps, has been destroyed.
 */
internal fun isContextAlive(context: Context): Boolean {
    return checkContextAlive(context)
}

private fun checkContextAlive(context: Context): Boolean {
    // Activity is itself a ContextWrapper, so it must be tested first.
    return if (context is Activity) {
        // isDestroyed exists only from API 17, so older devices count every Activity as alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context.isDestroyed) {
                Logger.instance.log("Context: $context is destroyed")
                false
            } else {
                true
            }
        } else {
            true
        }
    } else if (context is ContextWrapper) {
        // Recursion handles wrappers nested several layers deep.
        checkContextAlive(context.baseContext)
    } else {
        true
    }
}

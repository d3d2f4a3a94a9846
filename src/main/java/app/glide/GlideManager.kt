/*
 * Holds a Context weakly and hands out Glide request managers and typed image builders for it.
 * Each asX method creates an ImageBuilder tied to this manager for one resource type. If the
 * context has been collected or its Activity destroyed, requestManager returns null instead of a
 * Glide manager. The companion offers a factory and a way to clear a view's pending request.
 */
package app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.File
import java.lang.ref.WeakReference

class GlideManager private constructor(context: Context) {
    /**
     * Held weakly, so this manager does not keep the context from being collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private val fragmentRef: WeakReference<Fragment>? = null
    private val appFragmentRef: WeakReference<android.app.Fragment>? = null
    private val viewRef: WeakReference<View>? = null

    val requestManager: RequestManager?
        get() {
            val context = contextRef.get()

            // A missing context or destroyed Activity yields null, since Glide.with would throw
            // for a destroyed Activity.
            if (context == null || !isContextAlive(context)) {
                return null
            }

            // Preference is fragment, then view, then platform fragment, then the context itself.
            val fragment = fragmentRef?.get()
            if (fragment != null) {
                return Glide.with(fragment)
            }
            val view = viewRef?.get()
            if (view != null) {
                return Glide.with(view)
            }
            val appFragment = appFragmentRef?.get()
            if (appFragment != null) {
                return Glide.with(appFragment)
            }
            return Glide.with(context)
        }

    fun asDrawable(url: String?): ImageBuilder<Drawable> {
        return ImageBuilder(this, Drawable::class.java)
            .load(url)
    }

    fun asDrawableResource(res: Int): ImageBuilder<Drawable> {
        return ImageBuilder(this, Drawable::class.java)
            .loadResource(res)
    }

    fun asFile(imageUrl: String): ImageBuilder<File> {
        return ImageBuilder(this, File::class.java)
            .load(imageUrl)
    }

    /**
     * Unlike the other builders, no load call is made on this one.
     */
    fun asBitmap(): ImageBuilder<Bitmap> {
        return ImageBuilder(this, Bitmap::class.java)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): GlideManager {
            // Each call makes a new manager; nothing is cached.
            return GlideManager(context)
        }

        /**
         * Clears any pending Glide request on the view.
         */
        @JvmStatic
        fun clear(view: View) {
            // Skips the clear when the view's context is a destroyed Activity, where Glide.with
            // would throw.
            if (!isContextAlive(view.context)) return

            Glide.with(view.context)
                .clear(view)
        }
    }
}

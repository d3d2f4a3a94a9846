package app.glide

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import image.transform.MultiTransformation
import image.transform.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bumptech.glide.load.resource.bitmap.q_2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * This is a fluent builder that only records settings. Nothing loads until into() or intoTarget()
 * is called, and transcodeClass chooses which kind of request is built.
 */
class ImageBuilder<TranscodeType> internal constructor(
    private val imageLoader: GlideManager,
    private val transcodeClass: Class<TranscodeType>
) {
    private var url: String? = null
    private var resourceId: Int = 0
    private var thumbnailUrl: String? = null
    private var placeholderId: Int = 0
    private var errorId: Int = 0
    private var errorDrawable: Drawable? = null
    private var listener: ImageListener<in TranscodeType>? = null
    private var centerCrop: Boolean = false
    private var circleCrop: Boolean = false
    private var cropType: Int = 0
    private var overrideSize = false
    private var overrideWidth = 0
    private var overrideHeight = 0
    private var diskCacheStrategy: Int = 0
    private var skipMemoryCache = false
    private var roundedCorners = false
    private var cornerRadius: Int = 0
    private var cornerMargin: Int = 0
    private var cornerType: CornerType? = null

    fun error(@DrawableRes errorId: Int): ImageBuilder<TranscodeType> {
        this.errorId = errorId
        this.errorDrawable = null
        return this
    }

    fun centerCrop(): ImageBuilder<TranscodeType> {
        this.centerCrop = true
        return this
    }

    fun circleCrop(): ImageBuilder<TranscodeType> {
        this.circleCrop = true
        return this
    }

    fun roundedCorners(
        cornerRadius: Int,
        cornerMargin: Int,
        cornerType: CornerType
    ): ImageBuilder<TranscodeType> {
        this.roundedCorners = true
        this.cornerRadius = cornerRadius
        this.cornerMargin = cornerMargin
        this.cornerType = cornerType
        return this
    }

    /**
     * Set the target the resource will be loaded into.
     */
    fun into(imageView: ImageView) {
        // With no request manager, nothing loads and the listener is never called.
        val requestBuilder = imageLoader.requestManager ?: return
        // Only Bitmap, Drawable and File are handled. Any other transcode class makes this call do
        // nothing, without an error or a listener callback.
        if (transcodeClass == Bitmap::class.java) {
            buildBitmapRequest(requestBuilder).into(imageView)
        } else if (transcodeClass == Drawable::class.java) {
            buildDrawableRequest(requestBuilder).into(imageView)
        } else if (transcodeClass == File::class.java) {
            buildFileRequest(requestBuilder).into(imageView)
        }
    }

    fun intoTarget(target: ImageTarget<in TranscodeType>) {
        val requestBuilder = imageLoader.requestManager ?: return
        if (transcodeClass == Bitmap::class.java) {
            // The cast matches the branch because transcodeClass has just been compared with the
            // same class that TranscodeType stands for.
            buildBitmapRequest(requestBuilder).into(ImageTargetAdapter<Bitmap>(target as ImageTarget<in Bitmap>))
        } else if (transcodeClass == Drawable::class.java) {
            buildDrawableRequest(requestBuilder).into(ImageTargetAdapter<Drawable>(target as ImageTarget<in Drawable>))
        } else if (transcodeClass == File::class.java) {
            buildFileRequest(requestBuilder).into(ImageTargetAdapter<File>(target as ImageTarget<in File>))
        }
    }

    /**
     * Set the listener for the resource being loaded.
     */
    fun listener(listener: ImageListener<in TranscodeType>): ImageBuilder<TranscodeType> {
        this.listener = listener
        return this
    }

    /**
     * Set the resource to be loaded.
     */
    fun loadResource(@DrawableRes resourceId: Int): ImageBuilder<TranscodeType> {
        // A resource id and a url are mutually exclusive, so the later of load() and
        // loadResource() wins.
        this.resourceId = resourceId
        this.url = null
        return this
    }

    /**
     * Set the url to be loaded.
     */
    fun load(url: String?): ImageBuilder<TranscodeType> {
        this.url = url
        this.resourceId = 0
        return this
    }

    /**
     * Set the drawable to display while the resource is being loaded.
     */
    fun placeholder(@DrawableRes placeholderId: Int): ImageBuilder<TranscodeType> {
        this.placeholderId = placeholderId
        return this
    }

    /**
     * Set the url of the thumbnail to be loaded.
     */
    fun thumbnail(url: String?): ImageBuilder<TranscodeType> {
        this.thumbnailUrl = url
        return this
    }

    private fun applyDiskCacheStrategy(options: RequestOptions): RequestOptions {
        // The codes are 1 for RESOURCE, 2 for DATA and 3 for NONE. Any other value, including the
        // default 0, gives AUTOMATIC.
        return when (diskCacheStrategy) {
            1 -> options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            2 -> options.diskCacheStrategy(DiskCacheStrategy.DATA)
            3 -> options.diskCacheStrategy(DiskCacheStrategy.NONE)
            else -> options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }
    }

    private fun applyPlaceholder(options: RequestOptions) {
        // A non-zero error id takes precedence, and errorDrawable is used only when the id is 0.
        // Calling error() also clears the drawable.
        if (errorId != 0) {
            options.g(errorId)
        } else {
            errorDrawable?.let { options.h(it) }
        }
    }

    private fun applySkipMemoryCache(options: RequestOptions): RequestOptions {
        return options.skipMemoryCache(skipMemoryCache)
    }

    /**
     * Apply transition options to the request
     */
    private fun <T> applyTransition(requestBuilder: RequestBuilder<T>, options: RequestOptions) {
        // The fade-in is added only on these two branches. With neither, the result appears
        // without a transition.
        if (placeholderId != 0) {
            options.S(placeholderId)
            requestBuilder.transition(GenericTransitionOptions.with(android.R.anim.fade_in))
        } else if (requestBuilder.r() != null) {
            options.T(requestBuilder.r())
            requestBuilder.transition(GenericTransitionOptions.with(android.R.anim.fade_in))
        }
    }

    @SuppressLint("CheckResult")
    private fun applyTransformations(options: RequestOptions): RequestOptions {
        // Entries go to MultiTransformation in list order, so the crop steps come before corner
        // rounding.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        if (centerCrop) {
            transformations.add(k_2())
        }
        if (circleCrop) {
            transformations.add(b6.b_2())
        }

        if (cropType == 1) transformations.add(q_2())
        if (cropType == 2) transformations.add(i_2())
        if (roundedCorners) {
            transformations.add(
                b6.c_2(
                    cornerRadius,
                    cornerMargin,
                    cornerType!!.toTransformCorner()
                )
            )
        }

        // With an empty list no transformation is set, and the options keep their defaults.
        if (transformations.isNotEmpty()) {
            options.d0(MultiTransformation(transformations))
        }
        return options
    }

    private fun <T> applyModel(requestBuilder: RequestBuilder<T>): RequestBuilder<T> {
        // A resource id of 0 means "none", so url is loaded instead, even when it is null.
        return requestBuilder.load(if (resourceId != 0) resourceId else url)
    }

    private fun buildBitmapRequest(imageLoader: RequestManager): RequestBuilder<Bitmap> {
        var builder = imageLoader.asBitmap()
        builder = applyModel(builder)

        // A null or blank thumbnail url adds no thumbnail request.
        thumbnailUrl?.takeIf { it.isNotBlank() }?.let {
            builder.z0(buildBitmapThumbnail(imageLoader, it))
        }

        listener?.let {
            builder.u0(wrapListener(it) as RequestListener<Bitmap>)
        }

        val options = RequestOptions()
        applySkipMemoryCache(options)
        applyDiskCacheStrategy(options)
        applyTransformations(options)
        applyTransition(builder, options)
        applyPlaceholder(options)
        // Without an explicit override, the request is sized from the target.
        if (overrideSize == true) {
            options.override(overrideWidth, overrideHeight)
        }

        // All the options gathered above are applied in a single step at the end.
        builder.apply(options)
        return builder
    }

    private fun buildFileRequest(imageLoader: RequestManager): RequestBuilder<File> {
        // A File request uses only url and the listener. The resource id, thumbnail, placeholder,
        // error, transformations, cache settings and size are not applied.
        val builder = imageLoader.download(url)
        listener?.let {
            builder.u0(wrapListener(it) as RequestListener<File>)
        }

        return builder
    }

    private fun buildDrawableRequest(imageLoader: RequestManager): RequestBuilder<Drawable> {
        var builder = imageLoader.asDrawable()

        builder = applyModel(builder)
        thumbnailUrl?.takeIf { it.isNotBlank() }?.let {
            builder.z0(buildDrawableThumbnail(imageLoader, it))
        }

        listener?.let {
            builder.u0(wrapListener(it) as RequestListener<Drawable>)
        }

        val options = RequestOptions()
        applyDiskCacheStrategy(options)
        applySkipMemoryCache(options)
        applyTransformations(options)
        applyTransition(builder, options)
        applyPlaceholder(options)
        if (overrideSize == true) {
            options.override(overrideWidth, overrideHeight)
        }

        builder.apply(options)
        return builder
    }

    /**
     * Because this when returns a value, every CornerType needs a branch. Adding a constant
     * without one stops compilation.
     */
    private fun CornerType.toTransformCorner(): b6.c_2.b_2 {
        return when (this) {
            CornerType.ALL -> b6.c_2.b_2.ALL
            CornerType.TOP_LEFT -> b6.c_2.b_2.TOP_LEFT
            CornerType.TOP_RIGHT -> b6.c_2.b_2.TOP_RIGHT
            CornerType.BOTTOM_LEFT -> b6.c_2.b_2.BOTTOM_LEFT
            CornerType.BOTTOM_RIGHT -> b6.c_2.b_2.BOTTOM_RIGHT
            CornerType.TOP -> b6.c_2.b_2.TOP
            CornerType.BOTTOM -> b6.c_2.b_2.BOTTOM
            CornerType.LEFT -> b6.c_2.b_2.LEFT
            CornerType.RIGHT -> b6.c_2.b_2.RIGHT
            CornerType.OTHER_TOP_LEFT -> b6.c_2.b_2.OTHER_TOP_LEFT
            CornerType.OTHER_TOP_RIGHT -> b6.c_2.b_2.OTHER_TOP_RIGHT
            CornerType.OTHER_BOTTOM_LEFT -> b6.c_2.b_2.OTHER_BOTTOM_LEFT
            CornerType.OTHER_BOTTOM_RIGHT -> b6.c_2.b_2.OTHER_BOTTOM_RIGHT
            CornerType.DIAGONAL_FROM_TOP_LEFT -> b6.c_2.b_2.DIAGONAL_FROM_TOP_LEFT
            CornerType.DIAGONAL_FROM_TOP_RIGHT -> b6.c_2.b_2.DIAGONAL_FROM_TOP_RIGHT
        }
    }

    /**
     * Loads a bitmap from the given url to be displayed as a thumbnail.
     */
    private fun buildBitmapThumbnail(imageLoader: RequestManager, url: String): RequestBuilder<Bitmap> {
        // The thumbnail caches the source data and shows without a transition, so only the main
        // image fades in.
        return imageLoader
            .asBitmap()
            .load(url)
            .transition(GenericTransitionOptions.withNoTransition())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
    }

    /**
     * Loads a drawable from the given url to be displayed as a thumbnail.
     */
    private fun buildDrawableThumbnail(imageLoader: RequestManager, url: String): RequestBuilder<Drawable> {
        // RequestManager.load loads as a Drawable, so this matches the main Drawable request.
        return imageLoader
            .load(url)
            .transition(GenericTransitionOptions.withNoTransition())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
    }

    private fun wrapListener(listener: ImageListener<in TranscodeType>): RequestListener<TranscodeType> {
        return ListenerAdapter<TranscodeType>(listener)
    }

    private class ListenerAdapter<T>(private val listener: ImageListener<in T>) :
        RequestListener<T> {

        /**
         * Returning false from both callbacks lets Glide carry on as usual and update the target.
         * The listener only observes the result and cannot take over the outcome.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            listener.onLoadFailed(e)
            return false
        }

        override fun onResourceReady(
            resource: T,
            model: Any?,
            target: Target<T>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener.onResourceReady(resource)
            return false
        }
    }

    companion object
}

/*
 * A fluent builder gathers image-loading settings in mutable fields, then turns them into a Glide
 * request when into is called. The setters only store values and return the builder for chaining.
 * into picks a request path from the transcode class: Bitmap, Drawable or File. The Bitmap and
 * Drawable paths set the model, the thumbnail and the listener on the request, then fill one
 * RequestOptions and merge it in. Listener callbacks reach the caller's ImageListener through
 * ListenerAdapter.
 */
package app.glide

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * The transcodeClass value decides which request is built, so it must match TranscodeType for the
 * casts in into and the build methods to hold.
 */
class ImageBuilder<TranscodeType> internal constructor(
    private val imageLoader: GlideManager,
    private val transcodeClass: Class<TranscodeType>
) {
    private var url: String? = null
    /**
     * Zero means no resource is set; applyModel then falls back to url.
     */
    private var resourceId: Int = 0
    private var thumbnailUrl: String? = null
    private var placeholderId: Int = 0
    /**
     * A non-zero errorId takes precedence over errorDrawable in applyPlaceholder.
     */
    private var errorId: Int = 0
    private var errorDrawable: Drawable? = null
    private var listener: ImageListener<in TranscodeType>? = null
    private var centerCrop: Boolean = false
    private var circleCrop: Boolean = false
    /**
     * Read by applyTransformations: 1 adds FitCenter and 2 adds CenterInside; any other value adds
     * neither.
     */
    private var cropType: Int = 0
    private var overrideSize = false
    private var overrideWidth = 0
    private var overrideHeight = 0
    /**
     * Mapped by applyDiskCacheStrategy: 1 is RESOURCE, 2 is DATA, 3 is NONE, and anything else is
     * AUTOMATIC.
     */
    private var diskCacheStrategy: Int = 0
    private var skipMemoryCache = false
    /**
     * While true, cornerType must be non-null, because applyTransformations dereferences it with
     * !!.
     */
    private var roundedCorners = false
    private var cornerRadius: Int = 0
    private var cornerMargin: Int = 0
    private var cornerType: CornerType? = null
    private var inactive = false

    /**
     * Clears errorDrawable so that the resource id set here is the one error source
     * applyPlaceholder uses.
     */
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

    /**
     * Sets the flag and cornerType together, which keeps the non-null rule that
     * applyTransformations relies on.
     */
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

    fun cornerRadius(
        cornerRadius: Int,
        cornerMargin: Int,
        cornerType: CornerType
    ): ImageBuilder<TranscodeType> = roundedCorners(cornerRadius, cornerMargin, cornerType)

    /**
     * Set the color resource shown while the image loads.
     */
    fun placeholderColor(@ColorRes colorId: Int): ImageBuilder<TranscodeType> = placeholder(colorId)

    /**
     * Set the drawable shown when the image can't be had.
     */
    fun placeholderDrawable(@DrawableRes drawableId: Int): ImageBuilder<TranscodeType> = error(drawableId)

    /**
     * Sets the error drawable, the same as placeholderDrawable.
     */
    fun placeholderResource(@DrawableRes drawableId: Int): ImageBuilder<TranscodeType> = error(drawableId)

    /**
     * Shows the image in grey, as for an entry that is not selected.
     */
    fun applyInactiveStyle(): ImageBuilder<TranscodeType> {
        this.inactive = true
        return this
    }

    /**
     * Set the target the resource will be loaded into.
     */
    fun into(imageView: ImageView) {
        // With no RequestManager available, nothing is loaded and the view's color filter is left
        // unchanged.
        val requestBuilder = imageLoader.requestManager ?: return
        // A view may be reused for another entry, so the grey filter is set or taken off each time.
        imageView.colorFilter = if (inactive) {
            // A saturation of 0 turns each pixel into its grey value.
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            null
        }
        // Any other transcode class builds no request, so the call does nothing.
        if (transcodeClass == Bitmap::class.java) {
            buildBitmapRequest(requestBuilder).into(imageView)
        } else if (transcodeClass == Drawable::class.java) {
            buildDrawableRequest(requestBuilder).into(imageView)
        } else if (transcodeClass == File::class.java) {
            buildFileRequest(requestBuilder).into(imageView)
        }
    }

    /**
     * The grey inactive filter is not applied here, because it is set only on an ImageView.
     */
    fun into(target: ImageTarget<in TranscodeType>) {
        val requestBuilder = imageLoader.requestManager ?: return
        if (transcodeClass == Bitmap::class.java) {
            // The unchecked cast holds only because transcodeClass was matched to Bitmap on the
            // line above.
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
        // Clears url, so the most recent of load and loadResource decides the model.
        this.resourceId = resourceId
        this.url = null
        return this
    }

    /**
     * Set the url to be loaded.
     */
    fun load(url: String?): ImageBuilder<TranscodeType> {
        // Resets resourceId to 0, so applyModel uses this url even if a resource was set before.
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
        return when (diskCacheStrategy) {
            1 -> options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            2 -> options.diskCacheStrategy(DiskCacheStrategy.DATA)
            3 -> options.diskCacheStrategy(DiskCacheStrategy.NONE)
            else -> options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }
    }

    /**
     * Sets the error drawable only; when both errorId is 0 and errorDrawable is null, no error
     * image is set.
     */
    private fun applyPlaceholder(options: RequestOptions) {
        if (errorId != 0) {
            options.error(errorId)
        } else {
            errorDrawable?.let { options.error(it) }
        }
    }

    private fun applySkipMemoryCache(options: RequestOptions): RequestOptions {
        return options.skipMemoryCache(skipMemoryCache)
    }

    /**
     * Apply transition options to the request
     */
    private fun <T> applyTransition(requestBuilder: RequestBuilder<T>, options: RequestOptions) {
        // The fade-in animation is added only when a placeholder exists, so an image with no
        // placeholder appears without a transition.
        if (placeholderId != 0) {
            options.placeholder(placeholderId)
            requestBuilder.transition(GenericTransitionOptions.with(android.R.anim.fade_in))
        } else if (requestBuilder.placeholderDrawable != null) {
            options.placeholder(requestBuilder.placeholderDrawable)
            requestBuilder.transition(GenericTransitionOptions.with(android.R.anim.fade_in))
        }
    }

    @SuppressLint("CheckResult")
    private fun applyTransformations(options: RequestOptions): RequestOptions {
        // MultiTransformation applies these in list order. For example, centerCrop plus ALL
        // corners at radius 16 first crops, then rounds each corner with radius 16f.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        if (centerCrop) {
            transformations.add(CenterCrop())
        }
        if (circleCrop) {
            transformations.add(CircleCrop())
        }

        if (cropType == 1) transformations.add(FitCenter())
        if (cropType == 2) transformations.add(CenterInside())
        // Only cornerRadius is used here; cornerMargin does not change the transformation.
        if (roundedCorners) {
            transformations.add(
                cornerType!!.toTransformCorner(cornerRadius.toFloat())
            )
        }

        // With an empty list, no transform call is made and Glide's defaults stay in place.
        if (transformations.isNotEmpty()) {
            options.transform(MultiTransformation(transformations))
        }
        return options
    }

    private fun <T> applyModel(requestBuilder: RequestBuilder<T>): RequestBuilder<T> {
        // A non-zero resourceId wins; otherwise url is passed, which may be null.
        return requestBuilder.load(if (resourceId != 0) resourceId else url)
    }

    private fun buildBitmapRequest(imageLoader: RequestManager): RequestBuilder<Bitmap> {
        var builder = imageLoader.asBitmap()
        builder = applyModel(builder)

        // A null or blank thumbnail url adds no thumbnail request.
        thumbnailUrl?.takeIf { it.isNotBlank() }?.let {
            builder.thumbnail(buildBitmapThumbnail(imageLoader, it))
        }

        listener?.let {
            // The cast holds because this path runs only when TranscodeType is Bitmap.
            builder.listener(wrapListener(it) as RequestListener<Bitmap>)
        }

        // RequestOptions calls change this object in place, so their return values can be ignored.
        // Every option must be set before builder.apply, which merges in the values present at
        // that moment.
        val options = RequestOptions()
        applySkipMemoryCache(options)
        applyDiskCacheStrategy(options)
        applyTransformations(options)
        applyTransition(builder, options)
        applyPlaceholder(options)
        if (overrideSize == true) {
            options.override(overrideWidth, overrideHeight)
        }

        builder.apply(options)
        return builder
    }

    private fun buildFileRequest(imageLoader: RequestManager): RequestBuilder<File> {
        // Only the url and the listener reach this request; resourceId, the thumbnail,
        // placeholders and transformations are not applied.
        val builder = imageLoader.download(url)
        listener?.let {
            builder.listener(wrapListener(it) as RequestListener<File>)
        }

        return builder
    }

    private fun buildDrawableRequest(imageLoader: RequestManager): RequestBuilder<Drawable> {
        var builder = imageLoader.asDrawable()

        builder = applyModel(builder)
        thumbnailUrl?.takeIf { it.isNotBlank() }?.let {
            builder.thumbnail(buildDrawableThumbnail(imageLoader, it))
        }

        listener?.let {
            builder.listener(wrapListener(it) as RequestListener<Drawable>)
        }

        val options = RequestOptions()
        // These steps set separate options, so swapping their order relative to the Bitmap path
        // gives the same result.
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
     * Each corner gets either the full radius r or 0f. For example, DIAGONAL_FROM_TOP_LEFT with r
     * = 8f rounds the top-left and bottom-right corners, while OTHER_TOP_LEFT rounds all but the
     * top-left.
     */
    private fun CornerType.toTransformCorner(r: Float): GranularRoundedCorners {
        // The radii go top left, top right, bottom right, bottom left.
        return when (this) {
            CornerType.ALL -> GranularRoundedCorners(r, r, r, r)
            CornerType.TOP_LEFT -> GranularRoundedCorners(r, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> GranularRoundedCorners(0f, r, 0f, 0f)
            CornerType.BOTTOM_LEFT -> GranularRoundedCorners(0f, 0f, 0f, r)
            CornerType.BOTTOM_RIGHT -> GranularRoundedCorners(0f, 0f, r, 0f)
            CornerType.TOP -> GranularRoundedCorners(r, r, 0f, 0f)
            CornerType.BOTTOM -> GranularRoundedCorners(0f, 0f, r, r)
            CornerType.LEFT -> GranularRoundedCorners(r, 0f, 0f, r)
            CornerType.RIGHT -> GranularRoundedCorners(0f, r, r, 0f)
            CornerType.OTHER_TOP_LEFT -> GranularRoundedCorners(0f, r, r, r)
            CornerType.OTHER_TOP_RIGHT -> GranularRoundedCorners(r, 0f, r, r)
            CornerType.OTHER_BOTTOM_LEFT -> GranularRoundedCorners(r, r, r, 0f)
            CornerType.OTHER_BOTTOM_RIGHT -> GranularRoundedCorners(r, r, 0f, r)
            CornerType.DIAGONAL_FROM_TOP_LEFT -> GranularRoundedCorners(r, 0f, r, 0f)
            CornerType.DIAGONAL_FROM_TOP_RIGHT -> GranularRoundedCorners(0f, r, 0f, r)
        }
    }

    /**
     * Loads a bitmap from the given url to be displayed as a thumbnail.
     */
    private fun buildBitmapThumbnail(imageLoader: RequestManager, url: String): RequestBuilder<Bitmap> {
        // The thumbnail skips the main request's options and transformations. It caches the source
        // data and shows with no animation.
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
        // RequestManager.load yields a Drawable request by default, so no asDrawable call is
        // needed.
        return imageLoader
            .load(url)
            .transition(GenericTransitionOptions.withNoTransition())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
    }

    private fun wrapListener(listener: ImageListener<in TranscodeType>): RequestListener<TranscodeType> {
        return ListenerAdapter<TranscodeType>(listener)
    }

    /**
     * Bridges Glide's RequestListener to ImageListener and passes on only the exception or the
     * resource.
     */
    private class ListenerAdapter<T>(private val listener: ImageListener<in T>) :
        RequestListener<T> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            listener.onLoadFailed(e)
            // Returning false lets Glide go on with its own handling, such as showing the error
            // drawable on the target.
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
            // Returning false lets Glide still set the resource on the target after the listener
            // is told.
            return false
        }
    }

    companion object
}

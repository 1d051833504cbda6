package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.transform.Transformation

/*
 * The coil 0.x request builder that the program's view-based screens (adapters, fragments and the
 * image viewer) load their images with, on top of coil 2's ImageRequest.Builder, which does the
 * work. R8 kept it under coil's package.
 */

/** A built request; [imageRequest] is the coil 2 request that runs it. */
class LoadRequest internal constructor(val imageRequest: ImageRequest) : Request {
    override val data: Any?
        get() = imageRequest.data
}

/** Builds a [LoadRequest] for [context]; each setter gives back this builder. */
class LoadRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)
    private var listener: Request.Listener? = null

    /** What to load: a URL, a file, a resource, ... */
    fun data(data: Any?): LoadRequestBuilder = apply { builder.data(data) }

    /** Shows the result in [imageView]. */
    fun target(imageView: ImageView): LoadRequestBuilder = apply { builder.target(imageView) }

    /** Hands the placeholder, the error drawable or the result to these callbacks. */
    fun target(
        onStart: (placeholder: Drawable?) -> Unit = {},
        onError: (error: Drawable?) -> Unit = {},
        onSuccess: (result: Drawable) -> Unit = {},
    ): LoadRequestBuilder = apply { builder.target(onStart, onError, onSuccess) }

    /** Fades the result in over the placeholder when [enable]. */
    fun crossfade(enable: Boolean): LoadRequestBuilder = apply { builder.crossfade(enable) }

    /** Shows [drawableResId] while the image loads. */
    fun placeholder(@DrawableRes drawableResId: Int): LoadRequestBuilder = apply { builder.placeholder(drawableResId) }

    /** Shows [drawable] while the image loads. */
    fun placeholder(drawable: Drawable?): LoadRequestBuilder = apply { builder.placeholder(drawable) }

    /** Shows [drawableResId] when the image fails to load. */
    fun error(@DrawableRes drawableResId: Int): LoadRequestBuilder = apply { builder.error(drawableResId) }

    /** Shows [drawable] when the image fails to load. */
    fun error(drawable: Drawable?): LoadRequestBuilder = apply { builder.error(drawable) }

    /** Loads the image at [width] by [height] pixels. */
    fun size(width: Int, height: Int): LoadRequestBuilder = apply { builder.size(width, height) }

    /** Allows hardware bitmaps when [enable]; a bitmap drawn in software (printing) needs false. */
    fun allowHardware(enable: Boolean): LoadRequestBuilder = apply { builder.allowHardware(enable) }

    /** Applies [transformations] to the image in order. */
    fun transformations(vararg transformations: Transformation): LoadRequestBuilder =
        apply { builder.transformations(*transformations) }

    /** Tells [listener] of the request's progress. */
    fun listener(listener: Request.Listener?): LoadRequestBuilder = apply { this.listener = listener }

    /** The request, ready for [ImageLoader.execute]. */
    fun build(): LoadRequest {
        val requestListener = listener
        lateinit var loadRequest: LoadRequest
        if (requestListener != null) {
            builder.listener(
                onStart = { requestListener.onStart(loadRequest) },
                onCancel = { requestListener.onCancel(loadRequest) },
                onError = { _, result -> requestListener.onError(loadRequest, result.throwable) },
                onSuccess = { _, result -> requestListener.onSuccess(loadRequest, result.dataSource) },
            )
        }
        loadRequest = LoadRequest(builder.build())
        return loadRequest
    }
}

/** Starts [request] on this loader; the returned disposable cancels it. */
fun ImageLoader.execute(request: LoadRequest): Disposable = enqueue(request.imageRequest)

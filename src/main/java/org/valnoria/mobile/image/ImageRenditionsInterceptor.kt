package org.valnoria.mobile.image

import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.size.Dimension
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A Coil interceptor that rewrites the request's data to the url of the
 * most appropriate image rendition. You must add this interceptor to every
 * image loader that uses [ImageRenditions].
 *
 * ```
 * ImageLoader.Builder(context)
 *   .components {
 *     add(ImageRenditionsInterceptor())
 *   }
 *   .build()
 * ```
 */
public class ImageRenditionsInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val data = request.data

        // Only ImageRenditions data is rewritten; any other data goes to the chain unchanged.
        return if (data is ImageRenditions) {
            // A side that isn't Dimension.Pixels is passed as 1 px, and a null rendition becomes
            // an empty url string before parsing.
            val newRequest = request.newBuilder()
                .data((data.getImageRendition(
                    width = (chain.size.width as? Dimension.Pixels)?.px ?: 1,
                    height = (chain.size.height as? Dimension.Pixels)?.px ?: 1,
                )?.url ?: "").toHttpUrl())
                .build()

            chain.proceed(newRequest)
        } else {
            chain.proceed(request)
        }
    }
}

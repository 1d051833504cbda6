/*
 * Coil interceptor that rewrites ImageAssetId or ImageAsset request data into an OkHttp HttpUrl
 * sized to the target pixels, then continues through chain.proceed. It follows the same steps as
 * the string-based interceptor in this package, but hands Coil a parsed HttpUrl and builds its
 * ErrorResult with a drawable. An OutOfMemoryError during loading is logged and returned as an
 * ErrorResult.
 */
package org.valdaza.mobile.commons.image

import co.touchlab.kermit.Logger

import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.size.Dimension

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.valdaza.mobile.commons.data.ImageAssetId

class ImageAssetInterceptor : Interceptor {
    private val baseUrl: BaseUrl = { BuildConfig.IMAGE_BASE_URL }

    /**
     * Sides that are not Dimension.Pixels fall back to 1. toHttpUrl throws
     * IllegalArgumentException for a string that is not a valid http or https URL.
     */
    private fun createRequestUrl(chain: Interceptor.Chain, asset: ImageAsset): HttpUrl =
        chain.size.let { size ->
            asset.toUrl(
                width = (size.width as? Dimension.Pixels)?.px ?: 1,
                height = (size.height as? Dimension.Pixels)?.px ?: 1,
                baseUrl = baseUrl
            ).toHttpUrl()
        }

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        var request = chain.request

        // If it's a ImageAssetId, convert it to a URL
        if (request.data is ImageAssetId) {
            request = request.newBuilder().data(
                data = createRequestUrl(
                    chain = chain,
                    asset = ImageAsset(request.data as ImageAssetId)
                )
            ).build()
        } else if (request.data is ImageAsset) {
            request = request.newBuilder().data(
                data = createRequestUrl(
                    chain = chain,
                    asset = request.data as ImageAsset
                )
            ).build()
        }

        return try {
            // Proceed with the new request.
            chain.proceed(request)
        } catch (e: OutOfMemoryError) {
            Logger.e(e) { "Out of Memory requesting image [${request.data}]" }
            ErrorResult(
                drawable = null,
                request = request,
                throwable = e
            )
        }
    }
}

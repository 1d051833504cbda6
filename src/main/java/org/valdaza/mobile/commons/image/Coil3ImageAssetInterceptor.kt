/*
 * Coil interceptor that turns request data holding an ImageAssetId or ImageAsset into a URL string
 * sized to the target pixels, then sends the rewritten request down the chain. Any other data
 * passes through unchanged. An OutOfMemoryError while loading is logged and returned as an
 * ErrorResult instead of propagating.
 */
package org.valdaza.mobile.commons.image

import co.touchlab.kermit.Logger

import coil3.intercept.Interceptor
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.size.Dimension

import org.valdaza.mobile.commons.data.ImageAssetId

class Coil3ImageAssetInterceptor : Interceptor {
    private val baseUrl: BaseUrl = { BuildConfig.IMAGE_BASE_URL }

    /**
     * A side that is not Dimension.Pixels falls back to 1, so an undefined size becomes 1x1, which
     * the Auto region resolves to the square variant.
     */
    private fun createRequestUrl(chain: Interceptor.Chain, asset: ImageAsset): String =
        chain.size.let { size ->
            asset.toUrl(
                width = (size.width as? Dimension.Pixels)?.px ?: 1,
                height = (size.height as? Dimension.Pixels)?.px ?: 1,
                baseUrl = baseUrl
            )
        }

    override suspend fun intercept(
        chain: Interceptor.Chain
    ): ImageResult {
        var request = chain.request

        // If it's a ImageAssetId, convert it to a URL
        if (request.data is ImageAssetId) {
            // A bare id is wrapped with the ImageAsset defaults: Auto region, Webp format and its
            // confined width size.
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
            chain.withRequest(request).proceed()
        } catch (e: OutOfMemoryError) {
            Logger.e(e) { "Out of Memory requesting image [${request.data}]" }
            ErrorResult(
                image = null,
                request = request,
                throwable = e
            )
        }
    }
}

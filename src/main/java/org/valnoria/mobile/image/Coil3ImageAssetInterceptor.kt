/*
 * Rewrites a request whose data is an ImageAssetId or ImageAsset into a URL string sized to the
 * chain's target pixel dimensions, then passes the rewritten request down the chain. Any dimension
 * that is not Dimension.Pixels falls back to 1 before ImageAsset.toUrl builds the path. The
 * rewritten request is checked against the previous interceptor before proceeding. An
 * OutOfMemoryError from the rest of the chain is logged and returned as an ErrorResult instead of
 * propagating.
 */
package org.valnoria.mobile.image

import co.touchlab.kermit.Logger

import coil.intercept.RealInterceptorChain

import coil3.intercept.Interceptor
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.size.Dimension

import org.valnoria.mobile.data.ImageAssetId

class Coil3ImageAssetInterceptor: Interceptor {

    val baseUrl: () -> String = { "https://images.example" }

    fun createRequestUrl(chain: RealInterceptorChain, imageAsset: ImageAsset): String {
        return imageAsset.toUrl(
            ((chain.size.width as? Dimension.Pixels)?.px ?: 1),
            ((chain.size.height as? Dimension.Pixels)?.px ?: 1),
            baseUrl = baseUrl
        )
    }

    override suspend fun intercept(chain: RealInterceptorChain): ImageResult {
        var request = chain.request
        val data = request.data
        // A bare ImageAssetId is wrapped in an ImageAsset with the default region, size and
        // format, while other data types pass through unchanged.
        if (data is ImageAssetId) {
            request = request.newBuilder()
                .data(createRequestUrl(chain, ImageAsset(imageAssetId = data)))
                .build()
        } else if (data is ImageAsset) {
            request = request.newBuilder()
                .data(createRequestUrl(chain, data))
                .build()
        }

        return try {
            // Validate the rewritten request against the previous interceptor
            val index = chain.index
            if (index > 0) {
                chain.checkRequest(request, chain.interceptors[index - 1])
            }
            chain.copy(request = request).proceed()
        } catch (e: OutOfMemoryError) {
            Logger.e("Out of Memory requesting image [${request.data}]", e)
            ErrorResult(null, request, e)
        }
    }
}

/*
 * Performs the same rewrite as Coil3ImageAssetInterceptor on the coil rather than coil3
 * interceptor API: ImageAssetId or ImageAsset data becomes an HttpUrl sized to the chain's pixel
 * dimensions, with 1 for any dimension not in pixels. It proceeds directly with the rewritten
 * request, without a previous-interceptor check, and turns an OutOfMemoryError into a logged
 * ErrorResult.
 */
package org.valnoria.mobile.image

import co.touchlab.kermit.Logger

import coil.intercept.Interceptor
import coil.intercept.RealInterceptorChain
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.size.Dimension

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.valnoria.mobile.data.ImageAssetId

class ImageAssetInterceptor: Interceptor {

    val baseUrl: () -> String = { "https://images.example" }

    fun createRequestUrl(chain: RealInterceptorChain, imageAsset: ImageAsset): HttpUrl {
        return imageAsset.toUrl(
            ((chain.size.width as? Dimension.Pixels)?.px ?: 1),
            ((chain.size.height as? Dimension.Pixels)?.px ?: 1),
            baseUrl = baseUrl
        ).toHttpUrl()
    }

    override suspend fun intercept(chain: RealInterceptorChain): ImageResult {
        var request = chain.request
        val data = request.data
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
            chain.proceed(request)
        } catch (e: OutOfMemoryError) {
            Logger.e("Out of Memory requesting image [${request.data}]", e)
            ErrorResult(null, request, e)
        }
    }
}

/*
 * Replaces ImageRenditions request data with the URL of the rendition picked for the chain's pixel
 * size, using 1 for any dimension not in pixels. It then checks the request against the previous
 * interceptor and proceeds with a chain copy carrying it, while other data passes through
 * unchanged.
 */
package org.valnoria.mobile.image

import coil.intercept.RealInterceptorChain

import coil3.intercept.Interceptor
import coil3.request.ImageResult
import coil3.size.Dimension

class Coil3ImageRenditionsInterceptor: Interceptor {
    override suspend fun intercept(chain: RealInterceptorChain): ImageResult {
        var request = chain.request
        val data = request.data
        if (data is ImageRenditions) {
            request = request.newBuilder()
                .data(
                    data.getImageRendition(
                        width = (chain.size.width as? Dimension.Pixels)?.px ?: 1,
                        height = (chain.size.height as? Dimension.Pixels)?.px ?: 1
                    )?.url ?: ""
                )
                .build()
        }

        // Validate the rewritten request against the previous interceptor
        val index = chain.index
        if (index > 0) {
            chain.checkRequest(request, chain.interceptors[index - 1])
        }
        return chain.copy(request = request).proceed()
    }
}

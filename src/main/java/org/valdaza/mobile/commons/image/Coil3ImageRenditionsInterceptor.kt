/*
 * Coil interceptor that replaces ImageRenditions data with the URL of the rendition picked for the
 * target pixel size, leaving other data untouched, then proceeds with the request.
 */
package org.valdaza.mobile.commons.image

import coil3.intercept.Interceptor
import coil3.request.ImageResult
import coil3.size.Dimension

class Coil3ImageRenditionsInterceptor : Interceptor {
    override suspend fun intercept(
        chain: Interceptor.Chain
    ): ImageResult {
        var request = chain.request

        // If it's ImageRenditions, convert it to a URL
        if (request.data is ImageRenditions) {
            request = request.newBuilder().data(
                data = (request.data as ImageRenditions).let { renditions ->
                    val size = chain.size
                    // Sides that are not Dimension.Pixels count as 1; if no rendition is returned,
                    // the data becomes an empty string.
                    renditions.getImageRendition(
                        imageWidth = (size.width as? Dimension.Pixels)?.px ?: 1,
                        imageHeight = (size.height as? Dimension.Pixels)?.px ?: 1
                    )?.url ?: ""
                }
            ).build()
        }

        // Proceed with the new request.
        return chain.withRequest(request).proceed()
    }
}

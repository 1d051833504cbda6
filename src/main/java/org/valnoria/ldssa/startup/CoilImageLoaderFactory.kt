/*
 * A factory for Coil's singleton ImageLoader. It sets whether hardware bitmaps are allowed and
 * adds two custom interceptors.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.allowHardware
import org.valdaza.mobile.commons.image.Coil3ImageAssetInterceptor
import org.valdaza.mobile.commons.image.Coil3ImageRenditionsInterceptor

class CoilImageLoaderFactory(private val allowHardware: Boolean) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context)
        .allowHardware(allowHardware)
        .components {
            add(Coil3ImageRenditionsInterceptor())
            add(Coil3ImageAssetInterceptor())
        }
        .build()
}

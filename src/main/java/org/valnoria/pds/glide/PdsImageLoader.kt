/*
 * Maps each PdsImage to a GlideUrl built from its url property and hands stream loading to the
 * GlideUrl loader the registry supplies. The factory keeps one ModelCache and passes it to every
 * loader it builds, so repeated models reuse their GlideUrl.
 */
package org.valnoria.pds.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

import java.io.InputStream

import org.valnoria.pds.glided.PdsImage

class PdsImageLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<PdsImage, GlideUrl>
) :
    BaseGlideUrlLoader<PdsImage>(concreteLoader, modelCache) {

    override fun handles(model: PdsImage): Boolean {
        return true
    }

    /**
     * Width, height and options are ignored, so the same URL is requested at any target size.
     */
    override fun getUrl(model: PdsImage, width: Int, height: Int, options: Options?): String {
        return model.url
    }

    class Factory : ModelLoaderFactory<PdsImage, InputStream> {
        private val modelCache: ModelCache<PdsImage, GlideUrl> = ModelCache()

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PdsImage, InputStream> {
            // Resolves to whichever GlideUrl loader is registered, which PdsImageGlideModule sets
            // to the OkHttp one with the interceptor.
            val urlLoader: ModelLoader<GlideUrl, InputStream> =
                multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return PdsImageLoader(
                urlLoader,
                modelCache
            )
        }

        override fun teardown() {

        }
    }
}

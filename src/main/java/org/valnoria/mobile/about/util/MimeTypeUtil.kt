/*
 * A Glide loader factory for Uri models that also looks up MIME types. build(multiFactory) wraps
 * this factory in a UriLoader, which calls back into build(uri) for each Uri. That method uses
 * classId to choose the fetcher: 1 gives a file-descriptor fetcher and any other value gives a
 * stream fetcher. getMimeType asks the ContentResolver for content Uris and otherwise maps the
 * lower-cased file extension through the MediaType table, then the ApplicationType table.
 */
package org.valnoria.mobile.about.util

import android.content.ContentResolver
import android.net.Uri

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory

import java.util.Locale

import org.valnoria.ldssa.util.MimeTypeUtil.MediaType

class MimeTypeUtil(
    @JvmField val contentResolver: ContentResolver,
    @JvmField val classId: Int = 0,
) : ModelLoaderFactory<Uri, Any>, LocalUriFetcherFactory<Any> {

    /**
     * Both branches return a UriLoader backed by this factory, so classId matters only later, in
     * build(uri).
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
        return when (classId) {
            1 -> UriLoader(this)
            else -> UriLoader(this)
        }
    }

    override fun teardown() {
        // Nothing is held, so there is nothing to release.
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any> {
        return when (classId) {
            1 -> FileDescriptorLocalUriFetcher(contentResolver, uri) as DataFetcher<Any>
            else -> StreamLocalUriFetcher(contentResolver, uri) as DataFetcher<Any>
        }
    }

    fun getMimeType(uri: String): String {
        val parsedUri = Uri.parse(uri)
        val scheme: String? = parsedUri.getScheme()
        return if (scheme != ContentResolver.SCHEME_CONTENT) {
            var extension: String? = null

            // Blank or whitespace-only input leaves extension null, so the method returns "".
            if (uri.trim { it <= ' ' }.isNotEmpty()) {
                // A Uri with no path segments becomes "", which has no dot and yields no
                // extension.
                val lastSegment = parsedUri.lastPathSegment ?: ""

                //Obtain index of the last dot
                val lastIndex = lastSegment.lastIndexOf('.')

                //Extract the extension, dot included, if there is any
                extension = if (lastIndex != -1 && lastIndex < lastSegment.length) lastSegment.substring(lastIndex)
                    .lowercase(Locale.ROOT) else {
                    // A name without a dot has no extension. A name ending in a dot yields ".",
                    // which matches no table entry.
                    null
                }
            }

            if (extension == null) return ""

            // MediaType is searched first, so it wins if both tables share an extension. An
            // unknown extension gives "".
            MediaType.entries.firstOrNull { it.extension == extension }?.mimeType ?: ApplicationType.entries.firstOrNull { it.extension == extension }?.mimeType ?: ""
        } else {
            // getType can return null for a Uri the resolver cannot type, and that case is turned
            // into "".
            val mimeType: String? = contentResolver.getType(Uri.parse(uri))
            mimeType ?: ""
        }
    }

    /**
     * The non-media files sent with feedback, by file name extension (lower case, with the dot).
     */
    enum class ApplicationType(val extension: String, val mimeType: String) {
        /**
         * Extensions are stored lower case with the dot, matching what getMimeType extracts.
         */
        ZIP(".zip", "application/zip"),
        TEXT(".txt", "text/plain"),
    }
}

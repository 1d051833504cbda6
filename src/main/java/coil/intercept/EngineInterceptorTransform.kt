/*
 * Holds four private helpers that share no state and do not call one another. One turns an engine
 * result's drawable into a bitmap, runs the transformations over it with listener callbacks around
 * them, and wraps the output in a new result. One copies a buffered source into a write channel
 * chunk by chunk. One pairs each help-tip collection with its tips. One builds a text report that
 * compares versions of downloaded items and publishes it on a view model's flow.
 */
package coil.intercept

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.TooltipPopup
import coil.EventListener
import coil.request.ImageRequest
import coil.request.Options
import coil.transform.Transformation
import coil.util.DrawableUtils
import coil.util.VALID_TRANSFORMATION_CONFIGS
import io.ktor.http.getContentDatabasePath
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.write
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import okio.BufferedSource
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel

private class EngineInterceptorTransform {
    private suspend fun CoroutineScope.transformBitmap(
        engineInterceptor: EngineInterceptor,
        result: EngineInterceptor.ExecuteResult,
        options: Options,
        transformations: List<Transformation>,
        eventListener: EventListener,
        request: ImageRequest,
    ): EngineInterceptor.ExecuteResult {
        // Convert the input drawable to a bitmap to apply the transformations.
        val inputBitmap = result.drawable.let { drawable ->
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A bitmap that reports no config is treated as ARGB_8888, so it is still checked
                // against VALID_TRANSFORMATION_CONFIGS.
                val safeConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
                // The decoded bitmap is used as is only when its config is valid for
                // transformations; otherwise it is redrawn using the request's config, size, scale
                // and inexact-size setting.
                if (safeConfig in VALID_TRANSFORMATION_CONFIGS) {
                    bitmap
                } else {
                    DrawableUtils.convertToBitmap(
                        drawable,
                        options.config,
                        options.size,
                        options.scale,
                        options.allowInexactSize,
                    )
                }
            } else {
                // Drawables that are not bitmaps are always rasterized with the same options.
                DrawableUtils.convertToBitmap(
                    drawable,
                    options.config,
                    options.size,
                    options.scale,
                    options.allowInexactSize,
                )
            }
        }
        eventListener.transformStart(request, inputBitmap)

        // Apply the transformations.
        var outputBitmap = inputBitmap
        // Each transformation receives the previous one's output, so the list order matters; an
        // empty list returns the input bitmap wrapped in a new drawable.
        for (index in transformations.indices) {
            outputBitmap = transformations[index].transform(outputBitmap, options.size)
            // Throws if the scope was cancelled, which skips the remaining transformations and
            // transformEnd.
            ensureActive()
        }
        eventListener.transformEnd(request, outputBitmap)
        // Sampling flag, data source and disk cache key are carried over unchanged; only the
        // drawable is replaced.
        return EngineInterceptor.ExecuteResult(
            drawable = BitmapDrawable(request.context.resources, outputBitmap),
            isSampled = result.isSampled,
            dataSource = result.dataSource,
            diskCacheKey = result.diskCacheKey,
        )
    }

    private suspend fun writeSource(
        writeChannel: WriterScope,
        source: BufferedSource,
        coroutineContext: CoroutineContext,
        bufferPool: TooltipPopup,
    ) {
        // use closes the source when the loop ends, including when a write or read throws.
        source.use { source ->
            // Negative once the source reports its end.
            var lastRead = 0
            // Stops once the source is closed, the coroutine is no longer active, or read returned
            // -1 at end of data.
            while (source.isOpen && coroutineContext.isActive && lastRead >= 0) {
                writeChannel.channel.write { buffer ->
                    lastRead = source.read(buffer)
                }
                // Flushing after each chunk hands the data to the reader before the next read.
                writeChannel.channel.flush()
            }
        }
    }

    /**
     * Tips are fetched one collection at a time in list order; an empty list yields an empty
     * result.
     */
    private suspend fun collectTips(
        collections: List<HelpTipCollection>,
        repository: HelpTipsRepository,
        localeIso3: LocaleIso3
    ): List<HelpTipCollectionWithTips> =
        collections.map { collection ->
            HelpTipCollectionWithTips(collection, repository.getTipsForCollection(localeIso3, collection.id))
        }

    private suspend fun buildInfo(model: AppDevInfoViewModel) {
        val versionInfo = buildString {
            append("=== Installed Books ===\n")
            model.downloadRepository.getAllDownloadedItems().forEach {
                val contentItem = model.catalogRepository.getItem(LocaleAndItemId(it.itemId, it.locale))

                val downloadedItemVersion = it.installedVersion
                val catalogVersion: String? = contentItem?.let { item -> item.version.toString() }
                // Version recorded in the item's own content database, if that database is available.
                val contentVersion = model.catalogRepository.itemDao(it.locale)?.findVersion(it.itemId).toString()

                // An item gets a plain line only when all three versions match as strings; for
                // example, installed "5", catalog "5" and content "4" produce the warning line
                // instead.
                if (downloadedItemVersion == catalogVersion && downloadedItemVersion == contentVersion) {
                    append(contentItem?.title).append(" (").append(downloadedItemVersion).append(")")
                    append("(${model.formatFileSize(getContentDatabasePath(it.itemId))})")
                    append("\n")
                } else {
                    append("WARNING! VERSION MISMATCH!  ")
                    append("Id: [").append(it.itemId.value).append("]")
                    append(" Catalog name: [").append(contentItem?.title ?: "Not found in Catalog.Item table").append("]")
                    append(" Catalog version: [").append(catalogVersion).append("]")
                    append(" Content version: [").append(contentVersion).append("]")
                    append(" GL installed version: [").append(it.installedVersion).append("]")
                    append(" \n")
                }
            }
            append('\n').append('\n')
        }

        // The finished report replaces the flow's value in one assignment after every item has
        // been processed.
        model._contentVersionInfoFlow.value = versionInfo
    }
}

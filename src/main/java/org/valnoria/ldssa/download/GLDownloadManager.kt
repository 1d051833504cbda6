package org.valnoria.ldssa.download

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Provider
import okio.FileSystem
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.download.DownloadManagerHelper

/**
 * Runs the app's downloads through Android's DownloadManager. Each download has a queue item in
 * the download repository, keyed by its Android download id; when Android reports a download as
 * complete, the processor worker for the item's media type installs the file and removes the
 * queue item.
 */
class GLDownloadManager(
    val application: Application,
    val fileSystem: FileSystem,
    val workScheduler: WorkScheduler,
    val contentRepository: ContentRepository,
    val devSettingsRepository: DevSettingsRepository,
    val downloadRepository: DownloadRepository,
    val settingsRepository: SettingsRepository,
    val downloadManagerHelper: DownloadManagerHelper,
    val fileUtil: GLFileUtil,
    val glNetworkUtil: GLNetworkUtil,
    val uriUtil: UriUtil,
    val crashlytics: FirebaseCrashlytics,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    val catalogAssetsUtil: Provider<CatalogAssetsUtil>,
) {

    /**
     * True when a download may start now. Without a usable connection (or without Wi-Fi while the
     * Wi-Fi-only setting is on) the user is told why, and the result is false.
     */
    fun networkUsable(): Boolean = glNetworkUtil.isNetworkUsable(wifiRequired = true)

    /**
     * Stops a download: Android removes the request (and any partial file), and its queue item is
     * deleted.
     */
    suspend fun cancelDownload(androidDownloadId: AndroidDownloadId) = withContext(ioDispatcher) {
        downloadManagerHelper.androidDownloadManager.remove(androidDownloadId.value)
        downloadRepository.deleteQueueItemByAndroidDownloadId(androidDownloadId)
    }

    /**
     * Called when Android reports a download as complete. The queue item is marked as being
     * processed, and the processor worker for its media type is queued. A download that is not
     * ours, or that is already being processed, is left alone.
     */
    suspend fun processDownloadResult(androidDownloadId: AndroidDownloadId) = withContext(ioDispatcher) {
        val queueItem = downloadRepository.getByAndroidDownloadId(androidDownloadId)
        if (queueItem == null) {
            Logger.w { "Download complete for unknown download id [${androidDownloadId.value}]" }
            return@withContext
        }
        if (queueItem.processingDownloadedItem) {
            return@withContext
        }

        val processorClass = processorFor(queueItem.mediaType)
        if (processorClass == null) {
            Logger.e { "No processor for downloaded media type [${queueItem.mediaType}] (download id [${androidDownloadId.value}])" }
            downloadRepository.deleteQueueItemByAndroidDownloadId(androidDownloadId)
            return@withContext
        }

        downloadRepository.updateProcessingDownload(queueItem.id)
        val workRequest = OneTimeWorkRequest.Builder(processorClass)
            .setInputData(workDataOf(KEY_ANDROID_DOWNLOAD_ID to androidDownloadId.value))
            .build()
        workScheduler.workManager.enqueue(workRequest)
    }

    /**
     * Queues the download of a video. Nothing is queued without a usable network.
     */
    fun downloadVideo(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        url: String,
        videoId: VideoAssetId?,
        videoTitle: String?,
    ) {
        appScope.launch(ioDispatcher) {
            if (!networkUsable()) return@launch
            val queueItem = DownloadQueueItem(
                mediaType = ItemMediaType.VIDEO,
                title = videoTitle.orEmpty(),
                locale = locale,
                itemId = itemId,
                subitemId = subitemId,
                videoId = videoId,
                sourceUri = url,
            )
            enqueue(queueItem, url, "video-${videoId?.value ?: subitemId.value}")
        }
    }

    /**
     * Queues the download of one audio file of a subitem. Without a locale, the item's own locale is
     * used; without an audio url, nothing is queued.
     */
    fun downloadAudio(
        locale: LocaleIso3?,
        itemId: ItemId,
        subitemId: SubitemId,
        audioAssetId: AudioAssetId,
        subitemTitle: String?,
        audioUri: String?,
        voiceType: AudioPlaybackVoiceType,
    ) {
        appScope.launch(ioDispatcher) {
            if (audioUri.isNullOrBlank()) {
                Logger.e { "Cannot download audio [${audioAssetId.value}]: no audio url (itemId [${itemId.value}] subitemId [${subitemId.value}])" }
                return@launch
            }
            val audioLocale = locale ?: contentRepository.getLocale(itemId)?.let { LocaleIso3(it) } ?: return@launch
            if (!networkUsable()) return@launch
            val queueItem = DownloadQueueItem(
                mediaType = ItemMediaType.AUDIO,
                title = subitemTitle.orEmpty(),
                locale = audioLocale,
                itemId = itemId,
                subitemId = subitemId,
                audioId = audioAssetId,
                audioType = voiceType,
                sourceUri = audioUri,
            )
            enqueue(queueItem, audioUri, "audio-${audioAssetId.value}")
        }
    }

    /**
     * Queues the audio of every subitem of an item: one file per subitem, in the first voice type
     * the item offers for it.
     */
    fun downloadAudio(locale: LocaleIso3, itemId: ItemId) {
        appScope.launch(ioDispatcher) {
            if (!networkUsable()) return@launch
            enqueueAudioItems(locale, itemId, contentRepository.getAllRelatedAudioItems(locale, itemId).distinctBy { it.subitemId })
        }
    }

    /**
     * Queues the given audio files of an item (the older content directory's "download all audio"),
     * in the item's own locale.
     */
    fun downloadAllAudioItems(itemId: String, relatedAudioItems: List<RelatedAudioItem>) {
        appScope.launch(ioDispatcher) {
            if (!networkUsable()) return@launch
            val locale = contentRepository.getLocale(ItemId(itemId))?.let { LocaleIso3(it) } ?: return@launch
            enqueueAudioItems(locale, ItemId(itemId), relatedAudioItems)
        }
    }

    private suspend fun enqueueAudioItems(locale: LocaleIso3, itemId: ItemId, relatedAudioItems: List<RelatedAudioItem>) {
        relatedAudioItems.forEach { audioItem ->
            val queueItem = DownloadQueueItem(
                mediaType = ItemMediaType.AUDIO,
                title = contentRepository.getSubitemTitle(itemId, audioItem.subitemId).orEmpty(),
                locale = locale,
                itemId = itemId,
                subitemId = audioItem.subitemId,
                audioId = audioItem.audioId,
                audioType = audioItem.audioType,
                sourceUri = audioItem.mediaUrl,
            )
            enqueue(queueItem, audioItem.mediaUrl, "audio-${audioItem.audioId.value}")
        }
    }

    /**
     * Checks the item's sheet music files (its PDFs, or the MusicXML that the display settings
     * prefer) and installs those that are missing or newer, in the item's own locale: what the older
     * content directory asks for when it opens an item.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun checkAndInstallItemPdf(languageId: Long, itemId: String) = withContext(ioDispatcher) {
        val locale = contentRepository.getLocale(ItemId(itemId))?.let { LocaleIso3(it) } ?: return@withContext
        catalogAssetsUtil.get().checkAndInstallItemMusicFiles(LocaleAndItemId(ItemId(itemId), locale))
    }

    /**
     * Queues the audio of every playlist item that is not downloaded yet. Text-to-speech items have
     * no file, and an item whose share url names no subitem of its locale's catalog is skipped.
     */
    fun downloadAllPlaylistItems(playlistItems: List<PlaylistItem>) {
        appScope.launch(ioDispatcher) {
            if (!networkUsable()) return@launch
            playlistItems
                .filter { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                .distinctBy { it.assetId }
                .forEach { playlistItem ->
                    if (downloadRepository.isAudioAssetDownloaded(playlistItem.assetId)) return@forEach
                    val itemSubitem = playlistItem.shareUrl?.let { uriUtil.findItemIdSubitemIdByUri(playlistItem.locale, it) }
                    if (itemSubitem == null) {
                        Logger.w { "Cannot download playlist audio [${playlistItem.assetId.value}]: no subitem for [${playlistItem.shareUrl}]" }
                        return@forEach
                    }
                    val audioUri = "${MediaUtil.binaryLookupBaseUrl}/${playlistItem.assetId.value}/max/audio"
                    val queueItem = DownloadQueueItem(
                        mediaType = ItemMediaType.AUDIO,
                        title = playlistItem.title,
                        locale = playlistItem.locale,
                        itemId = itemSubitem.itemId,
                        subitemId = itemSubitem.subitemId,
                        audioId = playlistItem.assetId,
                        audioType = playlistItem.mediaType,
                        sourceUri = audioUri,
                    )
                    enqueue(queueItem, audioUri, "audio-${playlistItem.assetId.value}")
                }
        }
    }

    /**
     * Hands the download to Android, into the app's external downloads folder, and records its queue
     * item under the Android download id, where processDownloadResult finds it.
     */
    private suspend fun enqueue(queueItem: DownloadQueueItem, sourceUrl: String, fileName: String) {
        val destination = fileUtil.getDownloadsDirExternal().resolve(fileName)
        fileSystem.delete(destination)
        val request = DownloadManager.Request(Uri.parse(sourceUrl))
            .setTitle(queueItem.title)
            .setDestinationUri(Uri.fromFile(destination.toFile()))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        val androidDownloadId = try {
            downloadManagerHelper.androidDownloadManager.enqueue(request)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to queue download of [$sourceUrl]" }
            crashlytics.recordException(e)
            return
        }
        downloadRepository.glDatabase.downloadQueueItemDao().upsert(queueItem.copy(androidDownloadId = AndroidDownloadId(androidDownloadId)))
    }

    private fun processorFor(mediaType: ItemMediaType): Class<out ListenableWorker>? = when (mediaType) {
        ItemMediaType.AUDIO -> DownloadedAudioProcessor::class.java
        ItemMediaType.VIDEO -> DownloadedVideoProcessor::class.java
        else -> null
    }

    companion object {
        /** The input key under which every processor worker reads its Android download id. */
        const val KEY_ANDROID_DOWNLOAD_ID = "EXTRAS_ANDROID_DOWNLOAD_ID"
    }
}

/*
 * Reads and changes download state for content items, queue entries, PDFs, audio and video through
 * the DAOs of GlDatabase, and deletes downloaded media files along with their rows. Most methods
 * pass one call straight to one DAO, and the flows emit again when their tables change. Each media
 * delete removes the database row first and deletes the file only when that removed a row.
 * getAllItemIdsToInstallOrUpdate merges a requested id list with the downloaded items whose
 * installed version differs from the catalog's version.
 */
package org.valnoria.ldssa.model.repository

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okio.FileSystem
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioItemQuery
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDaoImplLambda1
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.util.GLFileUtil

/**
 * One shared instance per injector, so every caller reads through the same database, file system
 * and repositories.
 */
@Singleton
class DownloadRepository @Inject constructor(
    private val fileSystem: FileSystem,
    val glDatabase: GlDatabase,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val fileUtil: GLFileUtil
) {

    suspend fun getContentItemCount(): Int {
        return glDatabase.downloadedItemDao()
            .getCount()
    }

    /**
     * True when at least one downloaded-item row has this id, so a duplicate row still reads as
     * true.
     */
    suspend fun getDownloadedContentItemExists(itemId: ItemId): Boolean {
        return glDatabase.downloadedItemDao()
            .countById(itemId) > 0
    }

    fun getAllInstalledItemIdsFlow(): Flow<List<ItemId>> {
        return glDatabase.downloadedItemDao()
            .getAllInstalledItemIdsFlow()
    }

    fun getItemInstalledFlow(itemId: ItemId): Flow<List<ItemId>> {
        return glDatabase.downloadedItemDao()
            .getItemInstalledFlow(itemId)
    }

    suspend fun getByAndroidDownloadId(androidDownloadId: AndroidDownloadId): DownloadQueueItem? {
        return glDatabase.downloadQueueItemDao()
            .getByAndroidDownloadId(androidDownloadId)
    }

    suspend fun updateProcessingDownload(
        downloadQueueItemId: DownloadQueueItemId
    ) {
        glDatabase.downloadQueueItemDao()
            .updateProcessing(downloadQueueItemId)
    }

    suspend fun deleteQueueItemByAndroidDownloadId(
        androidDownloadId: AndroidDownloadId
    ) {
        glDatabase.downloadQueueItemDao()
            .deleteByAndroidDownloadId(androidDownloadId)
    }

    suspend fun addItemToFtsRemoveQueue(ftsRemoveQueue: FtsRemoveQueue) {
        glDatabase.ftsRemoveQueueDao()
            .insert(ftsRemoveQueue)
    }

    /**
     * The DAO's keys arrive as raw values; each is wrapped in SubitemId and its version string is
     * kept unchanged.
     */
    suspend fun getDownloadedPdfVersionsMap(
        itemId: ItemId,
        mediaType: SubitemMediaType
    ): Map<SubitemId, String> {
        return glDatabase.downloadedPdfDao()
            .getVersionsMap(itemId, mediaType)
            .let { map ->
                map.entries.associate {
                    SubitemId(it.key) to it.value
                }
            }
    }

    /**
     * Checks for a row only and does not look at whether the audio file exists on disk.
     */
    suspend fun isAudioAssetDownloaded(audioAssetId: AudioAssetId): Boolean =
        glDatabase.downloadedAudioDao().countByAudioId(audioAssetId) > 0

    fun downloadedItemDao() = glDatabase.downloadedItemDao()

    /**
     * The getter of a property with this name would otherwise get the same JVM name and signature
     * as getAllInstalledItemIdsFlow(), so it is renamed for Java callers.
     */
    @get:JvmName("allInstalledItemIdsFlow")
    val allInstalledItemIdsFlow: Flow<List<ItemId>>
        get() = getAllInstalledItemIdsFlow()

    suspend fun isVideoDownloaded(videoAssetId: VideoAssetId): Boolean {
        return glDatabase.downloadedVideoDao()
            .countByVideoId(videoAssetId) > 0
    }

    /**
     * The two counts come from separate queries, so a write between them can make the sum reflect
     * two different moments.
     */
    suspend fun getAudioVideoCountByItemId(itemId: ItemId): Int {
        val audioCount = glDatabase.downloadedAudioDao()
            .getCountByItemId(itemId)
        val videoCount = glDatabase.downloadedVideoDao()
            .getCountByItemId(itemId)
        return audioCount + videoCount
    }

    /**
     * Counts every downloaded audio and video row across all items, one query per table.
     */
    suspend fun getAudioVideoCount(): Int {
        val audioCount = glDatabase.downloadedAudioDao()
            .getCount()
        val videoCount = glDatabase.downloadedVideoDao()
            .getCount()
        return audioCount + videoCount
    }

    suspend fun getAllDownloadedVideoByItemId(itemId: ItemId): List<DownloadedVideo> {
        return glDatabase.downloadedVideoDao()
            .getAllByItemId(itemId)
    }

    /** The downloaded audio of the item in the given voice. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllDownloadedAudioByItemId(itemId: ItemId, audioType: AudioPlaybackVoiceType): List<DownloadedAudio> =
        performSuspending(glDatabase, true, false, DownloadedAudioItemQuery(itemId, null, audioType, 0)) as List<DownloadedAudio>

    /** The downloaded audio of the item in every voice. */
    suspend fun getAllDownloadedAudioByItemId(itemId: ItemId): List<DownloadedAudio> =
        AudioPlaybackVoiceType.entries.flatMap { getAllDownloadedAudioByItemId(itemId, it) }

    /**
     * The media of one downloaded collection, by title: the item's audio in [audioType], and in
     * the DEFAULT collection also the item's videos.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDownloadedMediaItems(itemId: ItemId, audioType: AudioPlaybackVoiceType): List<DownloadedMediaItem> =
        performSuspending(
            glDatabase, true, false,
            DownloadedAudioItemQuery(itemId, null, audioType, if (audioType == AudioPlaybackVoiceType.DEFAULT) 4 else 1),
        ) as List<DownloadedMediaItem>

    /**
     * The downloaded audio (one collection per item and voice) and videos (voice DEFAULT) grouped
     * by item, each titled with its item's catalog title, again whenever the downloads change.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllDownloadedMediaCollectionsFlow(): Flow<List<DownloadedMediaCollection>> =
        createFlow(glDatabase, false, arrayOf("DownloadedAudio", "DownloadedVideo"), HelpTipDaoImplLambda1(11)).map { collections ->
            (collections as List<DownloadedMediaCollection>).map { collection ->
                collection.copy(title = collection.locale?.let { catalogRepository.getItemTitle(LocaleAndItemId(collection.itemId, it)) } ?: collection.title)
            }
        }

    /**
     * The row is deleted before the file, so if deleting the file throws, the row is already gone.
     */
    suspend fun deleteDownloadedAudio(
        downloadedAudio: DownloadedAudio
    ) {
        val rows = glDatabase.downloadedAudioDao()
            .delete(downloadedAudio)

        // A row count of zero means nothing matched, for example on a second call for the same
        // audio, and the file system is left untouched.
        if (rows > 0) {
            val audioFile = fileUtil.getAudioFile(downloadedAudio.audioId)
            fileSystem.delete(audioFile)
        }
    }

    /**
     * Same order as deleteDownloadedAudio, but matched by asset id, so every row with that audio
     * id is removed before its single file path is deleted.
     */
    suspend fun deleteDownloadedAudioByAudioId(
        audioId: AudioAssetId
    ) {
        val rows = glDatabase.downloadedAudioDao()
            .deleteByAudioId(audioId)

        if (rows > 0) {
            val audioFile = fileUtil.getAudioFile(audioId)
            fileSystem.delete(audioFile)
        }
    }

    suspend fun deleteDownloadedVideo(
        downloadedVideo: DownloadedVideo
    ) {
        val rows = glDatabase.downloadedVideoDao()
            .delete(downloadedVideo)

        // Deletes the video file only when the DAO reported at least one removed row.
        if (rows > 0) {
            val videoFile = fileUtil.getVideoFile(downloadedVideo.videoId)
            fileSystem.delete(videoFile)
        }
    }

    /**
     * Removes all rows for this video id, then deletes the one file path that GLFileUtil gives for
     * that id.
     */
    suspend fun deleteDownloadedVideoByVideoId(
        videoId: VideoAssetId
    ) {
        val rows = glDatabase.downloadedVideoDao()
            .deleteByVideoId(videoId)

        if (rows > 0) {
            val videoFile = fileUtil.getVideoFile(videoId)
            fileSystem.delete(videoFile)
        }
    }

    /**
     * The result lists the requested ids in their given order, followed by downloaded items that
     * are out of date. For example, requested [A] with downloaded B at catalog version 5 and
     * installed version "4" gives [A, B].
     */
    suspend fun getAllItemIdsToInstallOrUpdate(
        orderedItemIds: ArrayList<LocaleAndItemId>,
        fullDownload: Boolean
    ): List<LocaleAndItemId> {
        val downloadedItemDao = glDatabase.downloadedItemDao()

        val itemIdsToUpdate = orderedItemIds.toMutableList()
        val installUpdateList = ArrayList<LocaleAndItemId>()

        // A full download ignores orderedItemIds and returns every downloaded item with its
        // locale, whatever its version.
        if (fullDownload) {
            Logger.i { "Force re-download all content items" }
            return downloadedItemDao.getAll().map { LocaleAndItemId(it.itemId, it.locale) }
        }

        // With an empty request list, every downloaded item is checked for updates; otherwise only
        // the requested ids are checked.
        val downloadedItems = if (itemIdsToUpdate.isEmpty()) {
            downloadedItemDao.getAll()
        } else {
            // look up the downloaded items in chunks of 500 ids
            itemIdsToUpdate.map { it.itemId }.chunked(500).flatMap { chunkIds ->
                downloadedItemDao.getByItemIds(chunkIds)
            }
        }

        // Keyed by item id only, so when two rows share an item id, the row put last is the one
        // kept.
        val downloadedItemsMap = buildMap {
            downloadedItems.forEach {
                put(it.itemId, it)
            }
        }

        // Requested ids are always included, even ones that are not downloaded yet or are already
        // up to date.
        installUpdateList += itemIdsToUpdate

        for (downloadedItem in downloadedItemsMap.values) {
            val localeAndItemId = LocaleAndItemId(downloadedItem.itemId, downloadedItem.locale)
            // Items that the catalog no longer knows in this locale are skipped and never added.
            val item = catalogRepository.getItem(localeAndItemId) ?: continue

            val downloadedItem = downloadedItemsMap[item.id]

            // Versions are compared as strings, so catalog version 5 against installed "5"
            // matches; the membership check stops a requested id from being added twice.
            if (downloadedItem != null && item.version.toString() != downloadedItem.installedVersion && localeAndItemId !in installUpdateList) {
                installUpdateList += localeAndItemId
            }
        }

        return installUpdateList
    }
}

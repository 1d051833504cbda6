package org.valnoria.ldssa.model.repository

import androidx.media3.common.MediaItem
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistory
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase

class MediaHistoryRepository(
    val settingsRepository: SettingsRepository,
    val mediaUtil: MediaUtil,
    val userDataDatabase: UserDataDatabase,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    /**
     * Runs on the app scope, so the save outlives the caller and the call returns at once.
     */
    fun saveMediaItemPlayedAsync(mediaItem: MediaItem) {
        appScope.launch(ioDispatcher) {
            // Both voice settings load concurrently before the early returns and are awaited only
            // when needed.
            val audioVoiceType = async { settingsRepository.getAudioVoiceType() }
            val audioMusicVoiceType = async { settingsRepository.getAudioMusicVoiceType() }

            // A mediaId that is not an HTTP or HTTPS URL is silently not recorded.
            val url = mediaItem.mediaId.toHttpUrlOrNull() ?: return@launch
            val mediaMetadata = mediaItem.mediaMetadata
            val title = mediaMetadata.title?.toString() ?: return@launch
            val musicFileId = mediaUtil.getMediaIdFromKey(url, audioVoiceType.await(), audioMusicVoiceType.await()) ?: return@launch
            // isVideo checks the first available of MIME type, request URI or URL path, e.g.
            // "video/mp4" or ".../clip.mp4" both count as video.
            val mediaHistory = MediaHistory(
                musicFileId = musicFileId,
                title = title,
                album = mediaItem.mediaMetadata.albumTitle?.toString(),
                albumArtist = mediaItem.mediaMetadata.albumArtist?.toString(),
                artist = mediaItem.mediaMetadata.artist?.toString(),
                mediaUrl = url.toString(),
                isVideo = (mediaItem.localConfiguration?.mimeType ?: mediaItem.requestMetadata.mediaUri?.toString()
                    ?: url.encodedPath).let { it.contains("video") || it.endsWith(".mp4") },
            )
            userDataDatabase.mediaHistoryDao().upsert(mediaHistory)
        }
    }

    suspend fun cleanupHistory() {
        val mediaHistoryDao = userDataDatabase.mediaHistoryDao()
        // Delete old history, older than 30 days
        mediaHistoryDao.deleteMediaHistoryBefore(Clock.System.now() - 30.toDuration(DurationUnit.DAYS))
        // The count trim runs after the age purge, so it only has to cut what survived the 30
        // days.
        trimItems(200)
    }

    suspend fun trimItems(maxCount: Long) {
        val mediaHistoryDao = userDataDatabase.mediaHistoryDao()
        // A null cutoff means there is nothing to trim, so no rows are deleted.
        mediaHistoryDao.oldestMediaHistoryCutoff(maxCount)?.let { oldestDate ->
            mediaHistoryDao.deleteMediaHistoryBefore(oldestDate)
        }
    }
}

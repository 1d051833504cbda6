/*
 * Records played media items as history rows in the user-data database and prunes that history.
 * saveMediaItemPlayedAsync returns at once and does its work on appScope with ioDispatcher. There
 * it reads identifiers, locale, type and images from the item's metadata extras, picks a voice
 * type, and upserts a MediaHistory stamped with the current time. cleanupHistory first drops rows
 * older than 30 days, then uses trimItems to cap the rest at 200.
 */
package org.valnoria.ldssa.model.repository

import androidx.media3.common.MediaItem
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistory
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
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
     * Fire-and-forget, so the caller cannot await the write or see a failure from it.
     */
    fun saveMediaItemPlayedAsync(mediaItem: MediaItem) {
        appScope.launch(ioDispatcher) {
            // Both settings start loading in parallel before any extras are checked. The launch
            // therefore waits for both even when it later returns early, and only one of them is
            // awaited.
            val audioVoiceType = async { settingsRepository.getAudioVoiceType() }
            val audioMusicVoiceType = async { settingsRepository.getAudioMusicVoiceType() }

            // The item, subitem and locale come from the extras MediaUtil puts on each media item;
            // an item without them is silently not recorded.
            val mediaMetadata = mediaItem.mediaMetadata
            val extras = mediaMetadata.extras ?: return@launch
            val title = mediaMetadata.title?.toString() ?: return@launch
            val itemId = extras.getString("itemId")?.let { ItemId(it) } ?: return@launch
            val subitemId = extras.getString("subitemId")?.let { SubitemId(it) } ?: return@launch
            val locale = extras.getString("locale")?.let { LocaleIso3(it) } ?: return@launch
            // Matching is against the exact enum name, so a value like "audio" in lowercase does
            // not match AUDIO and falls back to UNKNOWN.
            val type = MediaItemType.entries.firstOrNull { it.name == extras.getString("mediaType") } ?: MediaItemType.UNKNOWN
            // Without an audioType extra the voice setting of the media's kind is taken.
            val voiceType = AudioPlaybackVoiceType.entries.firstOrNull { it.name == extras.getString("audioType") }
                ?: if (type == MediaItemType.AUDIO) audioMusicVoiceType.await() else audioVoiceType.await()
            // The subtitle becomes an empty string when there is no artist, and the image fields
            // stay null when their extras are absent.
            val mediaHistory = MediaHistory(
                itemId = itemId,
                subitemId = subitemId,
                type = type,
                locale = locale,
                audioVoiceType = voiceType,
                title = title,
                subtitle = mediaMetadata.artist?.toString().orEmpty(),
                imageRenditions = extras.getString("mediaLibraryImageRenditions")?.let { ImageRenditions(it) },
                imageAssetId = extras.getString("mediaLibraryImageAssetId")?.let { ImageAssetId(it) },
                created = Clock.System.now(),
            )
            userDataDatabase.mediaHistoryDao().upsert(mediaHistory)
        }
    }

    suspend fun cleanupHistory() {
        val mediaHistoryDao = userDataDatabase.mediaHistoryDao()
        // Delete old history, older than 30 days
        mediaHistoryDao.deleteMediaHistoryBefore(Clock.System.now() - 30.toDuration(DurationUnit.DAYS))
        // Runs after the age cut, so the 200 limit applies only to rows that survived it.
        trimItems(200)
    }

    /**
     * The DAO supplies a cutoff instant for keeping maxCount rows. When it returns null, nothing
     * is deleted.
     */
    suspend fun trimItems(maxCount: Long) {
        val mediaHistoryDao = userDataDatabase.mediaHistoryDao()
        mediaHistoryDao.oldestMediaHistoryCutoff(maxCount)?.let { oldestDate ->
            mediaHistoryDao.deleteMediaHistoryBefore(oldestDate)
        }
    }
}

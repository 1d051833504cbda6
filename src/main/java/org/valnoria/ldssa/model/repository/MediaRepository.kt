/*
 * Builds Media3 MediaItem audio playlists for library items and stores where playback stopped.
 * Playlist methods read per-item content databases through subitemDao and contentMetaDataDao, and
 * read the content type and title from the catalog. They assemble AudioPlaylistItem rows, run them
 * through filterRelatedAudioItems, and convert them with mediaUtil. getMediaListItems adds a step
 * between filtering and conversion. When the network is restricted it keeps only audio with a
 * local file, or a downloaded fallback. Playback positions live in glDatabase, keyed by item,
 * subitem, media type and a media id string that is empty when there is none.
 */
package org.valnoria.ldssa.model.repository

import androidx.media3.common.MediaItem

import javax.inject.Inject

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import okio.FileSystem

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.domain.GetAudioTypeSelectionItemsUseCase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPosition
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.MediaPlaybackPositionId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem

/**
 * Every lookup resolves the content database per call from an ItemId, so a repository instance
 * holds no per-item state.
 */
class MediaRepository @Inject constructor(
    val glDatabase: GlDatabase,
    val fileSystem: FileSystem,
    val catalogRepository: CatalogRepository,
    catalogDatabaseRepository: CatalogDatabaseRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
    val settingsRepository: SettingsRepository,
    val downloadRepository: DownloadRepository,
    val mediaUtil: MediaUtil,
    val networkUtil: NetworkUtil,
    val fileUtil: GLFileUtil,
    val filterRelatedAudioItems: GetFilteredAudioVoiceTypesUseCase,
    val getAudioTypeSelectionItems: GetAudioTypeSelectionItemsUseCase,
) {
    /**
     * Yields null when contentDatabaseRepository has no database for the item, which is why every
     * caller chains with ?. and falls back to an empty list, null or a default.
     */
    fun subitemDao(id: ItemId) = contentDatabaseRepository.getDatabase(id)?.subitemDao()

    fun contentMetaDataDao(id: ItemId) = contentDatabaseRepository.getDatabase(id)?.contentMetaDataDao()

    /**
     * A missing database or DAO result becomes an empty list before the use case runs, so the use
     * case is always called and decides what an empty input yields.
     */
    suspend fun getAudioTypesBySubitemId(
        itemId: ItemId,
        subitemId: SubitemId,
    ): List<AudioVoiceItem> = contentDatabaseRepository.getDatabase(itemId)?.relatedAudioItemDao()
        ?.getAvailableTypesForSubitem(subitemId)
        .let { getAudioTypeSelectionItems(it ?: emptyList()) }

    suspend fun getAllAudioTypes(
        itemId: ItemId,
    ): List<AudioVoiceItem> = contentDatabaseRepository.getDatabase(itemId)?.relatedAudioItemDao()?.getAllTypes()
        .let { getAudioTypeSelectionItems(it ?: emptyList()) }

    /**
     * Comparing with true turns a missing database, and so a null result, into false.
     */
    suspend fun isRelatedAudioAvailable(
        itemId: ItemId,
        subitemId: SubitemId,
    ) = contentDatabaseRepository.getDatabase(itemId)?.relatedAudioItemDao()?.isAvailableForSubitem(subitemId) == true

    suspend fun getAudioPlaylistFromTopicList(
        list: List<CatalogTopicSubdirectoryItem>,
        itemId: ItemId,
        locale: LocaleIso3,
    ): List<MediaItem> {
        // Falls back to ContentType.DEFAULT when the catalog has no DAO for the locale or no
        // content type for the item.
        val itemContentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        // Renditions default to an empty string when the item has no metadata, so the playlist
        // query always receives a non-null value.
        val imageRenditions =
            contentMetaDataDao(itemId)?.findImageRenditions()?.imageRenditions
                ?: ""
        val title = catalogRepository.getLibraryItemTitle(locale, itemId)
        // Each topic uses its subitem image if there is one, else the item image. Its candidates
        // are then narrowed to a single entry matching the selected voice type, or else the first
        // entry. Topics with no audio yield null and are dropped by mapNotNull, so the result can
        // be shorter than the input list.
        val audioPlaylist =
            list
                .map { topic ->
                    val imageAssetId = subitemDao(itemId)?.findImageAssetIdBySubitemId(topic.subitemId) ?: contentMetaDataDao(itemId)?.findImageAssetId()
                    val playListItems = subitemDao(itemId)?.findAudioPlaylistBySubitemId(locale, itemId, itemContentType, title, imageAssetId, imageRenditions, settingsRepository.getAudioMusicVoiceType(), topic.subitemId)
                    // prefer the selected audio type, otherwise take the first available item
                    playListItems?.firstOrNull { playListItem -> playListItem.audioType == settingsRepository.getAudioMusicVoiceType() }
                        ?: playListItems?.firstOrNull()
                }
                .mapNotNull { it }
        // ignoreAudioFiles is false here, so these entries go through the network and local-file
        // check, and entries with a blank audio id are dropped.
        return getMediaListItems(audioPlaylist, itemContentType, false)
    }

    /**
     * Returns only the first entry that survives filtering, and null when the subitem has no audio
     * or all of it is filtered out.
     */
    suspend fun getAudioMediaItem(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
    ): MediaItem? {
        val itemContentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        val imageRenditions = contentMetaDataDao(itemId)?.findImageRenditions()?.imageRenditions ?: ""
        val imageAssetId = subitemDao(itemId)?.findImageAssetIdBySubitemId(subitemId) ?: contentMetaDataDao(itemId)?.findImageAssetId()
        val title = catalogRepository.getLibraryItemTitle(locale, itemId)
        val audioFiles =
            subitemDao(itemId)?.findAudioPlaylistBySubitemId(locale, itemId, itemContentType, title, imageAssetId, imageRenditions, AudioPlaybackVoiceType.DEFAULT, subitemId) ?: emptyList()
        val items = filterRelatedAudioItems(audioFiles, itemContentType)

        return items.firstOrNull()?.let {
            mediaUtil.getMediaItemFromDbAudioPlaylistItem(it)
        }
    }

    suspend fun getAudioPlaylist(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        isFullPlaylistRequest: Boolean,
    ): List<MediaItem> {
        val itemContentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        // The subitem's content type, not its id, selects the rows in both queries below. Only the
        // partial query also takes a voice type, DEFAULT.
        val contentType = subitemDao(itemId)?.findSubitemContentType(subitemId) ?: SubitemContentType.DEFAULT
        val assetId = contentMetaDataDao(itemId)?.findImageAssetId()
        val imageRenditions = contentMetaDataDao(itemId)?.findImageRenditions()?.imageRenditions ?: ""
        val title = catalogRepository.getLibraryItemTitle(locale, itemId)
        val audioPlaylist =
            when (isFullPlaylistRequest) {
                false -> subitemDao(itemId)?.findAudioPlaylistBySubitemContentType(locale, itemId, itemContentType, title, assetId, imageRenditions, AudioPlaybackVoiceType.DEFAULT, contentType)
                true -> subitemDao(itemId)?.findAudioPlaylist(locale, itemId, itemContentType, title, assetId, imageRenditions, contentType)
            } ?: emptyList()

        return getMediaListItems(audioPlaylist, itemContentType, isFullPlaylistRequest)
    }

    /**
     * Plan entries without a bookId are skipped. Images, title and database come from each entry's
     * bookId, but the content type comes from the itemId argument.
     */
    suspend fun getStudyPlanAudioPlaylist(
        locale: LocaleIso3,
        itemId: ItemId,
        studyPlanItems: List<StudyPlanItem>?,
        ignoreAudioFiles: Boolean,
    ): List<MediaItem> {
        val itemContentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        val audioPlaylist =
            mutableListOf<AudioPlaylistItem>()
                .apply {
                    // A null study plan list leaves the playlist empty, so the method returns an
                    // empty list.
                    studyPlanItems?.forEach { spItem ->
                        spItem.bookId?.also { bookId ->
                            val imageAssetId = contentMetaDataDao(bookId)?.findImageAssetId()
                            val imageRenditions =
                                contentMetaDataDao(bookId)?.findImageRenditions()?.imageRenditions
                            val title = catalogRepository.getLibraryItemTitle(locale, bookId)
                            val subitemId = spItem.docId
                            subitemDao(bookId)?.findAudioPlaylistBySubitemId(locale, bookId, itemContentType, title, imageAssetId, imageRenditions.orEmpty(), AudioPlaybackVoiceType.DEFAULT, subitemId)
                                ?.let { items ->
                                    addAll(items)
                                }
                        }
                    }
                }

        // Unlike getMediaListItems, there is no network check and no blank-id filtering on this
        // path.
        val items = filterRelatedAudioItems(audioPlaylist, itemContentType)

        return items.map {
            if (ignoreAudioFiles) {
                mediaUtil.getMediaItemFromTextToSpeechAudioPlaylistItem(it)
            } else {
                mediaUtil.getMediaItemFromDbAudioPlaylistItem(it)
            }
        }
    }

    /**
     * Picks the downloaded audio for the same item and subitem with the smallest
     * fallbackSelectionOrder, and returns null when nothing is downloaded. The copy below keeps
     * every field except audioType and audioId, so mediaUrl and audioFileSize still describe the
     * original audio.
     */
    suspend fun findFallbackItem(item: AudioPlaylistItem): AudioPlaylistItem? {
        val subitemAudios = downloadRepository.glDatabase.downloadedAudioDao().findFallbackSubitemAudios(item.itemId, item.subitemId)
        val fallbackAudio = subitemAudios.minByOrNull { it.audioType.fallbackSelectionOrder }

        return fallbackAudio?.let { newAudio ->
            AudioPlaylistItem(
                locale = item.locale,
                navItemId = item.navItemId,
                itemId = item.itemId,
                subitemId = item.subitemId,
                itemContentType = item.itemContentType,
                position = item.position,
                title = item.title,
                number = item.number,
                albumTitle = item.albumTitle,
                albumArtist = item.albumArtist,
                imageAssetId = item.imageAssetId,
                imageRenditions = item.imageRenditions,
                imageAssetIdFallback = item.imageAssetIdFallback,
                imageRenditionsFallback = item.imageRenditionsFallback,
                mediaUrl = item.mediaUrl,
                audioType = newAudio.audioType,
                voiceType = item.voiceType,
                audioId = newAudio.audioId,
                audioFileSize = item.audioFileSize,
            )
        }
    }

    suspend fun getMediaListItems(
        audioPlaylist: List<AudioPlaylistItem>,
        itemContentType: ContentType,
        ignoreAudioFiles: Boolean,
    ): List<MediaItem> {
        // Use downloaded audio instead if the selected audio can't be streamed and we aren't ignoring audio files
        val limitMobileData = settingsRepository.isLimitMobileNetwork()
        // Example: ignoreAudioFiles false, limitMobileData false and isConnected(true) true gives
        // false, so entries pass through unchanged. With isConnected(true) false the value becomes
        // true whatever the setting is. When ignoreAudioFiles is true it is always false.
        val limitBasicAudio = !ignoreAudioFiles && ((limitMobileData && !networkUtil.isConnected(false)) || !networkUtil.isConnected(true))

        // remove audio types that are not selected
        val items = filterRelatedAudioItems(audioPlaylist, itemContentType)

        return items
            .mapNotNull { audioPlaylistItem ->
                if (limitBasicAudio) {
                    // Under the restriction, an entry is kept only if its audio file exists
                    // locally. Otherwise findFallbackItem supplies a downloaded replacement, and a
                    // null fallback drops the entry.
                    val audioFile = fileUtil.getAudioFile(audioPlaylistItem.audioId)
                    if (fileSystem.exists(audioFile)) {
                        audioPlaylistItem
                    } else {
                        // if the audio file doesn't exist, fall back to the best downloaded audio file, if any
                        findFallbackItem(audioPlaylistItem)
                    }
                } else {
                    audioPlaylistItem
                }
            }.mapNotNull {
                // The text-to-speech branch is checked first and ignores the audio id. On the
                // other path, entries whose audio id is blank yield null and are removed.
                if (ignoreAudioFiles) {
                    mediaUtil.getMediaItemFromTextToSpeechAudioPlaylistItem(it)
                } else if (isValidId(it.audioId)) {
                    mediaUtil.getMediaItemFromDbAudioPlaylistItem(it)
                } else {
                    null
                }
            }
    }

    /**
     * Uses the same image and title lookups as getAudioMediaItem but returns the raw rows for the
     * DEFAULT voice type, without filtering or conversion.
     */
    suspend fun findAudioPlaylistBySubitemId(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        itemContentType: ContentType,
    ): List<AudioPlaylistItem> {
        val imageRenditions = contentMetaDataDao(itemId)?.findImageRenditions()?.imageRenditions ?: ""
        val imageAssetId = subitemDao(itemId)?.findImageAssetIdBySubitemId(subitemId) ?: contentMetaDataDao(itemId)?.findImageAssetId()
        val title = catalogRepository.getLibraryItemTitle(locale, itemId)
        return subitemDao(itemId)?.findAudioPlaylistBySubitemId(
            locale = locale,
            itemId = itemId,
            itemContentType = itemContentType,
            title = title,
            imageAssetId = imageAssetId,
            imageRenditions = imageRenditions,
            voiceType = AudioPlaybackVoiceType.DEFAULT,
            subitemId = subitemId,
        ) ?: emptyList()
    }

    /**
     * Returns null when the item has no content database. The subitem content type defaults to
     * SubitemContentType.DEFAULT when it is not found.
     */
    suspend fun findTextToSpeechAudioPlaylistItemBySubitemId(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        itemContentType: ContentType,
    ): AudioPlaylistItem? {
        val imageRenditions = contentMetaDataDao(itemId)?.findImageRenditions()?.imageRenditions ?: ""
        val imageAssetId = subitemDao(itemId)?.findImageAssetIdBySubitemId(subitemId) ?: contentMetaDataDao(itemId)?.findImageAssetId()
        val title = catalogRepository.getLibraryItemTitle(locale, itemId)
        val subitemContentType = subitemDao(itemId)?.findSubitemContentType(subitemId) ?: SubitemContentType.DEFAULT
        return subitemDao(itemId)?.findTextToSpeechAudioPlaylistItemBySubitemId(
            locale = locale,
            itemId = itemId,
            itemContentType = itemContentType,
            title = title,
            imageAssetId = imageAssetId,
            imageRenditions = imageRenditions,
            subitemContentType = subitemContentType,
            subitemId = subitemId,
        )
    }

    /**
     * Empty list when the item has no content database.
     */
    suspend fun getAutoItemListForCollection(
        itemId: ItemId,
        collectionId: NavCollectionId,
    ) = subitemDao(itemId)?.findAudioItemListForCollection(collectionId) ?: emptyList()

    /**
     * Video positions are keyed by the asset id's value, or an empty string when it is absent,
     * matching how saveMediaPlaybackPosition stores a null mediaId. A missing row reads as 0.
     */
    suspend fun getVideoPlaybackPosition(
        itemId: ItemId,
        subitemId: SubitemId,
        videoAssetId: VideoAssetId?,
    ) = glDatabase.mediaPlaybackPositionDao()
        .getPosition(itemId, subitemId, ItemMediaType.VIDEO, videoAssetId?.value ?: "")
        ?: 0

    /**
     * The voice type's enum name serves as the media id, so each voice type of the same subitem
     * keeps its own position.
     */
    suspend fun getAudioPlaybackPosition(
        itemId: ItemId,
        subitemId: SubitemId,
        voiceType: AudioPlaybackVoiceType?,
    ) = glDatabase.mediaPlaybackPositionDao()
        .getPosition(itemId, subitemId, ItemMediaType.AUDIO, voiceType?.name ?: "")
        ?: 0

    /**
     * Passes no media id, so the DAO's own default for that argument decides which UNKNOWN-type
     * row matches.
     */
    suspend fun getTextToSpeechPlaybackPosition(
        itemId: ItemId,
        subitemId: SubitemId,
    ) = glDatabase.mediaPlaybackPositionDao()
        .getPosition(itemId, subitemId, ItemMediaType.UNKNOWN)
        ?: 0

    /**
     * Looks up the row for this exact key. If there is none, a new row is inserted with a random
     * UUID. Otherwise the existing row is written back through the same insert call with its id
     * and key fields unchanged and only the position replaced.
     */
    @OptIn(ExperimentalUuidApi::class)
    suspend fun saveMediaPlaybackPosition(
        itemId: ItemId,
        subitemId: SubitemId,
        mediaType: ItemMediaType,
        mediaId: String?,
        position: Int,
    ) {
        // A null mediaId is stored as an empty string so it matches the empty-string keys the
        // position getters use.
        val mId = mediaId ?: ""
        val mediaPlaybackPosition = glDatabase.mediaPlaybackPositionDao().getMediaPlaybackPosition(itemId, subitemId, mediaType, mId)
        if (mediaPlaybackPosition == null) {
            glDatabase.mediaPlaybackPositionDao().insertMediaPlaybackPosition(
                MediaPlaybackPosition(
                    MediaPlaybackPositionId(Uuid.random().toString()),
                    itemId,
                    subitemId,
                    mediaType,
                    mId,
                    position,
                ),
            )
        } else {
            val updatedMediaPlaybackPosition =
                MediaPlaybackPosition(
                    mediaPlaybackPosition.id,
                    mediaPlaybackPosition.itemId,
                    mediaPlaybackPosition.subitemId,
                    mediaPlaybackPosition.type,
                    mediaPlaybackPosition.mediaId,
                    position,
                )
            glDatabase.mediaPlaybackPositionDao().insertMediaPlaybackPosition(updatedMediaPlaybackPosition)
        }
    }

    // An audio id names a downloadable asset only when it is not blank
    private fun isValidId(audioId: AudioAssetId): Boolean = audioId.value.isNotBlank()
}

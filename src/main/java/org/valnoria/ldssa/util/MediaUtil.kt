/*
 * Turns the app's audio, text-to-speech, downloaded and associated-video records into Media3
 * MediaItem objects, and maps such media items back to item and subitem ids. Each builder resolves
 * a playback uri, an artwork uri, a subtitle and an extras bundle, and packs them into
 * MediaMetadata. Where a builder checks for a local file, a file that exists on disk wins over the
 * remote url. The extras use fixed string keys, and the media id encodes the asset id after a
 * comma so createDownloadFileUriForShare can find the file again. The resolve functions read ids
 * from the extras first and only fall back to a catalog lookup by the item uri when those ids are
 * missing.
 */
package org.valnoria.ldssa.util

import org.valnoria.ldssa.shared.model.domain.type.toContentType
import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import org.valnoria.ldssa.media.getItemId
import org.valnoria.ldssa.media.getSubitemId
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import androidx.core.content.FileProvider
import okio.FileSystem
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.BuildConfig
import org.valdaza.mobile.commons.image.ImageAsset
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.media.VideoSource
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.webview.VideoRenditionsDto
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.getSharedMediaDirectory
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData
import org.valnoria.ldssa.ux.main.getLocale
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ux.mediaplayer.formatSubtitleForSystemMediaPlayer

/**
 * Dependencies are injected and never reassigned. Every method reads them afresh on each call and
 * keeps no state of its own between calls, apart from what the repositories and the file system
 * hold.
 */
class MediaUtil @Inject constructor(
    val application: Application,
    val fileSystem: FileSystem,
    val catalogRepository: CatalogRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
    val downloadRepository: DownloadRepository,
    val languageRepository: LanguageRepository,
    val settingsRepository: SettingsRepository,
    val fileUtil: GLFileUtil,
    val mimeTypeUtil: MimeTypeUtil,
    val networkUtil: NetworkUtil,
    val uriUtil: UriUtil,
    val videoUtil: VideoUtil,
    val json: Json,
) {
    /**
     * Checks run in a fixed order and the first one that decides returns: missing related audio,
     * then the voice preference, then network state, then whether the audio is downloaded.
     * Reordering them changes which case wins when several apply.
     */
    suspend fun shouldPlayTextToSpeech(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
    ): Boolean {
        // Play TTS if the subitem has no related audio
        val hasRelatedAudio = contentDatabaseRepository.getDatabase(itemId)?.relatedAudioItemDao()?.isAvailableForSubitem(subitemId) == true
        // A missing content database or dao makes the safe-call chain yield null, which is not
        // true, so such a subitem counts as having no related audio and gets text to speech.
        if (!hasRelatedAudio) return true

        // Play TTS if the preferred voice type is "TEXT_TO_SPEECH"
        val contentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT
        // Music items read their own voice preference, separate from spoken content. first()
        // suspends until the preference flow emits, then uses only that current value.
        val audioVoiceTypePref = if (contentType == ContentType.MUSIC) {
            settingsRepository.devicePreferenceDataSource.audioMusicVoiceTypePref.flow.first()
        } else {
            settingsRepository.devicePreferenceDataSource.audioVoiceTypePref.flow.first()
        }
        if (audioVoiceTypePref == AudioPlaybackVoiceType.TEXT_TO_SPEECH) return true

        // Don't play TTS if the network allows using the audio
        if (networkUtil.isConnected(true) && (!settingsRepository.isLimitMobileNetwork() || networkUtil.isConnected(false))) {
            return false
        }

        // Otherwise play TTS only if the audio is not downloaded
        return downloadRepository.glDatabase.downloadedAudioDao().findDownloadedAudioItems(itemId, subitemId).isEmpty()
    }

    /**
     * Builds a text-to-speech entry. The uri is the item's mediaUrl as given, with no check for a
     * local file, and the extras mark both audioType and mediaType as TEXT_TO_SPEECH.
     */
    suspend fun getMediaItemFromTextToSpeechAudioPlaylistItem(
        audioPlaylistItem: AudioPlaylistItem,
    ): MediaItem {
        // The primary image id and renditions are each replaced by their fallback only when null.
        // The two choices are made independently, so the id can come from the primary fields while
        // the renditions come from the fallback.
        val imageAssetId = audioPlaylistItem.imageAssetId ?: audioPlaylistItem.imageAssetIdFallback
        val imageRendition = audioPlaylistItem.imageRenditions ?: audioPlaylistItem.imageRenditionsFallback
        val imageUri = getImageUri(imageAssetId, imageRendition)

        val extras = bundleOf(
            "assetId" to audioPlaylistItem.audioId.value,
            "audioType" to "TEXT_TO_SPEECH",
            "itemId" to audioPlaylistItem.itemId.value,
            "langBcp47" to languageRepository.getLangBcp47ByLocaleIso3(audioPlaylistItem.locale)?.value,
            "locale" to audioPlaylistItem.locale.value,
            "mediaContentType" to audioPlaylistItem.itemContentType.name,
            "mediaType" to "TEXT_TO_SPEECH",
            "subitemId" to audioPlaylistItem.subitemId.value,
            "mediaLibraryAudioType" to application.getString(AudioPlaybackVoiceType.TEXT_TO_SPEECH.toStringResId()),
            "mediaLibraryImageAssetId" to imageAssetId?.value,
            "mediaLibraryImageRenditions" to imageRendition?.imageRenditions,
            "mediaLibraryPlayerStyleType" to MediaLibraryPlayerStyleType.TEXT_TO_SPEECH.name,
        )

        // The subtitle shown by the system player comes from the album title and artist, formatted
        // for the text-to-speech player style.
        val subtitle = application.formatSubtitleForSystemMediaPlayer(
            audioPlaylistItem.albumTitle,
            audioPlaylistItem.albumArtist,
            MediaLibraryPlayerStyleType.TEXT_TO_SPEECH,
        )

        val metadata = MediaMetadata.Builder()
            .setTitle(audioPlaylistItem.title)
            .setArtist(subtitle)
            .setAlbumTitle(audioPlaylistItem.albumTitle)
            .setAlbumArtist(audioPlaylistItem.albumArtist?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() })
            .setArtworkUri(imageUri)
            .setExtras(extras)
            .build()

        // The media id is "position,audioId", for example "4,abc". createDownloadFileUriForShare
        // takes the part after the comma to find the downloaded file.
        return MediaItem.Builder()
            .setMediaId("${audioPlaylistItem.position},${audioPlaylistItem.audioId.value}")
            .setUri(audioPlaylistItem.mediaUrl)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Builds a regular audio entry that prefers the downloaded file. The extras record both the
     * remote and the local url, plus whether the file exists, so later code can switch between
     * them.
     */
    suspend fun getMediaItemFromDbAudioPlaylistItem(
        audioPlaylistItem: AudioPlaylistItem,
    ): MediaItem {
        val assetId = audioPlaylistItem.audioId
        val downloadUrl = audioPlaylistItem.mediaUrl
        // The local path is derived from the asset id alone. Whether it can be used is decided by
        // the existence check on the next line.
        val audioFile = fileUtil.getAudioFile(assetId)
        val isAudioFileAvailable = fileSystem.exists(audioFile)
        val downloadedUrl = audioFile.toString()
        // With the file present the uri is the local path string; otherwise it is the remote
        // mediaUrl.
        val mediaUrl = if (isAudioFileAvailable) downloadedUrl else downloadUrl

        val imageAssetId = audioPlaylistItem.imageAssetId ?: audioPlaylistItem.imageAssetIdFallback
        val imageRendition = audioPlaylistItem.imageRenditions ?: audioPlaylistItem.imageRenditionsFallback
        val imageUri = getImageUri(imageAssetId, imageRendition)

        val mediaContentType = audioPlaylistItem.itemContentType
        // Music content gets the AUDIO player style and everything else gets VOICE. The
        // "mediaType" extra below follows the same split, "AUDIO" versus "AUDIO_VOICE".
        val mediaType = if (mediaContentType == ContentType.MUSIC) MediaLibraryPlayerStyleType.AUDIO else MediaLibraryPlayerStyleType.VOICE
        // Gives a localized voice-type label, or null when the voice type is TEXT_TO_SPEECH, so
        // text to speech never shows a label here.
        val mediaLibraryAudioType = audioPlaylistItem.audioVoiceType.takeIf { it != AudioPlaybackVoiceType.TEXT_TO_SPEECH }?.let { application.getString(it.toStringResId()) }

        val extras = bundleOf(
            "assetId" to assetId.value,
            "audioType" to audioPlaylistItem.audioVoiceType.name,
            "downloadUrl" to downloadUrl,
            "downloaded" to isAudioFileAvailable,
            "downloadedUrl" to downloadedUrl,
            "fileSize" to audioPlaylistItem.audioFileSize,
            "itemId" to audioPlaylistItem.itemId.value,
            "langBcp47" to languageRepository.getLangBcp47ByLocaleIso3(audioPlaylistItem.locale)?.value,
            "locale" to audioPlaylistItem.locale.value,
            "mediaContentType" to mediaContentType.name,
            "mediaType" to if (mediaContentType == ContentType.MUSIC) "AUDIO" else "AUDIO_VOICE",
            "mimeType" to if (isAudioFileAvailable) "audio/mpeg" else mimeTypeUtil.getMimeType(audioPlaylistItem.mediaUrl),
            "subitemId" to audioPlaylistItem.subitemId.value,
            "mediaLibraryAudioType" to mediaLibraryAudioType,
            "mediaLibraryImageAssetId" to imageAssetId?.value,
            "mediaLibraryImageAssetIdFallback" to audioPlaylistItem.imageAssetIdFallback?.value.orEmpty(),
            "mediaLibraryImageRenditions" to imageRendition?.imageRenditions,
            "mediaLibraryImageRenditionsFallback" to audioPlaylistItem.imageRenditionsFallback?.imageRenditions.orEmpty(),
            "mediaLibraryPlayerStyleType" to mediaType.name,
        )

        val subtitle = application.formatSubtitleForSystemMediaPlayer(
            audioPlaylistItem.albumTitle,
            audioPlaylistItem.albumArtist,
            mediaType,
        )

        // Title, album title and album artist are all stripped of HTML before being shown.
        val metadata = MediaMetadata.Builder()
            .setTitle(HtmlCompat.fromHtml(audioPlaylistItem.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .setArtist(subtitle)
            .setAlbumTitle(HtmlCompat.fromHtml(audioPlaylistItem.albumTitle, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .setAlbumArtist(audioPlaylistItem.albumArtist?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() })
            .setArtworkUri(imageUri)
            .setExtras(extras)
            .build()

        return MediaItem.Builder()
            .setMediaId("${audioPlaylistItem.position},${audioPlaylistItem.audioId.value}")
            .setUri(mediaUrl)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Builds a text-to-speech entry for a user playlist item, which has no item or subitem id. The
     * extras carry "itemUri" from the share url and "playlistItemId" instead.
     */
    suspend fun getMediaItemFromTextToSpeechPlaylistItem(
        playlistItem: PlaylistItem,
    ): MediaItem {
        // This itemUri is what getItemUri reads back, and the resolve functions later use it to
        // look up item and subitem ids.
        val itemUri = uriUtil.getUriFromPlaylistItemShareUrl(playlistItem.shareUrl)
        val mediaContentType = playlistItem.mediaType.toContentType()
        val imageAssetId = playlistItem.imageAssetId
        // Playlist items carry no renditions, so the artwork exists only when imageAssetId is set.
        val imageUri = getImageUri(imageAssetId, null)

        val extras = bundleOf(
            "assetId" to playlistItem.assetId.value,
            "audioType" to "TEXT_TO_SPEECH",
            "itemUri" to itemUri,
            "langBcp47" to languageRepository.getLangBcp47ByLocaleIso3(playlistItem.locale)?.value,
            "locale" to playlistItem.locale.value,
            "mediaContentType" to mediaContentType.name,
            "mediaType" to "TEXT_TO_SPEECH",
            "playlistItemId" to playlistItem.id.value,
            "mediaLibraryAudioType" to application.getString(AudioPlaybackVoiceType.TEXT_TO_SPEECH.toStringResId()),
            "mediaLibraryImageAssetId" to imageAssetId?.value,
            "mediaLibraryPlayerStyleType" to MediaLibraryPlayerStyleType.TEXT_TO_SPEECH.name,
        )

        // A missing publication becomes an empty string for the subtitle, while the album title
        // below is passed as the raw nullable value.
        val subtitle = application.formatSubtitleForSystemMediaPlayer(
            playlistItem.publication ?: "",
            playlistItem.author,
            MediaLibraryPlayerStyleType.TEXT_TO_SPEECH,
        )

        val metadata = MediaMetadata.Builder()
            .setTitle(playlistItem.title)
            .setArtist(subtitle)
            .setAlbumTitle(playlistItem.publication)
            .setAlbumArtist(playlistItem.author)
            .setArtworkUri(imageUri)
            .setExtras(extras)
            .build()

        return MediaItem.Builder()
            .setMediaId("${playlistItem.id},${playlistItem.assetId.value}")
            .setUri("$binaryLookupBaseUrl/${playlistItem.assetId.value}/max/audio")
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * This mirrors getMediaItemFromDbPlaylistItem's text-to-speech sibling, but prefers a
     * downloaded file. The remote url is always the binary-lookup address rather than a url stored
     * on the item.
     */
    suspend fun getMediaItemFromDbPlaylistItem(
        playlistItem: PlaylistItem,
    ): MediaItem {
        val assetId = playlistItem.assetId
        val mediaType = playlistItem.mediaType
        val downloadUrl = "$binaryLookupBaseUrl/${assetId.value}/max/audio"
        val audioFile = fileUtil.getAudioFile(assetId)
        val isAudioFileAvailable = fileSystem.exists(audioFile)
        val downloadedUrl = audioFile.toString()
        // The local file wins when it exists; otherwise playback streams from the binary-lookup
        // url.
        val mediaUrl = if (isAudioFileAvailable) downloadedUrl else downloadUrl

        val imageUri = getImageUri(playlistItem.imageAssetId, null)
        val itemUri = uriUtil.getUriFromPlaylistItemShareUrl(playlistItem.shareUrl)
        val mediaContentType = mediaType.toContentType()
        val playerStyleType = if (mediaContentType == ContentType.MUSIC) MediaLibraryPlayerStyleType.AUDIO else MediaLibraryPlayerStyleType.VOICE
        val mediaLibraryAudioType = mediaType.takeIf { it != AudioPlaybackVoiceType.TEXT_TO_SPEECH }?.let { application.getString(it.toStringResId()) }

        // The extras keys match those of the database audio builder, so shared readers can handle
        // either kind. They hold itemUri and playlistItemId in place of itemId and subitemId.
        val extras = bundleOf(
            "assetId" to assetId.value,
            "audioType" to mediaType.name,
            "downloadUrl" to downloadUrl,
            "downloaded" to isAudioFileAvailable,
            "downloadedUrl" to downloadedUrl,
            "itemUri" to itemUri,
            "langBcp47" to languageRepository.getLangBcp47ByLocaleIso3(playlistItem.locale)?.value,
            "locale" to playlistItem.locale.value,
            "mediaContentType" to mediaContentType.name,
            "mediaType" to if (mediaContentType == ContentType.MUSIC) "AUDIO" else "AUDIO_VOICE",
            "mimeType" to if (isAudioFileAvailable) "audio/mpeg" else mimeTypeUtil.getMimeType(downloadUrl),
            "playlistItemId" to playlistItem.id.value,
            "mediaLibraryAudioType" to mediaLibraryAudioType,
            "mediaLibraryImageAssetId" to playlistItem.imageAssetId?.value,
            "mediaLibraryPlayerStyleType" to playerStyleType.name,
        )

        val subtitle = application.formatSubtitleForSystemMediaPlayer(
            playlistItem.publication ?: "",
            playlistItem.author,
            playerStyleType,
        )

        val metadata = MediaMetadata.Builder()
            .setTitle(HtmlCompat.fromHtml(playlistItem.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .setArtist(subtitle)
            .setAlbumTitle(playlistItem.publication)
            .setAlbumArtist(playlistItem.author)
            .setArtworkUri(imageUri)
            .setExtras(extras)
            .build()

        return MediaItem.Builder()
            .setMediaId("${playlistItem.id},${assetId.value}")
            .setUri(mediaUrl)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Rebuilds a media item from a download record, pulling content type, image and audio details
     * from the catalog and content databases. Any of these lookups may return null, and each null
     * case is covered below.
     */
    suspend fun getMediaItemFromDownloadedMediaItem(
        downloadedMediaItem: DownloadedMediaItem,
        itemTitle: String,
    ): MediaItem {
        // An item missing from the catalog, or a locale with no dao, falls back to
        // ContentType.DEFAULT, which makes it count as non-music.
        val contentType = catalogRepository.itemDao(downloadedMediaItem.locale)?.findItemContentType(downloadedMediaItem.itemId) ?: ContentType.DEFAULT

        val imageRendition = contentDatabaseRepository.getDatabase(downloadedMediaItem.itemId)?.contentMetaDataDao()?.findImageRenditions()
        val subitemImageAssetId = contentDatabaseRepository.getDatabase(downloadedMediaItem.itemId)?.subitemDao()?.findImageAssetIdBySubitemId(downloadedMediaItem.subitemId)
        // The subitem's own image takes precedence over the item-level image asset id.
        val imageAssetId = subitemImageAssetId ?: contentDatabaseRepository.getDatabase(downloadedMediaItem.itemId)?.contentMetaDataDao()?.findImageAssetId()
        val imageUri = getImageUri(imageAssetId, imageRendition)

        // The matching audio playlist record is looked up only when the download has an audio id.
        // It stays null for videos or when the content database is missing, and every later use of
        // it is null-safe.
        val audioPlaylistItem = downloadedMediaItem.audioId?.let { audioId ->
            contentDatabaseRepository.getDatabase(downloadedMediaItem.itemId)
                ?.subitemDao()
                ?.findAudioPlaylistItem(
                    downloadedMediaItem.locale,
                    downloadedMediaItem.itemId,
                    contentType,
                    downloadedMediaItem.title,
                    imageAssetId,
                    imageRendition?.imageRenditions.orEmpty(),
                    downloadedMediaItem.audioType,
                    audioId,
                )
        }

        // A non-blank audio id decides first, so a record holding both an audio and a video id is
        // treated as audio. Example: audioId "a1" with content type MUSIC gives AUDIO, with any
        // other type AUDIO_VOICE.
        val mediaType = when {
            !downloadedMediaItem.audioId?.value.isNullOrBlank() -> {
                when (contentType == ContentType.MUSIC) {
                    true -> MediaItemType.AUDIO
                    false -> MediaItemType.AUDIO_VOICE
                }
            }

            !downloadedMediaItem.videoId?.value.isNullOrBlank() -> MediaItemType.VIDEO

            else -> MediaItemType.UNKNOWN
        }

        // The media id is the raw asset id with no position prefix, and it is empty for UNKNOWN.
        val mediaId = when (mediaType) {
            MediaItemType.AUDIO,
            MediaItemType.AUDIO_VOICE,
            -> downloadedMediaItem.audioId?.value.orEmpty()

            MediaItemType.VIDEO -> downloadedMediaItem.videoId?.value.orEmpty()
            else -> ""
        }

        // The path is null only for UNKNOWN. Audio and video files are located by the asset id
        // taken from mediaId.
        val path = when (mediaType) {
            MediaItemType.AUDIO,
            MediaItemType.AUDIO_VOICE,
            -> fileUtil.getAudioFile(AudioAssetId(mediaId))

            MediaItemType.VIDEO -> fileUtil.getVideoFile(VideoAssetId(mediaId))

            else -> null
        }

        // Availability is false both when there is no path and when the file is absent from disk.
        val isFileAvailable = path != null && fileSystem.exists(path)

        // A null audioPlaylistItem makes the comparison false, so videos and unmatched records get
        // the VOICE style.
        val mediaType2 = when (audioPlaylistItem?.itemContentType == ContentType.MUSIC) {
            true -> MediaLibraryPlayerStyleType.AUDIO
            false -> MediaLibraryPlayerStyleType.VOICE
        }

        val mediaLibraryAudioType = audioPlaylistItem?.audioVoiceType?.takeIf { it != AudioPlaybackVoiceType.TEXT_TO_SPEECH }?.let { application.getString(it.toStringResId()) }

        val extras = bundleOf(
            "assetId" to mediaId,
            "audioType" to audioPlaylistItem?.audioVoiceType?.name,
            "downloadUrl" to audioPlaylistItem?.mediaUrl,
            "downloaded" to isFileAvailable,
            "downloadedUrl" to path.toString(),
            "fileSize" to audioPlaylistItem?.audioFileSize,
            "itemId" to downloadedMediaItem.itemId.value,
            "langBcp47" to languageRepository.getLangBcp47ByLocaleIso3(downloadedMediaItem.locale)?.value,
            "locale" to downloadedMediaItem.locale.value,
            "mediaContentType" to contentType.name,
            "mediaType" to mediaType.name,
            "mimeType" to if (isFileAvailable) (if (mediaType == MediaItemType.VIDEO) "video/mp4" else "audio/mpeg") else mimeTypeUtil.getMimeType(path.toString()),
            "subitemId" to downloadedMediaItem.subitemId.value,
            "mediaLibraryAudioType" to mediaLibraryAudioType,
            "mediaLibraryImageAssetId" to audioPlaylistItem?.imageAssetId?.value,
            "mediaLibraryImageAssetIdFallback" to audioPlaylistItem?.imageAssetIdFallback?.value,
            "mediaLibraryImageRenditions" to audioPlaylistItem?.imageRenditions?.imageRenditions,
            "mediaLibraryImageRenditionsFallback" to audioPlaylistItem?.imageRenditionsFallback?.imageRenditions,
            "mediaLibraryPlayerStyleType" to mediaType2.name,
        )

        // itemTitle, supplied by the caller, stands in as both subtitle source and album title,
        // because the download record itself has no album title.
        val subtitle = application.formatSubtitleForSystemMediaPlayer(
            itemTitle,
            audioPlaylistItem?.albumArtist,
            mediaType2,
        )

        val metadata = MediaMetadata.Builder()
            .setTitle(downloadedMediaItem.title)
            .setArtist(subtitle)
            .setAlbumTitle(itemTitle)
            .setAlbumArtist(audioPlaylistItem?.albumArtist?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() })
            .setArtworkUri(imageUri)
            .setExtras(extras)
            .build()

        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(path.toString())
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Returns both ids only when both resolve. The uri lookup runs only when both ids are missing
     * from the extras, so an item that carries just one of them returns null.
     */
    suspend fun resolveItemAndSubitemIdsFromMediaItem(
        anyMediaItem: MediaItem,
    ): ItemSubitemData? {
        var itemId = anyMediaItem.getItemId()
        var subitemId = anyMediaItem.getSubitemId()
        val itemUriString = anyMediaItem.getItemUri()

        if (itemId == null && subitemId == null && itemUriString != null) {
            // Without a locale in the media item the uri cannot be resolved, and the function
            // returns null at once.
            val locale = anyMediaItem.getLocale() ?: return null
            // URI(...) throws URISyntaxException when the stored itemUri is malformed. The
            // exception is not caught here.
            val uri = URI(itemUriString)
            // The subitem is matched by the formatted uri path, and a null formatting result
            // becomes an empty string.
            val subitemUri = uriUtil.formatUriPath(uri.path).orEmpty()
            itemId = uriUtil.findItemIdByUri(locale, uri, true)
            subitemId = uriUtil.findSubitemIdByUri(locale, subitemUri)
        }

        return if (itemId == null || subitemId == null) {
            null
        } else {
            ItemSubitemData(itemId, subitemId)
        }
    }

    /**
     * Uses the subitemId extra when present; otherwise it resolves the id from the item uri's path
     * for the item's locale. Returns null when neither route works.
     */
    suspend fun resolveSubitemIdFromMediaItem(
        anyMediaItem: MediaItem,
    ): SubitemId? {
        var subitemId = anyMediaItem.getSubitemId()
        val itemUriString = anyMediaItem.getItemUri()

        if (subitemId == null && itemUriString != null) {
            val locale = anyMediaItem.getLocale() ?: return null
            val subitemUri = uriUtil.formatUriPath(URI(itemUriString).path).orEmpty()
            subitemId = uriUtil.findSubitemIdByUri(locale, subitemUri)
        }

        return subitemId
    }

    /**
     * As in the other resolve functions, a malformed itemUri makes the URI constructor throw.
     */
    @Throws(URISyntaxException::class)
    suspend fun resolveItemIdFromMediaItem(
        anyMediaItem: MediaItem,
    ): ItemId? {
        var itemId = anyMediaItem.getItemId()
        val itemUriString = anyMediaItem.getItemUri()

        // The uri lookup runs only when the extras lack an item id but do carry an item uri. The
        // true argument is passed to findItemIdByUri unchanged from
        // resolveItemAndSubitemIdsFromMediaItem.
        if (itemId == null && itemUriString != null) {
            val locale = anyMediaItem.getLocale() ?: return null
            val uri = URI(itemUriString)
            itemId = uriUtil.findItemIdByUri(locale, uri, true)
        }

        return itemId
    }

    /**
     * Builds a video entry for a video attached to a subitem. It plays the local file when one
     * exists, else the HLS url, and separately picks a download url from the known sources.
     */
    suspend fun getMediaItemFromAssociatedVideo(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        associatedVideo: AssociatedVideo,
    ): MediaItem {
        val assetId = associatedVideo.id
        val hlsUrl = associatedVideo.hlsUrl
        val videoFile = fileUtil.getVideoFile(assetId)
        val isVideoFileAvailable = fileSystem.exists(videoFile)
        val downloadedUrl = videoFile.toString()

        // A null hlsUrl with no local file leaves the uri null.
        val mediaUrl = if (isVideoFileAvailable) downloadedUrl else hlsUrl

        // The HLS url always comes first in the list, as an empty string when missing. Any
        // renditions follow, decoded from the JSON list stored on the video.
        val videoSources = mutableListOf(VideoSource(url = hlsUrl ?: ""))
        associatedVideo.videoRenditions?.let {
            videoSources.addAll(
                json.decodeFromString(ListSerializer(VideoRenditionsDto.serializer()), it).map { dto ->
                    VideoSource(
                        url = dto.url,
                        type = dto.type,
                        width = dto.size[0].toString(),
                        height = dto.size[1].toString(),
                        size = dto.fileSize.toString(),
                    )
                },
            )
        }
        // All sources are handed to videoUtil. Its result supplies the download url and file size,
        // and both are null when it returns null.
        val videoDownloadInfo = videoUtil.getVideoDownloadInfo(videoSources)
        val downloadUrl = videoDownloadInfo?.url

        val extras = bundleOf(
            "assetId" to assetId.value,
            "downloadUrl" to downloadUrl,
            "downloaded" to isVideoFileAvailable,
            "downloadedUrl" to downloadedUrl,
            "downloadedUrl" to downloadedUrl,
            "fileSize" to videoDownloadInfo?.size,
            "itemId" to itemId.value,
            "langBcp47" to languageRepository.getLangBcp47ByLocaleIso3(locale)?.value,
            "locale" to locale.value,
            "mediaType" to MediaItemType.VIDEO.name,
            "subitemId" to subitemId.value,
            "mediaLibraryImageAssetId" to associatedVideo.stillImageAssetId?.value,
            "mediaLibraryImageRenditions" to associatedVideo.stillImageRenditions?.imageRenditions,
        )

        // The artist is set to an empty string, and no artwork uri is set here. The still image
        // reaches the player only through the extras.
        val metadata = MediaMetadata.Builder()
            .setTitle(associatedVideo.title)
            .setArtist("")
            .setExtras(extras)
            .build()

        return MediaItem.Builder()
            .setMediaId(assetId.value)
            .setUri(mediaUrl)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Builds a minimal item for a plain url. It has no media id, no download data, and renditions
     * explicitly null. mediaType defaults to VIDEO.
     */
    fun buildLightMediaItem(
        title: String,
        url: String,
        imageAssetId: ImageAssetId? = null,
        mediaType: MediaItemType = MediaItemType.VIDEO,
    ): MediaItem {
        val metadataExtras = bundleOf(
            "mediaType" to mediaType.name,
            "mediaLibraryImageAssetId" to imageAssetId?.value,
            "mediaLibraryImageRenditions" to null,
        )

        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setExtras(metadataExtras)
            .build()

        return MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Copies a downloaded audio or video file (found by the asset id its media id carries:
     * "position,assetId", "playlistItemId,assetId" or the bare asset id) into the shared media cache,
     * named after the label, and returns its FileProvider uri to hand to another app. Null when
     * the media is not downloaded.
     */
    fun createDownloadFileUriForShare(label: CharSequence?, mediaId: String): String? {
        // Works for all three id shapes: "4,abc" gives "abc", and an id without a comma is used
        // whole.
        val assetId = mediaId.substringAfter(",")
        if (assetId.isBlank()) return null
        // The audio file is checked before the video file, and the first one that exists sets the
        // extension, mp3 or mp4. If neither exists the function returns null.
        val (source, extension) = fileUtil.getAudioFile(AudioAssetId(assetId)).takeIf { fileSystem.exists(it) }?.let { it to "mp3" }
            ?: fileUtil.getVideoFile(VideoAssetId(assetId)).takeIf { fileSystem.exists(it) }?.let { it to "mp4" }
            ?: return null
        // Every character outside letters, digits, dot, underscore and hyphen becomes an
        // underscore; for example "My Talk!" becomes "My_Talk_". A null or blank label falls back
        // to the asset id.
        val name = label?.toString()?.takeIf { it.isNotBlank() }?.replace(Regex("[^A-Za-z0-9._-]"), "_") ?: assetId
        val target = getSharedMediaDirectory(fileSystem).resolve("$name.$extension")
        // Any earlier file with the same name is removed first, so the copy always starts from an
        // empty target.
        fileSystem.delete(target)
        fileSystem.copy(source, target)
        // The uri is issued through the FileProvider authority named by the file_provider string
        // resource, and must match the provider the app declares.
        return FileProvider.getUriForFile(application, application.getString(R.string.file_provider), target.toFile()).toString()
    }

    companion object {
        // Player.COMMAND_* values
        @JvmField
        val TEXT_TO_SPEECH_COMMANDS = intArrayOf(1, 2, 3, 5, 6, 7, 8, 9, 10, 13, 15, 16, 17, 18, 19, 20, 31, 32)

        /** The binary lookup server that serves a playlist item's audio: the system property "ldssa.server.binaryLookup" when set. */
        val binaryLookupBaseUrl: String get() = System.getProperty("ldssa.server.binaryLookup") ?: "https://binary-lookup.example"

        /**
         * Static so it can be called without an injected instance. The builders above call it to
         * set artwork uris.
         */
        @JvmStatic
        fun getImageUri(imageAssetId: ImageAssetId?, imageRenditions: ImageRenditions?): Uri? {
            // An asset id always wins over renditions, even when both are given. Both paths ask
            // for an 800 by 800 image, and the function returns null only when the id is null and
            // no rendition or url is found.
            return if (imageAssetId != null) {
                // The asset's url is built against BuildConfig.IMAGE_BASE_URL, which is supplied
                // lazily through the lambda.
                ImageAsset(imageAssetId).toUrl(800, 800) { BuildConfig.IMAGE_BASE_URL }.toUri()
            } else {
                imageRenditions?.getImageRendition(800, 800)?.url?.toUri()
            }
        }
    }

    /** Whether an audio speed applies to spoken audio or to music (they keep separate settings). */
    enum class SpeedType { SPOKEN, MUSIC }
}

/** The uri of the item the media item belongs to, as the playlist media items carry it; null when it has none. */
private fun MediaItem.getItemUri(): String? = mediaMetadata.extras?.getString("itemUri")

package org.valnoria.ldssa.media
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType

/*
 * Readers of the extras that the program puts on each media item it plays (see MediaUtil: the
 * keys "itemId", "subitemId", "mediaType", "audioType", "mediaContentType" and "fileSize"), merged
 * by R8 under this package.
 */

/** The content item the media item belongs to, or null when it has none. */
fun MediaItem.getItemId(): ItemId? =
    mediaMetadata.extras?.getString("itemId")?.takeIf { it.isNotBlank() }?.let { ItemId(it) }

/** The subitem (chapter) the media item plays, or null when it has none. */
fun MediaItem.getSubitemId(): SubitemId? =
    mediaMetadata.extras?.getString("subitemId")?.takeIf { it.isNotBlank() }?.let { SubitemId(it) }

/** The kind of media this item is; UNKNOWN when it carries none the program knows. */
fun MediaItem.getMediaItemType(): MediaItemType {
    val name = mediaMetadata.extras?.getString("mediaType") ?: return MediaItemType.UNKNOWN
    return MediaItemType.entries.firstOrNull { it.name == name } ?: MediaItemType.UNKNOWN
}

/** The kind of media this item is (see [getMediaItemType]). */
val MediaItem.mediaItemType: MediaItemType
    @JvmName("mediaItemTypeOf")
    get() = getMediaItemType()

/** The voice of the audio this item plays, or null when it carries none the program knows. */
fun MediaItem.getAudioType(): AudioPlaybackVoiceType? {
    val name = mediaMetadata.extras?.getString("audioType") ?: return null
    return AudioPlaybackVoiceType.entries.firstOrNull { it.name == name }
}

/** The content kind of the item's catalog item (music or other), or null when it carries none. */
fun MediaItem.getContentType(): ContentType? {
    val name = mediaMetadata.extras?.getString("mediaContentType") ?: return null
    return ContentType.entries.firstOrNull { it.name == name }
}

/** The size in bytes of the item's audio file, or null when it is not known. */
@Suppress("DEPRECATION")
fun getFileSize(item: MediaItem): Long? = (item.mediaMetadata.extras?.get("fileSize") as? Number)?.toLong()

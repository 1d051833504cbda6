/*
 * Presents a stored audio playlist entry as a playable media item. The constructor first fills its
 * injected helpers, then copies the voice type, audio id, URL and size from the entry. Most other
 * properties are read from the wrapped entry each time they are accessed. Download state is
 * checked on every access by asking glFileUtil for the local file keyed by audioId.
 */
package org.valnoria.ldssa.media.exomedia.data

import androidx.core.text.HtmlCompat
import javax.inject.Inject
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.util.MimeTypeUtil
import org.valnoria.mobile.image.ImageRenditions

class AudioItem(
    private val audioItem: AudioPlaylistItem
) : MediaItem() {

    @Inject lateinit var contentRepository: ContentRepository
    @Inject lateinit var downloadRepository: DownloadRepository
    @Inject lateinit var glFileUtil: GLFileUtil
    @Inject lateinit var mimeTypeUtil: MimeTypeUtil

    /**
     * Kotlin runs initializers in declaration order, so this injection happens before the copying
     * block below and before any getter can touch the injected utilities.
     */
    init {
        Injector.get().inject(this)
    }

    val voiceType: AudioPlaybackVoiceType
    val audioId: String
    val audioMediaUrl: String
    val audioFileSize: Long

    init {
        voiceType = audioItem.voiceType
        audioId = audioItem.audioId
        audioMediaUrl = audioItem.audioMediaUrl
        audioFileSize = audioItem.audioFileSize
    }

    /**
     * The Long id is the hash of the subitem string, while playlistId hashes itemId, so all
     * subitems of one item share a playlistId.
     */
    override val id
        get() = subitemId.hashCode().toLong()

    override val playlistId
        get() = itemId.hashCode().toLong()

    override val mediaUrl
        get() = audioItem.mediaUrl

    override val downloadedMediaUri
        get() = glFileUtil.getAudioFile(audioId).absolutePath

    override val title: String
        get() = HtmlCompat.fromHtml(audioItem.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    override val album
        get() = audioItem.subtitle

    override val itemId
        get() = audioItem.itemId

    override val subitemId
        get() = audioItem.subitemId

    override val mediaDownloadUrl
        get() = audioItem.mediaUrl

    override val downloaded
        get() = glFileUtil.getAudioFile(audioId).exists()

    override val imageRenditions: ImageRenditions?
        get() = audioItem.imageRenditions

    /**
     * A downloaded file is always reported as "audio/mpeg". Otherwise the type is looked up from
     * the stream URL, and a null URL is passed as an empty string.
     */
    override val mimeType
        get() = if (downloaded) "audio/mpeg" else mimeTypeUtil.getMimeType(mediaUrl ?: "")

    override val artist: String?
        get() = null

    override val mediaType
        get() = 1
}

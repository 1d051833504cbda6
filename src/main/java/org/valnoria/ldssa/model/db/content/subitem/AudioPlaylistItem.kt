/*
 * Holds one playable audio entry for a subitem: locale and navigation, item and subitem ids,
 * display text, primary and fallback image data, streaming and downloaded media urls, file size
 * and voice data. It exposes subitemId, audioId and a resolved voice type through AudioFilterItem.
 */
package org.valnoria.ldssa.model.db.content.subitem

import org.valnoria.ldssa.domain.usecase.AudioFilterItem
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.NavItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class AudioPlaylistItem(
    val locale: LocaleIso3,
    val navItemId: NavItemId,
    val itemId: ItemId,
    override val subitemId: SubitemId,
    val itemContentType: ContentType,
    val title: String,
    val number: String?,
    val albumTitle: String,
    val albumArtist: String?,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions?,
    val imageAssetIdFallback: ImageAssetId?,
    val imageRenditionsFallback: ImageRenditions?,
    val mediaUrl: String,
    val downloadedMediaUrl: String,
    val voiceType: String?,
    val audioType: AudioPlaybackVoiceType,
    override val audioId: AudioAssetId,
    val audioFileSize: Long,
) : AudioFilterItem {

    /**
     * A non-DEFAULT audioType always wins. Otherwise the raw voiceType string picks a spoken
     * voice. For example, DEFAULT with "female" gives AUDIO_SPOKEN_FEMALE. The match is
     * case-sensitive, so "Male", null or any other text stays DEFAULT.
     */
    override fun getAudioVoiceType(): AudioPlaybackVoiceType {
        return when {
            audioType != AudioPlaybackVoiceType.DEFAULT -> audioType
            voiceType == "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
            voiceType == "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
            else -> AudioPlaybackVoiceType.DEFAULT
        }
    }
}

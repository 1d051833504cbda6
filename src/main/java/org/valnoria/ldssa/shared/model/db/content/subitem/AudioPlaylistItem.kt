/*
 * Carries one entry of an audio playlist: which recording to play (audioId, mediaUrl,
 * audioFileSize), where it belongs (locale, nav item, item, subitem and its position), the text to
 * show, and a primary and a fallback image. As an AudioFilterItem it exposes subitemId, audioId
 * and a voice type resolved from two sources. equals, hashCode and toString are written out by
 * hand over all nineteen constructor properties, so two instances built from the same values
 * compare and hash alike. A new property has to be added to all three.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.AudioFilterItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

class AudioPlaylistItem(
    val locale: LocaleIso3,
    val navItemId: NavItemId,
    val itemId: ItemId,
    override val subitemId: SubitemId,
    val itemContentType: ContentType,
    val position: Int,
    val title: String,
    val number: String?,
    val albumTitle: String,
    val albumArtist: String?,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions?,
    val imageAssetIdFallback: ImageAssetId?,
    val imageRenditionsFallback: ImageRenditions?,
    val mediaUrl: String,
    val voiceType: String?,
    val audioType: AudioPlaybackVoiceType,
    override val audioId: AudioAssetId,
    val audioFileSize: Long
) : AudioFilterItem {
    // An explicit audio type wins; otherwise the voice type string decides
    override val audioVoiceType: AudioPlaybackVoiceType
        get() {
            // DEFAULT also marks that no explicit type was given, so an audioType of DEFAULT never
            // returns early.
            var type = AudioPlaybackVoiceType.DEFAULT
            if (audioType != type) {
                return audioType
            }
            // The match is exact and case-sensitive: with audioType DEFAULT, voiceType "female"
            // gives AUDIO_SPOKEN_FEMALE, while "Female", null or any other string falls back to
            // DEFAULT.
            type = when (voiceType) {
                "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
                else -> AudioPlaybackVoiceType.DEFAULT
            }
            return type
        }

    /**
     * Compares every constructor property, position included, so the same recording at two
     * playlist positions gives two unequal items; the derived audioVoiceType is not compared, only
     * its inputs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this type check keeps equals symmetric.
        if (other !is AudioPlaylistItem) return false

        if (locale != other.locale) return false
        if (navItemId != other.navItemId) return false
        if (itemId != other.itemId) return false
        if (subitemId != other.subitemId) return false
        if (itemContentType != other.itemContentType) return false
        if (position != other.position) return false
        if (title != other.title) return false
        if (number != other.number) return false
        if (albumTitle != other.albumTitle) return false
        if (albumArtist != other.albumArtist) return false
        if (imageAssetId != other.imageAssetId) return false
        if (imageRenditions != other.imageRenditions) return false
        if (imageAssetIdFallback != other.imageAssetIdFallback) return false
        if (imageRenditionsFallback != other.imageRenditionsFallback) return false
        if (mediaUrl != other.mediaUrl) return false
        if (voiceType != other.voiceType) return false
        if (audioType != other.audioType) return false
        if (audioId != other.audioId) return false
        if (audioFileSize != other.audioFileSize) return false

        return true
    }

    /**
     * Folds the same nineteen properties in the same order as equals, multiplying by 31 before
     * each step, and Int overflow simply wraps. Nullable properties add 0 when null, and several
     * id wrappers are hashed through their value.
     */
    override fun hashCode(): Int {
        var result = locale.value.hashCode()
        result = 31 * result + navItemId.hashCode()
        result = 31 * result + itemId.value.hashCode()
        result = 31 * result + subitemId.value.hashCode()
        result = 31 * result + itemContentType.hashCode()
        // Int properties such as position are added as they are: two items that differ only by
        // position 2 versus 3 differ in hash by 31^13, wrapped to Int, since thirteen more steps
        // follow.
        result = 31 * result + position
        result = 31 * result + title.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + albumTitle.hashCode()
        result = 31 * result + (albumArtist?.hashCode() ?: 0)
        result = 31 * result + (imageAssetId?.value?.hashCode() ?: 0)
        result = 31 * result + (imageRenditions?.hashCode() ?: 0)
        result = 31 * result + (imageAssetIdFallback?.value?.hashCode() ?: 0)
        result = 31 * result + (imageRenditionsFallback?.hashCode() ?: 0)
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + (voiceType?.hashCode() ?: 0)
        result = 31 * result + audioType.hashCode()
        result = 31 * result + audioId.value.hashCode()
        // Long.hashCode folds the high and low 32 bits together with xor, so large file sizes
        // still change the result.
        result = 31 * result + audioFileSize.hashCode()
        return result
    }

    /**
     * Prints the nineteen properties in constructor order, with the raw voiceType and audioType
     * rather than the resolved audioVoiceType.
     */
    override fun toString(): String {
        return "AudioPlaylistItem(" +
                "locale=$locale, " +
                "navItemId=$navItemId, " +
                "itemId=$itemId, " +
                "subitemId=$subitemId, " +
                "itemContentType=$itemContentType, " +
                "position=$position, " +
                "title=$title, " +
                "number=$number, " +
                "albumTitle=$albumTitle, " +
                "albumArtist=$albumArtist, " +
                "imageAssetId=$imageAssetId, " +
                "imageRenditions=$imageRenditions, " +
                "imageAssetIdFallback=$imageAssetIdFallback, " +
                "imageRenditionsFallback=$imageRenditionsFallback, " +
                "mediaUrl=$mediaUrl, " +
                "voiceType=$voiceType, " +
                "audioType=$audioType, " +
                "audioId=$audioId, " +
                "audioFileSize=$audioFileSize" +
                ")"
    }
}

/*
 * Holds one audio entry tied to a subitem and exposes it through AudioFilterItem; audioVoiceType
 * takes the typed audioType first and reads the voiceType string only as a fallback.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedaudioitem

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.AudioFilterItem
import org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

data class RelatedAudioItem(
    val id: RelatedAudioItemId,
    override val subitemId: SubitemId,
    override val audioId: AudioAssetId,
    val mediaUrl: String,
    val fileSize: Int,
    val duration: Int,
    /**
     * DO NOT USE THIS. Use audioVoiceType instead.
     */
    val voiceType: String?,
    val audioType: AudioPlaybackVoiceType
) : AudioFilterItem {
    override val audioVoiceType: AudioPlaybackVoiceType
        get() {
            // A non-DEFAULT audioType wins, so audioType AUDIO_SPOKEN_FEMALE with voiceType "male"
            // still yields AUDIO_SPOKEN_FEMALE.
            if (audioType != AudioPlaybackVoiceType.DEFAULT) return audioType

            // Only the exact lowercase strings "male" and "female" map to a spoken type; null,
            // "Male" or any other value gives DEFAULT.
            return when (voiceType) {
                "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
                else -> AudioPlaybackVoiceType.DEFAULT
            }
        }
}

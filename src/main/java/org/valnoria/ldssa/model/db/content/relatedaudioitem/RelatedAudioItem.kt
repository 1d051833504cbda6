/*
 * Describes one audio asset tied to a subitem: its media URL, file size, duration and the raw
 * voice and audio type columns. It gives AudioFilterItem a voice type derived from those last two
 * columns.
 */
package org.valnoria.ldssa.model.db.content.relatedaudioitem

import androidx.room.ColumnInfo
import org.valnoria.ldssa.domain.usecase.AudioFilterItem
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId

data class RelatedAudioItem(
    @ColumnInfo(name = "id")
    val id: RelatedAudioItemId,
    @ColumnInfo(name = "subitem_id")
    override val subitemId: SubitemId,
    @ColumnInfo(name = "audio_id")
    override val audioId: AudioAssetId,
    @ColumnInfo(name = "media_url")
    val mediaUrl: String,
    @ColumnInfo(name = "file_size")
    val fileSize: Int,
    @ColumnInfo(name = "duration")
    val duration: Int,
    @ColumnInfo(name = "voice")
    val voiceType: String?,
    @ColumnInfo(name = "audio_type")
    val audioType: AudioPlaybackVoiceType
) : AudioFilterItem {
    /**
     * When audioType is DEFAULT, the voice column decides: "male" gives AUDIO_SPOKEN_MALE,
     * "female" gives AUDIO_SPOKEN_FEMALE, and null or other text keeps DEFAULT. The match is
     * case-sensitive, so "Male" stays DEFAULT. Any other audioType is returned as is, and voice is
     * then ignored.
     */
    override val audioVoiceType: AudioPlaybackVoiceType
        get() = if (this.audioType == AudioPlaybackVoiceType.DEFAULT) {
            var voiceType = AudioPlaybackVoiceType.DEFAULT
            if (this.voiceType != null) {
                voiceType = when (this.voiceType) {
                    "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                    "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
                    else -> voiceType
                }
            }
            voiceType
        } else {
            this.audioType
        }
}

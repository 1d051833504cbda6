/*
 * Pairs a parsed audio type with the optional raw voice text, named after the audio_type and voice
 * columns.
 */
package org.valnoria.ldssa.model.db.content.relatedaudioitem

import androidx.room.ColumnInfo
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

data class AudioAndVoiceType(
    @ColumnInfo(name = "audio_type")
    val audioType: AudioPlaybackVoiceType,
    @ColumnInfo(name = "voice")
    val voice: String?
)

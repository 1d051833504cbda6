/*
 * Builds the sorted list of voice items from a list of audio types. Each entry is first resolved
 * to a playback voice type, then mapped into a set, so equal items collapse. A text-to-speech item
 * is then added, and the result is sorted with the comparator from zzg(16). Item text comes from
 * the Application cast from pool.threadLocalStack.
 */
package org.valnoria.ldssa.domain.usecase

import android.app.Application
import com.google.android.gms.location.zzg
import io.ktor.util.toAudioVoiceItem
import io.ktor.util.toStringRes
import org.jsoup.internal.SoftPool
import org.valnoria.ldssa.model.db.content.relatedaudioitem.AudioAndVoiceType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem

class AudioTypeSelectionItemsBuilder(
    private val audioTypes: List<AudioAndVoiceType>,
    private val pool: SoftPool,
) {
    fun build(): List<AudioVoiceItem> = audioTypes
        .map {
            it.audioType.let { audioType ->
                if (audioType == AudioPlaybackVoiceType.DEFAULT) {
                    // Only a DEFAULT type is remapped, and only the voices "male" and "female"
                    // change it; any other voice keeps DEFAULT.
                    when (it.voice) {
                        "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                        "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
                        else -> AudioPlaybackVoiceType.DEFAULT
                    }
                } else {
                    audioType
                }
            }
        }
        .mapTo(mutableSetOf()) {
            it.toAudioVoiceItem(pool.threadLocalStack as Application)
        }
        .also {
            val tts = AudioPlaybackVoiceType.TEXT_TO_SPEECH
            // This is added after mapping, so the list always offers text-to-speech, even when
            // audioTypes is empty.
            it.add(
                AudioVoiceItem(
                    audioPlaybackVoiceType = tts,
                    text = (pool.threadLocalStack as Application).getString(tts.toStringRes()),
                ),
            )
        }
        .sortedWith(zzg(16))
}

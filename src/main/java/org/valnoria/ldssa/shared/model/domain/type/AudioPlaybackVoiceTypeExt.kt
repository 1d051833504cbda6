/*
 * Maps each voice type to the string resource for its label. The when has no else branch, so
 * adding a constant to AudioPlaybackVoiceType stops this from compiling until that constant gets a
 * string here.
 */
package org.valnoria.ldssa.shared.model.domain.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The name of the voice as the audio settings and the media library show it.
 */
@StringRes
fun AudioPlaybackVoiceType.toStringResId(): Int = when (this) {
    // DEFAULT heads both spokenMediaTypes and musicMediaTypes, so this one label appears in both
    // lists.
    AudioPlaybackVoiceType.DEFAULT -> R.string.audio_voice_default
    // AUDIO_SPOKEN is not in spokenMediaTypes, yet it still needs a label because the when must
    // cover it.
    AudioPlaybackVoiceType.AUDIO_SPOKEN -> R.string.audio_voice_spoken
    AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE -> R.string.audio_voice_spoken_male
    AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE -> R.string.audio_voice_spoken_female
    AudioPlaybackVoiceType.AUDIO_VOCAL -> R.string.audio_voice_vocal
    AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION -> R.string.audio_voice_vocal_congregation
    AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN -> R.string.audio_voice_vocal_children
    AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH -> R.string.audio_voice_vocal_youth
    AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY -> R.string.audio_voice_vocal_family
    AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT -> R.string.audio_voice_accompaniment
    AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR -> R.string.audio_voice_accompaniment_guitar
    AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL -> R.string.audio_voice_instrumental
    // This is the only voice whose string does not use the audio_voice_ prefix.
    AudioPlaybackVoiceType.TEXT_TO_SPEECH -> R.string.text_to_speech
}

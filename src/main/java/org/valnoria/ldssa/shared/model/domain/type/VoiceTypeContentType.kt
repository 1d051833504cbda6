/*
 * Chooses a voice's ContentType: every vocal, accompaniment and instrumental voice maps to MUSIC,
 * while DEFAULT, the spoken voices and TEXT_TO_SPEECH fall to DEFAULT.
 */
package org.valnoria.ldssa.shared.model.domain.type
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

fun AudioPlaybackVoiceType.toContentType(): ContentType = when (this) {
    // These eight are exactly musicMediaTypes without DEFAULT; a new music voice left off this
    // list would silently reach else and map to DEFAULT.
    AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION,
    AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN,
    AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH,
    AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY,
    AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT,
    AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR,
    AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL,
    AudioPlaybackVoiceType.AUDIO_VOCAL,
        -> ContentType.MUSIC

    else -> ContentType.DEFAULT
}

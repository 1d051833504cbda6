/*
 * Pairs an audio playback voice type with an optional voice string.
 */
package org.valnoria.ldssa.shared.model.domain.media

import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

data class AudioAndVoiceType(
    val audioType: AudioPlaybackVoiceType,
    val voice: String?,
)

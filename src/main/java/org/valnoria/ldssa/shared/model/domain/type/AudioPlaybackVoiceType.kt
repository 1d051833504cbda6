package org.valnoria.ldssa.shared.model.domain.type

/**
 * Voice of an audio rendition; Room and the preferences store the constant name.
 */
enum class AudioPlaybackVoiceType {
    DEFAULT,
    AUDIO_SPOKEN,
    AUDIO_SPOKEN_MALE,
    AUDIO_SPOKEN_FEMALE,
    AUDIO_VOCAL,
    AUDIO_VOCAL_CONGREGATION,
    AUDIO_VOCAL_CHILDREN,
    AUDIO_VOCAL_YOUTH,
    AUDIO_VOCAL_FAMILY,
    AUDIO_ACCOMPANIMENT,
    AUDIO_ACCOMPANIMENT_GUITAR,
    AUDIO_INSTRUMENTAL,
    TEXT_TO_SPEECH;

    /**
     * Rank used when no rendition of a subitem has the preferred voice type: the lowest rank wins,
     * and the ranks follow the declaration order above.
     */
    val fallbackSelectionOrder: Int
        get() = ordinal

    companion object {
        /** The spoken renditions, in the order the audio settings list them. */
        val spokenMediaTypes: List<AudioPlaybackVoiceType> = listOf(DEFAULT, AUDIO_SPOKEN_MALE, AUDIO_SPOKEN_FEMALE, TEXT_TO_SPEECH)

        /** The music renditions, in the order the audio settings list them. */
        val musicMediaTypes: List<AudioPlaybackVoiceType> = listOf(
            DEFAULT,
            AUDIO_VOCAL,
            AUDIO_VOCAL_CONGREGATION,
            AUDIO_VOCAL_CHILDREN,
            AUDIO_VOCAL_YOUTH,
            AUDIO_VOCAL_FAMILY,
            AUDIO_ACCOMPANIMENT,
            AUDIO_ACCOMPANIMENT_GUITAR,
            AUDIO_INSTRUMENTAL,
        )
    }
}

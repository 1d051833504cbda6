/*
 * Analytics text for each audio voice, with one constant for each AudioPlaybackVoiceType name.
 * Each constant sends its name in title case, so AUDIO_SPOKEN_MALE sends "Audio Spoken Male". The
 * constants here are sorted alphabetically, so their ordinals differ from those in
 * AudioPlaybackVoiceType: AUDIO_SPOKEN is ordinal 1 there and 3 here. Any mapping between the two
 * enums must therefore match constants by name.
 */
package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAudioType(val value: String) {
    AUDIO_ACCOMPANIMENT("Audio Accompaniment"),
    AUDIO_ACCOMPANIMENT_GUITAR("Audio Accompaniment Guitar"),
    AUDIO_INSTRUMENTAL("Audio Instrumental"),
    AUDIO_SPOKEN("Audio Spoken"),
    AUDIO_SPOKEN_FEMALE("Audio Spoken Female"),
    AUDIO_SPOKEN_MALE("Audio Spoken Male"),
    AUDIO_VOCAL("Audio Vocal"),
    AUDIO_VOCAL_CHILDREN("Audio Vocal Children"),
    AUDIO_VOCAL_CONGREGATION("Audio Vocal Congregation"),
    AUDIO_VOCAL_FAMILY("Audio Vocal Family"),
    AUDIO_VOCAL_YOUTH("Audio Vocal Youth"),
    DEFAULT("Default"),
    TEXT_TO_SPEECH("Text To Speech"),
}

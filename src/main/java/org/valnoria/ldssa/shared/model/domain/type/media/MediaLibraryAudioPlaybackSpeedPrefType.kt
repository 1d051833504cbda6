/*
 * Stored playback speed steps plus SPEED_CUSTOM; PlaybackSpeedTypes converts them both ways by
 * name.
 */
package org.valnoria.ldssa.shared.model.domain.type.media

enum class MediaLibraryAudioPlaybackSpeedPrefType {
    SPEED_0_5,
    SPEED_0_75,
    SPEED_1_0,
    SPEED_1_25,
    SPEED_1_5,
    SPEED_1_75,
    SPEED_2_0,
    SPEED_2_25,
    SPEED_2_5,
    SPEED_2_75,
    SPEED_3_0,
    SPEED_CUSTOM,
}

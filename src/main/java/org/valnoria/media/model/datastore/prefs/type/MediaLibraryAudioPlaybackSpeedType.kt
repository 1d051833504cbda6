/*
 * Maps each playback speed choice to its rate multiplier and label. The fixed choices rise from
 * 0.5 to 3.0 in steps of 0.25, in declaration order.
 */
package org.valnoria.media.model.datastore.prefs.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The playback speed choices of the media player; SPEED_CUSTOM plays at the custom speed the user
 * set.
 */
enum class MediaLibraryAudioPlaybackSpeedType(val speed: Float, @StringRes val stringResId: Int) {
    SPEED_0_5(0.5f, R.string.playback_speed_0_5),
    SPEED_0_75(0.75f, R.string.playback_speed_0_75),
    SPEED_1_0(1.0f, R.string.playback_speed_1_0),
    SPEED_1_25(1.25f, R.string.playback_speed_1_25),
    SPEED_1_5(1.5f, R.string.playback_speed_1_5),
    SPEED_1_75(1.75f, R.string.playback_speed_1_75),
    SPEED_2_0(2.0f, R.string.playback_speed_2_0),
    SPEED_2_25(2.25f, R.string.playback_speed_2_25),
    SPEED_2_5(2.5f, R.string.playback_speed_2_5),
    SPEED_2_75(2.75f, R.string.playback_speed_2_75),
    SPEED_3_0(3.0f, R.string.playback_speed_3_0),
    /**
     * This speed matches SPEED_1_0, so speed alone cannot tell the two apart; compare the constant
     * itself.
     */
    SPEED_CUSTOM(1.0f, R.string.playback_speed_custom),
}

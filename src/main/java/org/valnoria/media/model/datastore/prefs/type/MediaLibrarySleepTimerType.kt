package org.valnoria.media.model.datastore.prefs.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The sleep timer choice of the media player. NONE is the value before any choice is stored; the
 * minute options run the timer for [minutes], END_OF_TRACK stops at the end of the current item.
 */
enum class MediaLibrarySleepTimerType(
    @StringRes val stringResId: Int,
    val minutes: Int? = null,
    @DrawableRes val iconResId: Int? = null,
) {
    NONE(R.string.sleep_timer_off),
    OFF(R.string.sleep_timer_off),
    MINUTES_15(R.string.sleep_timer_15_minutes, 15),
    MINUTES_30(R.string.sleep_timer_30_minutes, 30),
    MINUTES_45(R.string.sleep_timer_45_minutes, 45),
    MINUTES_60(R.string.sleep_timer_60_minutes, 60),
    END_OF_TRACK(R.string.sleep_timer_end_of_track),
}

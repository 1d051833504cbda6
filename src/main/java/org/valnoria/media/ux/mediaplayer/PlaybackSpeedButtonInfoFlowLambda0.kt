/*
 * Turns a playback speed into a localized label inside a Compose replace group. 2.0f is passed to
 * the format as the Int 2, while 1.5f stays 1.5.
 */
package org.valnoria.media.ux.mediaplayer

import org.valnoria.ldssa.util.end
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import org.valnoria.ldssa.R

import unnamed.StudyPlanCalloutKt

class PlaybackSpeedButtonInfoFlowLambda0(
    private val speed: Float,
) : Function2<Composer, Int, String> {
    override fun invoke(p0: Composer, p1: Int): String {
        p0 as ComposerImpl
        // The group started here must be matched by an end of the group before returning, or the
        // composer's groups are left unbalanced.
        p0.startReplaceGroup(-618632745)
        val value = speed
        // Whole speeds are shown without a fraction
        val v: Any = if (value % 1 == 0.0f) value.toInt() else value
        val stringResource =
            StudyPlanCalloutKt.stringResource(R.string.speed_multiplication_factor, arrayOf<Any>(v), p0)
        p0.end(false)
        return stringResource
    }
}

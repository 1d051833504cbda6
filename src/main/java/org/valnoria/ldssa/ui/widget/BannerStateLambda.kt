/*
 * Derives a value from the held state each time it is called, chosen by classId: a list size, a
 * new text field state seeded from a string, or a playback progress fraction.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import org.valnoria.media.common.MediaLibraryMediaProgress

// Several state-reading lambdas share this class; classId selects which one runs
class BannerStateLambda(
    `$banners`: MutableState<*>,
    val `$classId`: Int,
) : Function0<Any> {

    val `$banners`: State<*> = `$banners`

    override operator fun invoke(): Any {
        return when (`$classId`) {
            0 -> (`$banners`.value as List<*>).size
            // Each call wraps the current string in a fresh TextFieldValue held by a new mutable
            // state.
            1 -> AnchoredGroupPath.mutableStateOf(
                TextFieldValue(`$banners`.value as String, 0L, 6),
                NeverEqualPolicy.`INSTANCE$3`,
            )
            2 -> (`$banners`.value as List<*>).size
            else -> {
                val duration = (`$banners`.value as MediaLibraryMediaProgress).duration
                // A zero duration yields 0 without dividing; otherwise position 30000 over
                // duration 120000 gives 0.25, and a negative ratio is raised to 0.
                if (duration != 0L) {
                    ((`$banners`.value as MediaLibraryMediaProgress).position.toFloat() /
                        (`$banners`.value as MediaLibraryMediaProgress).duration).coerceAtLeast(0.0f)
                } else {
                    0.0f
                }
            }
        }
    }
}

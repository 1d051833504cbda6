/*
 * Derives one value from a Compose State on each call, with classId choosing the conversion. The
 * conversions are: filtering a back stack, copying an Offset, converting a number to Float or
 * testing it for being positive, wrapping a string, reading a visibility flag or a list size, or
 * computing playback progress. Every call reads state.value afresh, so the result follows the
 * state's current value.
 */
package androidx.navigation.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import org.valnoria.ldssa.ux.content.item.web.HighlightPopupData
import org.valnoria.media.common.MediaLibraryMediaProgress

/**
 * Shared lambda reading [state]; [classId] selects how its value is mapped.
 */
class NavHostLambda8 constructor(
    private val state: State<*>,
    private val classId: Int
) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Keeps only the entries handled by the compose navigator.
                return ArrayList<Any?>().apply {
                    // Keeps the back stack order; an empty list yields an empty ArrayList, and a
                    // new list is built on every call.
                    for (element in state.value as List<*>) {
                        val entry = element as NavBackStackEntry
                        if ((entry.destination.navigatorName == "composable")) {
                            this.add(entry)
                        }
                    }
                }
            }
            1 -> {
                // Builds a new Offset from the packed bits, so the coordinates are the same as in
                // the state.
                return Offset((state.value as Offset).packedValue)
            }
            2 -> {
                return Offset((state.value as Offset).packedValue)
            }
            3 -> {
                return (state.value as Number).toFloat()
            }
            4 -> {
                return (state.value as Number).toFloat()
            }

            5 -> {
                // Zero, negative values and NaN all give false.
                return (state.value as Number).toFloat() > 0f
            }
            6 -> {
                return (state.value as Number).toFloat() > 0f
            }
            7 -> {
                // Each call creates a new mutable state holding the text, so edits made to an
                // earlier result do not carry into the next one.
                return AnchoredGroupPath.mutableStateOf(TextFieldValue(text = state.value as String))
            }
            8 -> {
                return (state.value as Number).toFloat()
            }
            9 -> return (state.value as HighlightPopupData).visible
            10 -> {
                return (state.value as List<*>).size
            }
            else -> {
                // Playback progress as a fraction; 0 when the duration is unknown or the result is negative.
                var f: Float
                // A zero duration gives 0 directly instead of dividing, which would produce NaN or
                // infinity.
                if ((state.value as MediaLibraryMediaProgress).duration == 0L) {
                    f = 0f
                } else {
                    // For example, position 30000 and duration 120000 give 0.25.
                    f = (state.value as MediaLibraryMediaProgress).position.toFloat() / (state.value as MediaLibraryMediaProgress).duration.toFloat()

                    // A negative result such as -5 / 100 = -0.05 is raised to 0.
                    if (f < 0f) f = 0f
                }
                return f
            }
        }
    }
}

/*
 * Holds captured values for one of two composable bodies, chosen by classId in the constructor.
 * Body 0 passes the modifier, color, vector, float and callback to CircularProgressButton_OadGlvw.
 * Body 1 draws a full-width Surface with the extraLarge shape from LocalShapes, and its content is
 * built from two strings and a list. The shared fields first, second and third hold different
 * types in each body, so each body casts them back to the types its constructor stored.
 */
package org.valnoria.ldssa.ui.compose.button

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.util.AttributesJvmKt
import org.valnoria.mobile.about.ui.compose.AboutScaffoldKtExternalSyntheticLambda0

class VideoControlButtonKtExternalSyntheticLambda4 : Function2<Any?, Any?, Any?> {
    // Selects which of the two lambda bodies this instance runs
    @JvmField val classId: Int
    /**
     * Used as the button color in body 0 and as the surface color in body 1.
     */
    @JvmField val color: Long
    /**
     * Passed to CircularProgressButton_OadGlvw in body 0 and to Surface_T9BRK9s right after the 0L
     * argument in body 1.
     */
    @JvmField val floatValue: Float
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(l: Long, f: Float, s: String, s1: String, list: List<*>) {
        classId = 1
        color = l
        floatValue = f
        first = s
        second = s1
        third = list
    }

    /**
     * The trailing Int parameter is not stored, and this constructor sets classId to 0.
     */
    constructor(modifier: Modifier, l: Long, vector: ImageVector, f: Float, function: Function0<*>, i: Int) {
        classId = 0
        first = modifier
        color = l
        second = vector
        floatValue = f
        third = function
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (classId) {
            0 -> {
                val modifier = first as Modifier
                val vector = second as ImageVector
                val function = third as Function0<*>
                val composer = o as ComposerImpl
                // The changed flags come from the constant 7 rather than from the invoke
                // arguments, and o1 is not read in this body.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
                AttributesJvmKt.CircularProgressButton_OadGlvw(
                    modifier, color, vector, floatValue, function, composer,
                    updateChangedFlags
                )
                return Unit
            }
            else -> {
                val s = first as String
                val s1 = second as String
                val list = third as List<*>
                val composer = o as ComposerImpl
                val changed = o1 as Int
                // For example, a changed value of 2 makes (2 and 3) equal to 2, so the composer
                // may skip and run skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val extraLarge = (composer.consume(ShapesKt.LocalShapes) as Shapes).extraLarge
                    // The surface fills the full width, and this body applies no other modifier.
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // The content lambda is remembered under a fixed key and is built from s, s1,
                    // list and the value 2.
                    val content = Expect_jvmKt.rememberComposableLambda(
                        -2124374680,
                        AboutScaffoldKtExternalSyntheticLambda0(s, s1, list, 2), composer
                    )
                    SurfaceKt.Surface_T9BRK9s(modifier, extraLarge, color, 0L, floatValue, 0.0f, content, composer, 12582912, 104)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

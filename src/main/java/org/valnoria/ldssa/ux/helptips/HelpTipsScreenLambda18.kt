/*
 * Bundles several size and offset callbacks into one function object whose branch is picked by
 * classId; each branch reads p1 or the shared state and either writes a measured value into state
 * or returns a computed value. Branches 0, 3 and 4 store a layout's height as Dp, branch 2 stores
 * a DpSize rounded to pixels as an IntSize, and branch 5 and the else branch read a stored Dp back
 * to build a vertical IntOffset. Branch 1 builds a magnifier modifier whose size callback is a new
 * instance of this class with classId 2, so the magnifier's size lands in the same state.
 */
package org.valnoria.ldssa.ux.helptips

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.foundation.Magnifier_androidKt
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda3`

/**
 * density converts between pixels and Dp in every branch. Branch 5 and the else branch cast
 * state.value to Dp, so a Dp must already be stored there, for example by a branch 0, 3 or 4
 * instance that shares the same state.
 */
class HelpTipsScreenLambda18(
    @JvmField val density: Density,
    @JvmField val state: MutableState<Any?>,
    @JvmField val classId: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (classId) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                // the height is kept in the low 32 bits of the packed size
                val height = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                // toDp divides pixels by the density, so a height of 300 px at density 2.0 is
                // stored as 150 dp.
                state.value = Dp(density.toDp_u2uoSUM(height))
                Unit
            }
            1 -> {
                // p1 must be a Function0; it is wrapped here before being given to
                // MagnifierElement as its first argument.
                val sourceCenter = `RoomDatabase$$ExternalSyntheticLambda3`(2, p1 as Function0<*>)
                val onSizeChanged = HelpTipsScreenLambda18(density, state, 2)
                // Returns the plain modifier on platforms without a platform magnifier.
                if (!Magnifier_androidKt.`isPlatformMagnifierSupported$default`()) {
                    return Modifier
                }
                // API level 28 gets the first factory instance, and every other level gets the
                // second.
                val platformMagnifierFactory = if (Build.VERSION.SDK_INT == 28) {
                    PlatformMagnifierFactoryApi28Impl.INSTANCE
                } else {
                    PlatformMagnifierFactoryApi28Impl.`INSTANCE$1`
                }
                if (Magnifier_androidKt.`isPlatformMagnifierSupported$default`()) {
                    MagnifierElement(sourceCenter, onSizeChanged, platformMagnifierFactory)
                } else {
                    Modifier
                }
            }
            2 -> {
                val size = p1 as DpSize
                // Example: 10.4 dp by 5 dp at density 2 rounds to 21 px and 10 px, which is packed
                // as (21 shl 32) or 10.
                val width = DpSize.getWidth_D9Ej5fM(size.packedValue)
                // width in pixels in the high 32 bits, height in pixels in the low 32 bits
                val packed = (density.roundToPx_0680j_4(width).toLong() shl 32) or
                    (density.roundToPx_0680j_4(DpSize.getHeight_D9Ej5fM(size.packedValue)).toLong() and 0xffffffffL)
                state.value = IntSize(packed)
                Unit
            }
            3 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                state.value = Dp(density.toDp_u2uoSUM(height))
                Unit
            }
            4 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                state.value = Dp(density.toDp_u2uoSUM(height))
                Unit
            }
            5 -> {
                // Example: a stored 100 dp at density 2 gives 200 minus 40, so y is 160 px. The
                // mask keeps only the low 32 bits, so a negative y such as -40 unpacks back to
                // -40.
                val value = (state.value as Dp).value
                // x is 0, y is the stored height minus 20dp, both in pixels
                val packed = (0L shl 32) or
                    ((density.roundToPx_0680j_4(value) - density.roundToPx_0680j_4(20f)).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
            else -> {
                // Same computation as branch 5, used for every classId above 5.
                val value = (state.value as Dp).value
                val packed = (0L shl 32) or
                    ((density.roundToPx_0680j_4(value) - density.roundToPx_0680j_4(20f)).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
        }
    }
}

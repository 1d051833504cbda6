/*
 * Selects one of three behaviours by classId, all sharing one density and one mutable state. Id 1
 * converts a DpSize into a pixel IntSize and stores it in the state. Id 2 builds a magnifier
 * modifier from a center-offset provider. It passes a new id-1 instance over the same density and
 * state as the size callback, so magnifier sizes reach the state. Any other id stores a layout's
 * height in Dp.
 */
package org.valnoria.ldssa.ux.help

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl
import androidx.compose.foundation.isPlatformMagnifierSupported
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.inspectableWrapper
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * heightDelegate is cast to MutableState<Any?> before each write, so it gets an IntSize under id 1
 * and a Dp under other ids, and the caller must supply a state whose type matches the id it uses.
 */
class FeaturedHelpTipBannerLambda(
    private val localDensity: Density,
    private val heightDelegate: MutableState<*>,
    private val classId: Int,
) : Function1<Any?, Any?> {

    // Stores the laid-out height of the content, converted to Dp
    fun invoke(coordinates: LayoutCoordinates) {
        @Suppress("UNCHECKED_CAST")
        (heightDelegate as MutableState<Any?>).value = localDensity.toDp(coordinates.size.height)
    }

    override fun invoke(arg: Any?): Any? = when (classId) {
        1 -> {
            // Converts the magnifier size from Dp into pixels
            val size = arg as DpSize
            // Each dimension is rounded to whole pixels, so 100.dp by 50.5.dp at density 2.0
            // becomes 200 by 101.
            val width = localDensity.roundToPx(size.width)
            val height = localDensity.roundToPx(size.height)
            @Suppress("UNCHECKED_CAST")
            (heightDelegate as MutableState<Any?>).value = IntSize(width, height)
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val center = arg as () -> Offset
            val sourceCenter: Density.() -> Offset = { center() }
            @Suppress("UNCHECKED_CAST")
            val onSizeChanged = FeaturedHelpTipBannerLambda(localDensity, heightDelegate, 1) as (DpSize) -> Unit
            val magnifierFactory: PlatformMagnifierFactory =
                if (Build.VERSION.SDK_INT == 28) PlatformMagnifierFactoryApi28Impl else PlatformMagnifierFactoryApi29Impl
            if (isPlatformMagnifierSupported()) {
                MagnifierElement(
                    sourceCenter,
                    null,
                    onSizeChanged,
                    Float.NaN,
                    true,
                    DpSize.Unspecified,
                    Dp.Unspecified,
                    Dp.Unspecified,
                    true,
                    magnifierFactory,
                )
            } else {
                // The caller still receives a Modifier when magnifiers are unsupported, but it
                // adds no magnifier.
                inspectableWrapper(Modifier, Modifier)
            }
        }
        else -> {
            // This throws ClassCastException unless arg is LayoutCoordinates, and returns Unit to
            // fit the Function1 signature.
            invoke(arg as LayoutCoordinates)
            Unit
        }
    }
}

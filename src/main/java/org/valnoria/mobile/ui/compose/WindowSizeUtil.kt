/*
 * Classifies the current window as a WindowSize. The window bounds are converted from pixels to
 * dp, and each axis is bucketed into Compact, Medium or Expanded. The orientation then picks which
 * axis decides the result.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator

/**
 * Size class of the window along its leading axis (the width in portrait, the height in landscape).
 */
enum class WindowSize {
    COMPACT,
    MEDIUM,
    EXPANDED,
}

/**
 * The width and height size class names of a window, as a remember key.
 */
private data class WindowSizeClass(val widthSizeClass: String, val heightSizeClass: String)

/**
 * Same result as the extension below. The JvmName is needed because both would otherwise compile
 * to the same JVM signature.
 */
@Composable
@JvmName("rememberWindowSizeOf")
fun rememberWindowSize(activity: ComponentActivity): WindowSize = activity.rememberWindowSize()

@Composable
fun ComponentActivity.rememberWindowSize(): WindowSize {
    val configuration = LocalConfiguration.current
    val orientation = LocalConfiguration.current.orientation
    val density = LocalDensity.current
    val windowBounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
    /**
     * Bounds are in pixels and the density converts them to dp. For example, 1080 px at density
     * 2.625 is about 411 dp.
     */
    val windowSize = with(density) { windowBounds.toComposeRect().size.toDpSize() }

    require(windowSize.width >= 0.dp) { "Width must not be negative" }
    /**
     * Width below 600 dp is Compact, below 840 is Medium, and anything else is Expanded, so 411 dp
     * is Compact.
     */
    val widthSizeClass = if (windowSize.width.value < 600) "Compact" else if (windowSize.width.value < 840) "Medium" else "Expanded"
    require(windowSize.height >= 0.dp) { "Height must not be negative" }
    /**
     * Height uses its own limits: below 480 dp is Compact and below 900 is Medium.
     */
    val heightSizeClass = if (windowSize.height.value < 480) "Compact" else if (windowSize.height.value < 900) "Medium" else "Expanded"
    val wsc = WindowSizeClass(widthSizeClass, heightSizeClass)

    /**
     * The choice is recomputed only when the size classes or the configuration change.
     */
    return remember(wsc, configuration) {
        // landscape uses the height size class, portrait the width size class
        if (orientation == ORIENTATION_LANDSCAPE) {
            // For example, a 900 x 411 dp landscape window has an Expanded width but a Compact
            // height, so it yields COMPACT.
            when (heightSizeClass) {
                "Compact" -> WindowSize.COMPACT
                "Medium" -> WindowSize.MEDIUM
                "Expanded" -> WindowSize.EXPANDED
                else -> WindowSize.COMPACT
            }
        } else {
            when (widthSizeClass) {
                "Compact" -> WindowSize.COMPACT
                "Medium" -> WindowSize.MEDIUM
                "Expanded" -> WindowSize.EXPANDED
                else -> WindowSize.COMPACT
            }
        }
    }
}

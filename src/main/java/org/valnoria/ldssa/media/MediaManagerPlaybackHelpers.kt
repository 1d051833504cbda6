/*
 * Suspending extension helpers for playback UI and widgets: animating an Animatable to an item
 * index with a measure policy's animation spec, refreshing one Glance widget by its app widget id,
 * and scrolling a grid to a start item once, guarded by a boolean state.
 */
package org.valnoria.ldssa.media

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver

internal suspend fun Animatable<Int, AnimationVector1D>.animateToItem(
    startItem: Int,
    measurePolicy: SegmentedButtonContentMeasurePolicy,
) {
    this.animateTo(
        targetValue = startItem,
        animationSpec = measurePolicy.animationSpec
    )
}

internal suspend fun GlanceAppWidgetReceiver.updateWidget(
    context: Context,
    appWidgetId: Int,
) {
    // Maps the platform app widget id to a GlanceId before asking the widget to redraw.
    glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
}

internal suspend fun MutableState<Boolean>.scrollUntilStarted(
    listState: LazyGridState,
    startItem: Int
) {
    // The flag is set only after the scroll finishes, so a cancelled scroll leaves it false and a
    // later call retries.
    if (value) return

    listState.animateScrollToItem(index = startItem)

    value = true
}

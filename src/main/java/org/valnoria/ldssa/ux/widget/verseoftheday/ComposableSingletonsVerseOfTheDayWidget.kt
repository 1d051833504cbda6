/*
 * Composable lambdas kept as values; the outer one runs the verse-of-the-day screen inside
 * GlanceTheme.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

internal val lambda620192439: @Composable () -> Unit = {
    VerseOfTheDayWidgetScreen()
}

/**
 * Passes the screen lambda as GlanceTheme content.
 */
internal val lambda1251372256: @Composable () -> Unit = {
    GlanceTheme(content = lambda620192439)
}

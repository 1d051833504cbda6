/*
 * Glance app widget whose content is rendered by VerseOfTheDayWidgetScreen each time Glance asks
 * this widget for its content.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

class VerseOfTheDayWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            VerseOfTheDayWidgetScreen()
        }
    }
}

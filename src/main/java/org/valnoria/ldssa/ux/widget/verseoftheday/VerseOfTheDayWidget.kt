package org.valnoria.ldssa.ux.widget.verseoftheday

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget

/**
 * Content reads its verse from Glance preferences state, not from arguments.
 */
class VerseOfTheDayWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context) {
        provideContent {
            VerseOfTheDayWidgetScreen()
        }
    }
}

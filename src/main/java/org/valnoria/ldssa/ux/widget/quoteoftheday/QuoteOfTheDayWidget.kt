/*
 * Glance home-screen widget that renders QuoteOfTheDayWidgetScreen inside GlanceTheme, so the
 * screen uses the widget theme.
 */
package org.valnoria.ldssa.ux.widget.quoteoftheday

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

class QuoteOfTheDayWidget : GlanceAppWidget() {

    companion object {
        val MEDIUM_SIZE = DpSize(150.dp, 150.dp)
    }

    /**
     * Exact mode gives the content the exact size the launcher reports, rather than a size picked
     * from a fixed set.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { GlanceTheme { QuoteOfTheDayWidgetScreen() } }
    }
}

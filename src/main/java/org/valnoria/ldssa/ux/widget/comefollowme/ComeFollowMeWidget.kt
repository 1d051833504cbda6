package org.valnoria.ldssa.ux.widget.comefollowme

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

/**
 * The Come Follow Me home-screen widget. Its content reads the image and link that
 * ComeFollowMeWidgetReceiver stores in each widget's Glance state.
 */
class ComeFollowMeWidget : GlanceAppWidget() {

    /**
     * Exact, because the screen crops and requests its image for the widget's actual size.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                ComeFollowMeWidgetScreen()
            }
        }
    }
}

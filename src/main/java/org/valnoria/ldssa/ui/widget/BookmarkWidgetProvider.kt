package org.valnoria.ldssa.ui.widget

import androidx.glance.appwidget.GlanceAppWidget
import javax.inject.Inject
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidget
import org.valnoria.ldssa.ux.widget.bookmarks.Hilt_BookmarkWidgetReceiver

/**
 * The bookmarks home-screen widget (classId 0 of the merged Hilt receiver). The widget's content
 * reads its data through BookmarkWidget's own entry point; internalIntents is injected here by
 * BookmarkWidgetProvider_MembersInjector.
 */
open class BookmarkWidgetProvider : Hilt_BookmarkWidgetReceiver(0) {

    @Inject
    @JvmField
    var internalIntents: InternalIntents? = null

    override fun getGlanceAppWidget(): GlanceAppWidget = BookmarkWidget()
}

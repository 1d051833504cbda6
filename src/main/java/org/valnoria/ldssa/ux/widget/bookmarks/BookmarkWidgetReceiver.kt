package org.valnoria.ldssa.ux.widget.bookmarks

import androidx.glance.appwidget.GlanceAppWidget

/**
 * The bookmarks home-screen widget's receiver (classId 0 of the merged Hilt receiver). It has no
 * injected fields: the widget's content reads its data through BookmarkWidget's own entry point.
 */
open class BookmarkWidgetReceiver : Hilt_BookmarkWidgetReceiver(0) {

    override val glanceAppWidget: GlanceAppWidget = BookmarkWidget()
}

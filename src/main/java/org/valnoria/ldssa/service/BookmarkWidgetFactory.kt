/*
 * Supplies the rows of a home screen widget that lists bookmarks. onCreate takes the annotation
 * repository from a Hilt entry point. onDataSetChanged then loads the ordered bookmarks into the
 * shared list on the IO dispatcher. getCount and getViewAt read that list, building one text row
 * per bookmark with a fill-in intent that carries the bookmark's annotation id. A failed load is
 * logged and keeps the previous list.
 */
package org.valnoria.ldssa.service

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidget
import timber.log.Timber

class BookmarkWidgetFactory(private val application: Application) : RemoteViewsService.RemoteViewsFactory {
    lateinit var annotationRepository: AnnotationRepository

    /**
     * Starts empty, so the widget shows no rows until a load succeeds.
     */
    private var bookmarks: List<BookmarkViewItem> = listOf()

    override fun onCreate() {
        // Must run first, because every later callback uses the repository.
        annotationRepository = EntryPoints.get(application, BookmarkWidget.BookmarkWidgetInjector::class.java).annotationRepository()
    }

    override fun onDataSetChanged() {
        try {
            // This callback is synchronous, so it blocks until the suspend call returns.
            bookmarks = runBlocking(Dispatchers.IO) { annotationRepository.getBookmarksInOrder() }
        } catch (e: Exception) {
            Timber.e(e, "Failed to show bookmarks in widget")
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return bookmarks.size
    }

    override fun getViewAt(position: Int): RemoteViews? {
        // With nothing loaded, no row view is built.
        if (bookmarks.isEmpty()) return null

        val remoteView = RemoteViews(application.packageName, R.layout.widget_launcher_bookmark_item)
        remoteView.setTextViewText(R.id.text, bookmarks[position].name)

        val extras =
            Bundle().apply {
                // The click fill-in intent carries the bookmark's annotation id under this key.
                putString("org.valnoria.ldssa.ui.widget.BOOKMARK_ID", bookmarks[position].annotationId.value)
            }
        val fillInIntent = Intent().apply { putExtras(extras) }
        remoteView.setOnClickFillInIntent(R.id.text, fillInIntent)

        return remoteView
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(application.packageName, R.layout.widget_launcher_bookmark_loading)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Every row reports id 0, and hasStableIds says ids are not stable.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}

package org.valnoria.ldssa.service

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.model.repository.AnnotationRepository
import timber.log.Timber

class BookmarkWidgetFactory : RemoteViewsService.RemoteViewsFactory {
    @Inject
    lateinit var application: Application

    @Inject
    lateinit var annotationRepository: AnnotationRepository

    private var bookmarks: List<BookmarkViewItem> = listOf()

    override fun onCreate() {
        // Must run first, because every later callback uses the injected fields.
        Injector.get().inject(this)
    }

    override fun onDataSetChanged() {
        try {
            // The factory must return its data synchronously, so the load blocks here. If it
            // fails, the previous list is kept.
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
        // Only shown bookmarks are indexed, so an empty list yields no view.
        if (bookmarks.isEmpty()) return null

        val remoteView = RemoteViews(application.packageName, R.layout.widget_launcher_bookmark_item)
        remoteView.setTextViewText(R.id.text, bookmarks[position].name)

        val extras =
            Bundle().apply {
                // The click handler must read the id under this same key.
                putLong("org.valnoria.ldssa.ui.widget.BOOKMARK_ID", bookmarks[position].id)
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

    override fun getItemId(position: Int): Long {
        // Ids are all zero and marked unstable, so rows are matched by position only.
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}

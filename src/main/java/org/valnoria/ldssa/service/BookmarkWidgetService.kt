package org.valnoria.ldssa.service

import android.content.Intent
import android.widget.RemoteViewsService

class BookmarkWidgetService : RemoteViewsService() {
    /**
     * Each request gets a new factory, which takes its repository from the Hilt component in onCreate.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return BookmarkWidgetFactory(application)
    }
}

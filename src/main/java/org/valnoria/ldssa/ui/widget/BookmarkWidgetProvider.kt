package org.valnoria.ldssa.ui.widget

import javax.inject.Inject
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetReceiver

/**
 * The bookmarks widget under its older provider name; internalIntents is injected here by
 * BookmarkWidgetProvider_MembersInjector.
 */
open class BookmarkWidgetProvider : BookmarkWidgetReceiver() {

    @Inject
    @JvmField
    var internalIntents: InternalIntents? = null
}

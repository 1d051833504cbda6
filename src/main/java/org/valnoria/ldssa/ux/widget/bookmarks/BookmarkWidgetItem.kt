/*
 * A serializable bookmark entry for the widget: a uri and a display name.
 */
package org.valnoria.ldssa.ux.widget.bookmarks

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkWidgetItem(
    val uri: String,
    val name: String,
)

/*
 * Shows the user's bookmarks as a list in a Glance home-screen widget, where tapping a row opens
 * that bookmark through a deep link. BookmarkWidgetScreen collects the repository's ordered
 * bookmark flow as state and turns each bookmark into a BookmarkWidgetItem holding a URI string
 * and a name. Content then shows either an empty column or a lazy list with one tappable row per
 * item, and the row launches the URI as an ACTION_VIEW intent.
 */
package org.valnoria.ldssa.ux.widget.bookmarks

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.components.TitleBar
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository

@Composable
fun BookmarkWidgetScreen(annotationRepository: AnnotationRepository) {
    // The initial empty list means the first composition shows the empty state until the flow
    // emits, and each later emission recomposes the whole screen.
    val bookmarks = annotationRepository.getBookmarksInOrderFlow()
        .collectAsState(initial = listOf())
        .value

    val bookmarkItems = arrayListOf<BookmarkWidgetItem>()
    bookmarks.forEach { item ->
        val uri = Uri.Builder()
            .scheme("gospellibrary")
            .authority("bookmark")
            .path(item.annotationId.value)
            .appendQueryParameter("fromWidget", "bookmark")
            .build()
            .toString()
        bookmarkItems.add(BookmarkWidgetItem(uri = uri, name = item.name))
    }

    Scaffold(
        titleBar = {
            TitleBar(
                startIcon = ImageProvider(R.drawable.ic_bookmark),
                title = LocalContext.current.getString(R.string.bookmarks)
            )
        },
        modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
    ) {
        Content(bookmarkItems)
    }
}

@Composable
fun BookmarksWidgetListItem(item: BookmarkWidgetItem) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .clickable(
                actionStartActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        // This parses back the same string that BookmarkWidgetScreen built, so the
                        // scheme, path and query reach the receiving activity unchanged.
                        data = Uri.parse(item.uri)
                        // The activity is started from the widget host rather than from an
                        // activity, and that kind of launch needs FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(item.name)
    }
}

@Composable
fun Content(bookmarks: ArrayList<BookmarkWidgetItem>) {
    // An empty list, which includes the moment before the flow first emits, renders a column with
    // no children, so only the title bar is visible.
    if (bookmarks.isEmpty()) {
        Column(
            modifier = GlanceModifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    } else {
        LazyColumn(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
        ) {
            // Each item becomes one full-width row, and the rows keep the order the repository
            // flow returned.
            items(
                bookmarks
            ) { item ->
                BookmarksWidgetListItem(item = item)
            }
        }
    }
}

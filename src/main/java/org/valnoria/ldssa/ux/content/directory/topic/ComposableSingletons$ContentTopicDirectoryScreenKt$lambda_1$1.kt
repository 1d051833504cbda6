/*
 * Holds a label composable and the previews that render a single topic directory item on its own
 * and inside a Surface.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem

@Composable
private fun FindByTopicText() {
    Text(text = stringResource(id = R.string.find_by_topic))
}

@Preview(showBackground = true)
@Composable
private fun ContentTopicDirectoryItemPreview() {
    val contentTopicDirectoryItem = ContentTopicDirectoryItem(0L, 6L, "Agency")
    // The empty trailing lambda keeps the preview free of any behaviour.
    ContentTopicDirectoryListItem(contentTopicDirectoryItem) { }
}

@Preview(showBackground = true)
@Composable
private fun ContentTopicDirectorySurfacePreview() {
    // The Surface supplies the Material theme's background and content colours around the item.
    Surface { ContentTopicDirectoryItemPreview() }
}

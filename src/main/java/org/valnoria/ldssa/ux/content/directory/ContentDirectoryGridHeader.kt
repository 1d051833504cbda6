/*
 * Small composables for the directory grid: a section header, a card body that shows only the item
 * title, and a card body that shows the collation title centered in the card.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

@Composable
internal fun ContentDirectoryGridHeader(item: ContentDirectoryItem?) {
    // A null item or a missing section title produces a header with an empty string rather than no
    // header at all.
    ListItemTextHeader(
        item?.sectionTitle ?: "",
        contentPadding = PaddingValues(top = 16.dp, bottom = 8.dp),
    )
}

@Composable
internal fun ContentDirectoryItemTitleCardContent(item: ContentDirectoryItem) {
    Text(
        text = item.title,
        modifier = Modifier.padding(8.dp),
    )
}

@Composable
internal fun ContentDirectoryItemCollationCardContent(item: ContentDirectoryItem) {
    // Read into a local so the null check and the use see the same value.
    val collationTitle = item.collationTitle
    // When there is no collation title the card body draws nothing.
    if (collationTitle != null) {
        // fillMaxSize followed by wrapContentSize centers the text within the whole card area, in
        // a light headline style.
        Text(
            text = collationTitle,
            modifier = Modifier.fillMaxSize()
                .wrapContentSize(),
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Light),
        )
    }
}

package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

// The title, the card and the small badge of a catalog list row. The list rows call them through
// a merged facade (kotlin.uuid.UuidKt) that has no source form; written from those callers (a
// title above the cards, and a card in a 48dp box with the badges over it) and the grid card
// beside them.

@Composable
fun CatalogListItemRowTitle(titleHtml: String, alpha: Float = 1f) {
    Text(
        text = titleHtml.htmlToAnnotatedString(),
        modifier = Modifier.alpha(alpha),
        style = MaterialTheme.typography.titleSmall,
    )
}

@Composable
fun CatalogListItemRowCard(item: CatalogDirectoryItem, alpha: Float = 1f) {
    // The same lines and image as the grid card, at the row's 48dp width.
    Column(modifier = Modifier.width(48.dp)) {
        CatalogGridItemCardDividers(item.type)
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f)) {
            CatalogGridItemCardImage(item.type, item.imageAssetId, item.imageRenditions, alpha)
        }
    }
}

@Composable
fun CatalogListItemRowSmallBadge(count: Int, type: CatalogDirectoryItemType) {
    // The same dot as the grid card's small badge: content items with a positive count only;
    // collections use the large numbered badge instead.
    if (count > 0 && (type == CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM ||
                type == CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM)
    ) {
        Box(
            modifier = Modifier
                .requiredSize(8.dp)
                .background(MaterialTheme.colorScheme.secondary, CircleShape)
        )
    }
}

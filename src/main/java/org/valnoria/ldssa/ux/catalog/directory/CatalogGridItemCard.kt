/*
 * Builds a catalog grid card as a column of two divider lines, a cropped image and a title row,
 * plus a separate round badge that shows the count. Each piece decides from the item type what to
 * show. The dividers show only for some type ordinals, and only a COLLECTION gets a placeholder
 * image. The title row adds a small dot for content items with a positive count, and the large
 * numbered badge appears only for a COLLECTION with a positive count. The alpha argument fades the
 * image and the title but not the dividers or the badges. The card does not place the large badge
 * itself; its position comes from the modifier its caller passes.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

// The catalog grid card, moved here from io/ktor/util/Text.kt (a merged file kept out of the build).

@Composable
fun CatalogGridItemCard(
    type: CatalogDirectoryItemType,
    titleHtml: String,
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    count: Int,
    alpha: Float = 1f
) {
    // Children stack top to bottom in call order, and alpha reaches only the image and the title,
    // so the divider lines keep their visibility from the type alone.
    Column(modifier = Modifier.fillMaxSize().padding(start = 8.dp, end = 8.dp, bottom = 4.dp)) {
        CatalogGridItemCardDividers(type)
        CatalogGridItemCardImage(type, imageAssetId, imageRenditions, alpha)
        CatalogGridItemCardTitleAndSmallBadge(titleHtml, count, type, alpha)
    }
}

@Composable
fun CatalogGridItemCardDividers(type: CatalogDirectoryItemType) {
    // the divider lines are only visible for the item types at ordinals 1 and 4
    val dividerAlpha = when (type.ordinal) {
        // Alpha 0 hides the lines but keeps their space in the layout, so the image sits at the
        // same offset whether or not the lines show.
        1, 4 -> 1f
        else -> 0f
    }
    Column(modifier = Modifier.alpha(dividerAlpha)) {
        // The first line is inset 10dp on each side and the second 6dp, with 2dp above and below
        // it, so the lower line is 8dp wider than the upper one.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp),
            color = LocalAppColors.current.collectionLines.color
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 2.dp),
            color = LocalAppColors.current.collectionLines.color
        )
    }
}

@Composable
fun CatalogGridItemCardImage(
    type: CatalogDirectoryItemType,
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    alpha: Float
) {
    // Only COLLECTION gets a drawable to show while the image loads; every other type shows
    // nothing until the image arrives.
    val placeholderResId: Int? = when (type) {
        CatalogDirectoryItemType.COLLECTION -> org.valnoria.ldssa.R.drawable.catalog_collection_placeholder
        else -> null
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The image is loaded with imageAssetId as the model and cropped to fill the box, and
        // alpha fades the image only.
        AsyncImage(
            model = imageAssetId,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().alpha(alpha),
            placeholder = placeholderResId?.let { painterResource(it) },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun CatalogGridItemCardTitleAndSmallBadge(
    titleHtml: String,
    count: Int,
    type: CatalogDirectoryItemType,
    alpha: Float
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all the width left after the dot, so a long title wraps
        // instead of pushing the dot out of the row.
        Text(
            text = titleHtml.htmlToAnnotatedString(),
            modifier = Modifier.weight(1f).alpha(alpha),
            style = MaterialTheme.typography.bodySmall
        )
        // The dot appears only for the two content-item types with a count above zero; a
        // COLLECTION with count 5 shows no dot here and gets the numbered badge from
        // CatalogGridItemLargeBadge instead.
        if (count > 0 && (type == CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM ||
                    type == CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM)
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .requiredSize(8.dp)
                    .background(MaterialTheme.colorScheme.secondary, CircleShape)
            )
        }
    }
}

@Composable
fun CatalogGridItemLargeBadge(count: Int, type: CatalogDirectoryItemType, modifier: Modifier) {
    // requiredSize fixes the circle at 24dp whatever the incoming constraints, and wrapContentSize
    // centres the count inside it. The count has no cap, so 1234 is drawn as four digits on one
    // line in the same 24dp circle.
    if (count > 0 && type == CatalogDirectoryItemType.COLLECTION) {
        Box(
            modifier = modifier
                .requiredSize(24.dp)
                .shadow(2.dp, CircleShape)
                .background(MaterialTheme.colorScheme.secondary, CircleShape)
                .wrapContentSize()
        ) {
            Text(
                text = count.toString(),
                color = MaterialTheme.colorScheme.onSecondary,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

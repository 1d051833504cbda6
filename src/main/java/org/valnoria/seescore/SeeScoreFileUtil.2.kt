/*
 * Draws one catalog grid card as a vertical stack: two collection divider lines, the item image
 * and a title row with an optional dot badge, plus a separate circular badge that shows a count.
 * The item type decides which decorations appear, the fallback image and which badge is allowed.
 * The alpha argument fades the image and the title text, while divider visibility depends only on
 * the type.
 */
package org.valnoria.seescore

import android.annotation.SuppressLint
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.catalog.CatalogGridItemCardImageContent
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

@Composable
fun CatalogGridItemCard(
    type: CatalogDirectoryItemType,
    title: String,
    imageAssetId: ImageAssetId?,
    renditions: ImageRenditions,
    smallBadgeCount: Int,
    alpha: Float = 1f,
) {
    // The side padding of 8dp frames every part of the card, and the bottom padding of 4dp
    // separates it from the next row of the grid.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
    ) {

        // Order matters: the dividers sit above the image and the title row sits below it.
        CatalogGridItemCardDividers(
            type = type
        )

        CatalogGridItemCardImage(
            type = type,
            imageAssetId = imageAssetId,
            renditions = renditions,
            alpha = alpha,
        )

        CatalogGridItemCardTitleAndSmallBadge(
            title = title,
            smallBadgeCount = smallBadgeCount,
            type = type,
            alpha = alpha
        )

    }
}

@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
fun CatalogGridItemCardDividers(
    type: CatalogDirectoryItemType,
) {
    // The dividers are hidden with alpha 0 instead of being left out, so they still take up height
    // and cards of every type keep the same vertical layout.
    Column(
        modifier = Modifier.alpha(
            when (type) {
                // Only COLLECTION and CUSTOM_COLLECTION show the lines; the passed-in alpha never
                // affects them.
                CatalogDirectoryItemType.COLLECTION, CatalogDirectoryItemType.CUSTOM_COLLECTION -> 1f
                else -> 0f
            }
        ),
    ) {
        // top
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
            color = LocalAppColors.current.collectionLines.color
        )

        // bottom
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = LocalAppColors.current.collectionLines.color
        )
    }
}

@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
fun CatalogGridItemCardImage(
    type: CatalogDirectoryItemType,
    imageAssetId: ImageAssetId?,
    renditions: ImageRenditions,
    alpha: Float
) {
    // Only CUSTOM_COLLECTION gets a drawable fallback; every other type passes null through to the
    // image content.
    val fallbackResId: Int? = when (type) {
        CatalogDirectoryItemType.CUSTOM_COLLECTION -> R.drawable.webpub_generic_custom_collection_icon
        else -> null
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        CatalogGridItemCardImageContent(
            imageAssetId = imageAssetId,
            renditions = renditions,
            fallbackResId = fallbackResId,
            alpha = alpha,
        )
    }
}

@Composable
fun CatalogGridItemCardTitleAndSmallBadge(
    title: String,
    smallBadgeCount: Int,
    type: CatalogDirectoryItemType,
    alpha: Float,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weight 1 lets the title take all the width the badge does not need, which pushes the
        // badge to the end of the row. The title's alpha does not apply to the badge.
        Text(
            modifier = Modifier
                .weight(1f)
                .alpha(alpha),
            text = title.htmlToAnnotatedString(),
            style = MaterialTheme.typography.bodySmall,
        )

        // The count only acts as a switch and is never shown. A count of 3 on a COLLECTION draws
        // nothing, because only the two content-item types get the 8dp dot.
        if (smallBadgeCount > 0) {
            when (type) {
                CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM, CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM -> {
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 4.dp)
                            .requiredSize(8.dp)
                            .background(MaterialTheme.colorScheme.secondary, shape = CircleShape)
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * The caller provides the modifier, so the caller decides where the badge sits, for example over
 * the card image.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
fun CatalogGridItemLargeBadge(
    totalCount: Int,
    type: CatalogDirectoryItemType,
    modifier: Modifier,
) {
    // Both conditions must hold: a totalCount of 5 on a CUSTOM_COLLECTION, or 0 on a COLLECTION,
    // draws nothing.
    if (totalCount > 0 && type == CatalogDirectoryItemType.COLLECTION) {
        // The shadow comes before the background so both use the same circle. wrapContentSize
        // after the fixed 24dp size centres the count text inside the circle.
        Box(
            modifier = modifier
                .requiredSize(24.dp)
                .shadow(2.dp, CircleShape)
                .background(MaterialTheme.colorScheme.secondary, shape = CircleShape)
                .wrapContentSize()
        ) {
            // maxLines 1 keeps a multi-digit count on a single line inside the badge.
            Text(
                text = totalCount.toString(),
                color = MaterialTheme.colorScheme.onSecondary,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

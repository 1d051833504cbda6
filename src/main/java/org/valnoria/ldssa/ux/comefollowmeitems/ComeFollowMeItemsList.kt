package org.valnoria.ldssa.ux.comefollowmeitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeItem
import org.valnoria.ldssa.ui.compose.CoverArtListMediumImage

/**
 * One row per come-follow-me item, in list order: its cover art when it has one, its title, and a
 * completion check box when the screen offers completion and the item has a completed state.
 * Tapping a row opens the item. A null list adds no rows.
 */
internal fun LazyListScope.helpTipsItems(
    itemsNullable: List<ComeFollowMeItem>?,
    uiState: ComeFollowMeItemsUiState,
) {
    val items = itemsNullable ?: return
    items(items) { item ->
        val onCompleteClick = uiState.onCompleteClick
        val completed = item.completed
        ListItem(
            headlineContent = { Text(item.title) },
            modifier = Modifier.clickable { uiState.onItemClick(item) },
            leadingContent = if (item.imageAssetId != null && item.imageRenditions != null) {
                { CoverArtListMediumImage(item.imageAssetId, item.imageRenditions, item.title) }
            } else null,
            trailingContent = if (onCompleteClick != null && completed != null) {
                { Checkbox(checked = completed, onCheckedChange = { onCompleteClick(item) }) }
            } else null,
        )
    }
}

/*
 * Renders one continue-reading entry as a grid or list item.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.util.ContinueReadingItem
import org.valnoria.mobile.navigation.NavRoute

@Composable
fun ContinueReadingItemLayout(
    item: ContinueReadingItem,
    onItemClick: (NavRoute) -> Unit,
    layoutVariant: Int,
) {
    // Only variant 0 selects the grid item; any other value, negative ones included, selects the
    // list item.
    when (layoutVariant) {
        0 -> ContinueReadingGridItem(item = item, onItemClick = onItemClick)
        else -> ContinueReadingListItem(item = item, onItemClick = onItemClick)
    }
}

/*
 * Draws the home card of items to continue reading. The top-level card collects the item flow,
 * draws nothing while the list is null or empty, and passes the ui state and measured window size
 * to ContinueReadingCardLayout. CompactCard and MediumCard each collect the same flow again, put
 * the title and its overflow menu on top, and arrange the items in a plain column or a horizontal
 * lazy row. The grid and list item composables each lay out one item and route the tap through
 * ContinueReadingItemClick.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.util.ContinueReadingItem
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Home screen card of the items to continue reading, laid out for the current window size. Nothing
 * is drawn while there is no item.
 */
@Composable
fun ContinueReadingCard(uiState: ContinueReadingCardUiState) {
    // The flow is loosely typed in the ui state, and this unchecked cast checks only StateFlow at
    // runtime, not the element type.
    @Suppress("UNCHECKED_CAST")
    val items by (uiState.continueReadingFlow as StateFlow<List<ContinueReadingItem>?>).collectAsStateWithLifecycle()
    // Null and an empty list are treated alike: neither the card nor its title is drawn.
    if (items.isNullOrEmpty()) return

    // The window size is measured from the hosting activity and passed down unchanged to the
    // layout.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // The test tag lets UI tests find the card.
    HomeScreenCard(modifier = Modifier.padding(horizontal = 16.dp).testTag("CONTINUE_READING_CARD")) {
        ContinueReadingCardLayout(uiState, windowSize)
    }
}

/**
 * The card's title with its menu: history, the number of items, and hiding the card.
 */
@Composable
private fun ContinueReadingCardTitle(uiState: ContinueReadingCardUiState) {
    // Rebuilt only when a different uiState arrives. Each menu item passes its own index to
    // ContinueReadingCardAction, 0 to 2 in menu order.
    val menuItems = remember(uiState) {
        listOf(
            MenuItem(R.string.history, null, null, ContinueReadingCardAction(uiState, 0)),
            MenuItem(R.string.continue_reading_item_count, null, null, ContinueReadingCardAction(uiState, 1)),
            MenuItem(R.string.hide_home_card, null, null, ContinueReadingCardAction(uiState, 2)),
        )
    }
    CardTitleAndOverflowMenu(
        title = stringResource(R.string.continue_reading),
        modifier = Modifier.padding(16.dp),
        overflowMenuItems = menuItems,
    )
}

/**
 * Compact widths list the items one under the other.
 */
@Composable
fun CompactCard(uiState: ContinueReadingCardUiState) {
    @Suppress("UNCHECKED_CAST")
    val items by (uiState.continueReadingFlow as StateFlow<List<ContinueReadingItem>?>).collectAsStateWithLifecycle()
    // Remembered per uiState so the click handler stays the same object across recompositions.
    val onItemClick = remember(uiState) { ContinueReadingCardItemSelected(uiState) }
    Column(modifier = Modifier.fillMaxWidth()) {
        ContinueReadingCardTitle(uiState)
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A plain Column composes every item at once rather than lazily, and a null list
            // counts as empty.
            items.orEmpty().forEach { item -> ContinueReadingItemLayout(item, onItemClick, 1) }
        }
    }
}

/**
 * Wider windows show the items side by side in a scrolling row.
 */
@Composable
fun MediumCard(uiState: ContinueReadingCardUiState) {
    @Suppress("UNCHECKED_CAST")
    val items by (uiState.continueReadingFlow as StateFlow<List<ContinueReadingItem>?>).collectAsStateWithLifecycle()
    val onItemClick = remember(uiState) { ContinueReadingCardItemSelected(uiState) }
    Column(modifier = Modifier.fillMaxWidth()) {
        ContinueReadingCardTitle(uiState)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The lazy row composes only the items in view and scrolls horizontally. Its padding
            // sits inside the scrolling content.
            items(items.orEmpty()) { item -> ContinueReadingItemLayout(item, onItemClick, 0) }
        }
    }
}

/**
 * A cover above the title and subtitle.
 */
@Composable
fun ContinueReadingGridItem(item: ContinueReadingItem, onItemClick: (NavRoute) -> Unit) {
    // The same width sizes both the column and the cover, so the cover fills the item's width.
    val width = 152.dp
    Column(
        modifier = Modifier.width(width).clickable(onClick = ContinueReadingItemClick(onItemClick, item)),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CoverArtImage(item.imageAssetId, item.imageRenditions, "", width)
        ContinueReadingItemSlot(0, item)
        ContinueReadingItemSlot(1, item)
    }
}

/**
 * A small cover beside the title and subtitle.
 */
@Composable
fun ContinueReadingListItem(item: ContinueReadingItem, onItemClick: (NavRoute) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = ContinueReadingItemClick(onItemClick, item)),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContinueReadingItemSlot(2, item)
        // The weight lets the two stacked slots take the width that slot 2 leaves.
        Column(modifier = Modifier.weight(1f)) {
            ContinueReadingItemSlot(0, item)
            ContinueReadingItemSlot(1, item)
        }
    }
}

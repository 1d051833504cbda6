/*
 * Renders the rows of the catalog search list as Material3 ListItems, without holding any state of
 * their own. BrowserListItems draws browse shortcuts. The other three composables draw a title and
 * a one-line subtitle, both passed through htmlToAnnotatedString, with a 40dp CoverArtImage.
 * GotoListItem and RecentListItem also take the browser mode and whether the item is already in
 * the playlist. They route a row tap to one of three caller callbacks and, in playlist mode only,
 * add a PlaylistAddItemButton wired to the same callbacks.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ui.compose.widget.PlaylistAddItemButton
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

@Composable
fun BrowserListItems(
    browserDataItems: List<BrowserDataItem>,
    onItemClick: (BrowserDataItem) -> Unit,
) {
    // Rows are emitted straight into the caller's layout. The search screen calls this inside a
    // single LazyColumn item, so all of these rows are composed together rather than lazily one by
    // one.
    for (item in browserDataItems) {
        // Items whose itemCollectionId is null are skipped with no placeholder, so a list holding
        // only such items, or an empty list, draws nothing.
        if (item.itemCollectionId != null) {
            ListItem(
                headlineContent = {
                    Text(stringResource(item.browserItemType.itemStringRes))
                },
                modifier = Modifier.clickable { onItemClick(item) },
                leadingContent = {
                    Icon(
                        imageVector = item.browserItemType.icon,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                    )
                },
            )
        }
    }
}

/**
 * Draws a plain search hit with a single click action; it has no playlist mode, so it never shows
 * an add button.
 */
@Composable
fun ContentItemListItem(
    item: CatalogBrowserComposeSearchAllUiModel.ContentItem,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Text(item.contentItemSearchSuggestion.itemTitle.htmlToAnnotatedString())
        },
        modifier = Modifier.clickable { onClick() },
        supportingContent = {
            Text(
                text = item.contentItemSearchSuggestion.collectionTitle.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingContent = {
            val contentItemSearchSuggestion = item.contentItemSearchSuggestion
            CoverArtImage(
                contentItemSearchSuggestion.imageAssetId,
                contentItemSearchSuggestion.imageRenditions,
                contentDescription = null,
                imageWidth = 40.dp,
            )
        },
    )
}

/**
 * The row tap and the trailing button share onAudioTypesClick and onAddToPlaylistClick, so both
 * paths lead to the same two actions in playlist mode.
 */
@Composable
fun GotoListItem(
    gotoItem: CatalogBrowserComposeSearchAllUiModel.Goto,
    browserModeType: CatalogBrowserModeType,
    isInPlaylist: Boolean,
    onItemClick: () -> Unit,
    onAudioTypesClick: () -> Unit,
    onAddToPlaylistClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Text(gotoItem.gotoSearchSuggestion.title.htmlToAnnotatedString())
        },
        // in playlist mode a click adds the item, or opens its audio options when it is already added
        modifier = Modifier.clickable {
            // The mode is checked first, so outside playlist mode isInPlaylist is ignored: with a
            // non-playlist mode and isInPlaylist true, the tap still calls onItemClick.
            if (!browserModeType.isPlaylistBrowserMode()) {
                onItemClick()
            } else if (isInPlaylist) {
                onAudioTypesClick()
            } else {
                onAddToPlaylistClick()
            }
        },
        supportingContent = {
            Text(
                text = gotoItem.gotoSearchSuggestion.subtitle.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingContent = {
            val gotoSearchSuggestion = gotoItem.gotoSearchSuggestion
            CoverArtImage(
                gotoSearchSuggestion.imageAssetId,
                gotoSearchSuggestion.imageRenditions,
                contentDescription = null,
                imageWidth = 40.dp,
            )
        },
        trailingContent = {
            if (browserModeType.isPlaylistBrowserMode()) {
                // The button is only composed in playlist mode, so in any other mode the row has
                // no trailing content at all.
                PlaylistAddItemButton(
                    isInPlaylist = isInPlaylist,
                    onAudioTypesClick = onAudioTypesClick,
                    onAddClick = onAddToPlaylistClick,
                )
            }
        },
    )
}

/**
 * Has the same click branching and layout as GotoListItem, but reads its title, subtitle and image
 * from the stored searchHistory entry instead of a search suggestion.
 */
@Composable
fun RecentListItem(
    recent: CatalogBrowserComposeSearchRecentUiModel.Recent,
    browserModeType: CatalogBrowserModeType,
    isInPlaylist: Boolean,
    onItemClick: () -> Unit,
    onAudioTypesClick: () -> Unit,
    onAddToPlaylistClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Text(recent.searchHistory.title.htmlToAnnotatedString())
        },
        // in playlist mode a click adds the item, or opens its audio options when it is already added
        modifier = Modifier.clickable {
            // In a non-playlist mode this always calls onItemClick, whatever isInPlaylist is.
            if (!browserModeType.isPlaylistBrowserMode()) {
                onItemClick()
            } else if (isInPlaylist) {
                onAudioTypesClick()
            } else {
                onAddToPlaylistClick()
            }
        },
        supportingContent = {
            Text(
                text = recent.searchHistory.subtitle.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingContent = {
            val searchHistory = recent.searchHistory
            CoverArtImage(
                searchHistory.imageAssetId,
                searchHistory.imageRenditions,
                contentDescription = null,
                imageWidth = 40.dp,
            )
        },
        trailingContent = {
            if (browserModeType.isPlaylistBrowserMode()) {
                // This gets the same callbacks as the row tap, so in playlist mode the button and
                // the row lead to the same actions.
                PlaylistAddItemButton(
                    isInPlaylist = isInPlaylist,
                    onAudioTypesClick = onAudioTypesClick,
                    onAddClick = onAddToPlaylistClick,
                )
            }
        },
    )
}

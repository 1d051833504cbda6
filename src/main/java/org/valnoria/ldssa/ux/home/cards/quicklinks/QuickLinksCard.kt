/*
 * Draws the home screen's quick links card from up to three optional links: scriptures, general
 * conference and music. QuickLinksCard collects four StateFlows, returns early when all three
 * links are null, then passes the values and click callbacks to CompactCard for COMPACT windows or
 * MediumCard for every other size. Both layouts share the title and overflow menu row and emit one
 * QuickLinkItem per non-null link, in scripture, conference, music order. They differ only in how
 * the item width is chosen.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.QuickLinkInfo
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Home screen quick links card, laid out for the current window size. Nothing is drawn while no
 * quick link is available.
 */
@Composable
fun QuickLinksCard(uiState: QuickLinksUiState) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // Only the StateFlow part of this cast is checked at run time. The element type is erased, so
    // the flow must really emit CollectionInfo or null for the reads below to hold.
    @Suppress("UNCHECKED_CAST")
    val scriptureInfo by (uiState.scriptureInfoFlow as StateFlow<CollectionInfo?>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val generalConferenceInfo by (uiState.generalConferenceInfoFlow as StateFlow<GeneralConferenceInfo?>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val musicInfo by (uiState.musicInfoFlow as StateFlow<CollectionInfo?>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val overflowMenuItems by (uiState.overflowMenuItemsFlow as StateFlow<List<MenuItem>?>).collectAsStateWithLifecycle()

    // Nothing to show without any quick link
    if (scriptureInfo == null && musicInfo == null && generalConferenceInfo == null) return

    // As with the flows, only the function's arity is checked here, so the lambda's parameter type
    // must match for a tap to succeed.
    @Suppress("UNCHECKED_CAST")
    val onScripturesClick = uiState.onScripturesClick as (CollectionInfo) -> Unit
    @Suppress("UNCHECKED_CAST")
    val onGeneralConferenceClick = uiState.onGeneralConferenceClick as (GeneralConferenceInfo) -> Unit
    @Suppress("UNCHECKED_CAST")
    val onMusicClick = uiState.onMusicClick as (CollectionInfo) -> Unit

    HomeScreenCard(modifier = Modifier.padding(horizontal = 16.dp).testTag("QUICK_LINKS_CARD")) {
        // Any size other than COMPACT, including EXPANDED, takes the scrolling MediumCard layout.
        if (windowSize == WindowSize.COMPACT) {
            CompactCard(scriptureInfo, generalConferenceInfo, musicInfo, overflowMenuItems, onScripturesClick, onGeneralConferenceClick, onMusicClick)
        } else {
            MediumCard(scriptureInfo, generalConferenceInfo, musicInfo, overflowMenuItems, onScripturesClick, onGeneralConferenceClick, onMusicClick)
        }
    }
}

/**
 * Quick links card for compact widths: the links share the card's width in one row.
 */
@Composable
fun CompactCard(
    scriptureInfo: CollectionInfo?,
    generalConferenceInfo: GeneralConferenceInfo?,
    musicInfo: CollectionInfo?,
    overflowMenuItems: List<MenuItem>?,
    onScriptureClick: (CollectionInfo) -> Unit,
    onGeneralConferenceClick: (GeneralConferenceInfo) -> Unit,
    onMusicClick: (CollectionInfo) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.quick_links),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = overflowMenuItems,
        )
        // The padding comes before the constraints are read, so maxWidth is the width left inside
        // the 16dp side padding.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            // The width per link always assumes three links, even when fewer are present. With
            // maxWidth 328dp, (328 - 2 × 16) / 3 gives about 98.7dp, and two links leave the last
            // third of the row empty.
            val spacing = 16.dp
            // Three links across at most, with the spacing between them.
            val itemWidth = (maxWidth - spacing * 2) / 3
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                // Inside each click lambda, it still refers to the let's non-null info, because
                // onClick takes no parameter.
                scriptureInfo?.let { QuickLinkItem(it, itemWidth) { onScriptureClick(it) } }
                generalConferenceInfo?.let { QuickLinkItem(it, itemWidth) { onGeneralConferenceClick(it) } }
                musicInfo?.let { QuickLinkItem(it, itemWidth) { onMusicClick(it) } }
            }
        }
    }
}

/**
 * Quick links card for medium widths, with items 152 wide in a scrolling row.
 */
@Composable
fun MediumCard(
    scriptureInfo: CollectionInfo?,
    generalConferenceInfo: GeneralConferenceInfo?,
    musicInfo: CollectionInfo?,
    overflowMenuItems: List<MenuItem>?,
    onScriptureClick: (CollectionInfo) -> Unit,
    onGeneralConferenceClick: (GeneralConferenceInfo) -> Unit,
    onMusicClick: (CollectionInfo) -> Unit,
) {
    // The width is fixed, not derived. Three links take 3 × 152 + 2 × 16 = 488dp plus 32dp of
    // content padding, 520dp in all, so the row scrolls when the space is narrower.
    val itemWidth = 152.dp
    Column(modifier = Modifier.fillMaxWidth()) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.quick_links),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = overflowMenuItems,
        )
        // Unlike modifier padding, contentPadding scrolls with the items, so the first and last
        // links keep their 16dp inset at the ends of the scroll.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each present link adds its own item block and absent ones add nothing. The items
            // carry no keys, so they are tracked by position.
            scriptureInfo?.let { info -> item { QuickLinkItem(info, itemWidth) { onScriptureClick(info) } } }
            generalConferenceInfo?.let { info -> item { QuickLinkItem(info, itemWidth) { onGeneralConferenceClick(info) } } }
            musicInfo?.let { info -> item { QuickLinkItem(info, itemWidth) { onMusicClick(info) } } }
        }
    }
}

/**
 * One quick link: cover art above a title, both at the given width.
 */
@Composable
fun QuickLinkItem(
    info: QuickLinkInfo,
    width: Dp,
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit,
) {
    // The whole column, image and title together, is one click target of exactly the given width.
    Column(
        modifier = Modifier.clickable(onClick = onClick).width(width),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The image gets the same width as the column, so their edges line up, and the title
        // doubles as its content description.
        CoverArtImage(
            imageAssetId = info.imageAssetId,
            imageRenditions = info.imageRenditions,
            contentDescription = info.title,
            imageWidth = width,
            shape = shape,
        )
        // Titles longer than two lines end in an ellipsis, so a title is at most two lines tall.
        Text(
            text = info.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

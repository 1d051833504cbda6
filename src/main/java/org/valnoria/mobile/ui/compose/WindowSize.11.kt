/*
 * Composables for the full-screen player: a row of tabs, a text block for the current media item,
 * and a child screen for what plays next. PlayerInfo and PlayingNextCompactPortraitChildScreen
 * both read from one AnchoredMediaPlayerUiState. PlayerInfo collects the current media item from
 * that state and picks its layout from the window size, the orientation and the item's player
 * style. The tab composable only reports the chosen index; the caller keeps the current index and
 * passes it back in.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.data.MediaLibraryPlayerTabType
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ext.getPlayerStyleType
import org.valnoria.mobile.ext.requireActivity

@Composable
fun PlayerFullTabs(
    currentTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // Each tab's index is its position in the entries list, so currentTabIndex must follow that
    // order. An index outside the range selects no tab.
    MediaLibraryPlayerTabType.entries.forEachIndexed { index, tab ->
        Tab(
            selected = currentTabIndex == index,
            onClick = {
                onTabSelected(index)
                focusManager.clearFocus(true)
            },
            text = {
                Text(text = tab.name)
            },
        )
    }
}

@Composable
fun PlayerInfo(
    state: AnchoredMediaPlayerUiState,
    titleClick: () -> Unit,
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    // This is true for any landscape orientation; window size is checked separately.
    val landscapeCompact = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // Collection stops while the lifecycle is below STARTED, and recomposes this composable on
    // each new item.
    val mediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    // This is null when there is no item, so the RADIO check below is false.
    val playerStyleType = mediaItem?.getPlayerStyleType()

    val nonClickableClickModifier: Modifier = Modifier.basicMarquee()
    // The title is only clickable when the state provides a title click handler
    val clickableClickModifier = if (state.onTitleClicked != null) {
        // The titleClick callback runs before the state's handler.
        Modifier.clickable(
            onClick = {
                titleClick()
                state.onTitleClicked?.invoke()
            },
        )
    } else {
        Modifier
    }
    // Marquee scrolling always applies to the title; clickability is added only when a handler
    // exists.
    val clickModifier = nonClickableClickModifier.then(clickableClickModifier)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // The title shows alone only when all three terms are false. For example, a COMPACT window
        // in landscape with a non-RADIO item shows only the title. A RADIO item, a portrait screen
        // or a non-COMPACT window shows artist, title and album.
        if (windowSize != WindowSize.COMPACT || !landscapeCompact || playerStyleType == MediaLibraryPlayerStyleType.RADIO) {
            Text(
                text = mediaItem?.mediaMetadata?.albumArtist?.toString().orEmpty(),
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )

            Text(
                text = mediaItem?.mediaMetadata?.title?.toString().orEmpty(),
                modifier = clickModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )

            Text(
                text = mediaItem?.mediaMetadata?.albumTitle?.toString().orEmpty(),
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            Text(
                text = mediaItem?.mediaMetadata?.title?.toString().orEmpty(),
                modifier = clickModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

@Composable
fun PlayingNextCompactPortraitChildScreen(
    state: AnchoredMediaPlayerUiState,
) {
    val compact = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
    // In any orientation other than landscape, the list and its controls stack in one content
    // block.
    when (compact) {
        true -> PlayingNextContent(
            state = state,
            modifier = Modifier,
            showPlayerControls = true,
        )

        false -> Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Equal weights split the row width in half between controls and list.
            PlayerControls(
                state = state,
                modifier = Modifier.weight(1.0f),
            )
            PlayingNextContent(
                state = state,
                modifier = Modifier
                    .weight(1.0f)
                    .align(Alignment.Top),
            )
        }
    }
}

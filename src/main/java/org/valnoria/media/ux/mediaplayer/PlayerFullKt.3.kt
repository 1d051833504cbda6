package org.valnoria.media.ux.mediaplayer

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.data.MediaLibraryPlayerTabType
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun PlayerFullTabs(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // A tab's index is its position in entries, so reordering entries changes what each
    // selectedTabIndex means. An index outside the range selects no tab.
    MediaLibraryPlayerTabType.entries.forEachIndexed { index, tabType ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(index)
            },
            text = {
                tabType.tabLabelText()
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlayerInfo(
    state: AnchoredMediaPlayerUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val playerStyleType = currentMediaItem?.getPlayerStyleType()

    // The title is clickable only when onTitleClick is set. A click runs onTitleClick first and
    // then onClick.
    val titleModifier = Modifier
        .basicMarquee()
        .then(
            if (state.onTitleClick != null) Modifier.clickable {
                state.onTitleClick?.invoke()
                onClick.invoke()
            } else Modifier
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // Compact landscape shows only the title unless the item is radio. With no current item
        // the style is null, which counts as not radio.
        if (windowSize == WindowSize.COMPACT && isLandscape && playerStyleType != MediaLibraryPlayerStyleType.RADIO) {
            Text(
                text = currentMediaItem?.mediaMetadata?.title?.toString() ?: "",
                modifier = titleModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
        } else {
            // Unlike the title and album lines, the artist line has no maxLines, so a long artist
            // can wrap.
            Text(
                text = currentMediaItem?.mediaMetadata?.albumArtist?.toString() ?: "",
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = currentMediaItem?.mediaMetadata?.title?.toString() ?: "",
                modifier = titleModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = currentMediaItem?.mediaMetadata?.albumTitle?.toString() ?: "",
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlayerMini(
    anchoredDraggableState: AnchoredDraggableState<MediaLibraryDragAnchor>,
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
) {
    val scope = rememberCoroutineScope()
    // Both alphas start at 0f, so neither player shows until the effect first runs. They are
    // saveable, so the last values survive recreation.
    var playerFullAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var playerMiniAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var isOnFullScreen by rememberSaveable { mutableStateOf(false) }

    // Progress runs from 0 at MINI to 1 at FULL. At 0.25 the full player is drawn at alpha 0.25
    // and the mini player at 0.75.
    val targetValue = anchoredDraggableState.targetValue
    val progress = anchoredDraggableState.progress(MediaLibraryDragAnchor.MINI, MediaLibraryDragAnchor.FULL)
    // Cross-fade the full and mini players while the sheet is dragged between its anchors
    LaunchedEffect(progress, targetValue) {
        isOnFullScreen = targetValue == MediaLibraryDragAnchor.FULL
        playerFullAlpha = progress
        playerMiniAlpha = 1f - progress
    }

    // The full player is laid out before the mini player and collapses to zero height only when
    // its alpha is exactly 0f. At any progress above zero it takes its full height even while
    // nearly transparent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(playerFullAlpha)
            .then(if (playerFullAlpha == 0f) Modifier.height(0.dp) else Modifier)
            .background(MaterialTheme.colorScheme.surface, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerFullContent(
            state = anchoredMediaPlayerUiState,
            onClick = { },
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(playerMiniAlpha)
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .clickable {
                // animateTo suspends, so it runs in the remembered scope rather than in the click
                // handler.
                scope.launch { anchoredDraggableState.animateTo(MediaLibraryDragAnchor.FULL) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerMiniContent(
            state = anchoredMediaPlayerUiState,
        )
    }
}

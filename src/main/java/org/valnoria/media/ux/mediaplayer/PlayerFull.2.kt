package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

// Content of the icon button at the start of the compact tab row
lateinit var iconButtonIcon: @Composable () -> Unit

// Divider drawn below the tabs of the compact tab row
lateinit var tabRowDivider: @Composable () -> Unit

@Composable
fun BottomSheetItem(
    text: String,
    isSelected: Boolean,
    onItemClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = 19.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio and the row share onItemClick, so a tap on either fires the same callback
        // once.
        RadioButton(
            selected = isSelected,
            onClick = onItemClick,
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun CompactTabRow(
    playerStyle: MediaLibraryPlayerStyleType?,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    overflowMenuItems: List<OverflowMenuItem?>,
    onIconButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // iconButtonIcon is lateinit, so it must be assigned before this row first composes, or
        // reading it throws UninitializedPropertyAccessException.
        IconButton(onClick = onIconButtonClick, content = iconButtonIcon)
        // Radio playback has no tabs
        if (playerStyle != MediaLibraryPlayerStyleType.RADIO) {
            // tabRowDivider is read only on this branch, so it must be assigned unless the style
            // is RADIO. A null style still shows tabs.
            PrimaryTabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .weight(1f),
                divider = tabRowDivider,
                tabs = { CompactTabRowTabs(selectedTabIndex, onTabSelected) },
            )
        }
        // The menu shows for every style. With SpaceBetween and no tabs, the icon and the menu sit
        // at opposite edges.
        OverflowMenu(
            overflowMenuItems,
            Modifier.minimumInteractiveComponentSize(),
            contentDescription = stringResource(R.string.more_options),
        )
    }
}


@Composable
fun PlaybackSpeedBottomSheetContent(
    currentPlaybackSpeedTypeFlow: StateFlow<*>,
    playbackSpeedTypes: List<*>?,
    audioPlaybackSpeedCustomFlow: StateFlow<*>,
    onAudioPlaybackSpeedCustomChanged: (Float) -> Unit,
    onPlaybackSpeedTypeSelected: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collects only while the lifecycle is at least STARTED, so the checked speed follows the flow
    // after the sheet returns to the foreground.
    val currentPlaybackSpeedType by currentPlaybackSpeedTypeFlow.collectAsStateWithLifecycle()
    // Keeps the last rows clear of the navigation bar.
    LazyColumn(modifier.navigationBarsPadding()) {
        playbackSpeedListContent(
            playbackSpeedTypes = playbackSpeedTypes,
            currentPlaybackSpeedType = currentPlaybackSpeedType,
            audioPlaybackSpeedCustomFlow = audioPlaybackSpeedCustomFlow,
            onAudioPlaybackSpeedCustomChanged = onAudioPlaybackSpeedCustomChanged,
            onPlaybackSpeedTypeSelected = onPlaybackSpeedTypeSelected,
        )
    }
}

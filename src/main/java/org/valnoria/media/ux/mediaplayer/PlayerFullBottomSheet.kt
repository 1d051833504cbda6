/*
 * Renders the playback speed choices as a lazy list. The composable collects the current speed
 * type and hands row building to a LazyListScope extension, which picks the custom-speed row for
 * SPEED_CUSTOM and a plain radio row for every other entry. Choosing a row reports its type
 * through onPlaybackSpeedTypeSelected, while the minus and plus steps on the custom row report a
 * new speed through onAudioPlaybackSpeedCustomChanged. Nothing here stores the choice; the radios
 * follow the flows the caller passes in.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType

// The playback speed sheet of the player and of the audio settings: one row per speed, the custom
// speed with its minus and plus steps.

@Composable
fun PlaybackSpeedBottomSheetContent(
    currentPlaybackSpeedTypeFlow: StateFlow<*>,
    playbackSpeedTypes: List<*>?,
    audioPlaybackSpeedCustomFlow: StateFlow<*>,
    onAudioPlaybackSpeedCustomChanged: (Float) -> Unit,
    onPlaybackSpeedTypeSelected: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The flow is StateFlow<*>, so the value is untyped here: plain rows compare it by identity
    // and the custom row casts it.
    val currentPlaybackSpeedType by currentPlaybackSpeedTypeFlow.collectAsStateWithLifecycle()
    // Bottom padding keeps the last row above the system navigation bar.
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

/**
 * One row per speed type, in list order. The custom speed gets the row with the custom speed
 * value; every other speed a plain radio row labelled with its name. Choosing a row hands its
 * speed type to [onPlaybackSpeedTypeSelected].
 */
fun LazyListScope.playbackSpeedListContent(
    playbackSpeedTypes: List<*>?,
    currentPlaybackSpeedType: Any?,
    audioPlaybackSpeedCustomFlow: StateFlow<*>,
    onAudioPlaybackSpeedCustomChanged: (Float) -> Unit,
    onPlaybackSpeedTypeSelected: (Any) -> Unit,
) {
    // A null list yields no rows.
    val speeds = playbackSpeedTypes.orEmpty()
    // Each element must be a MediaLibraryAudioPlaybackSpeedType, because the cast below throws for
    // anything else.
    items(speeds.size) { index ->
        val speed = speeds[index] as MediaLibraryAudioPlaybackSpeedType
        if (speed == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
            // The cast to StateFlow<Float> is unchecked, so the caller must supply a flow of
            // Float, and the current type must be a MediaLibraryAudioPlaybackSpeedType or null.
            @Suppress("UNCHECKED_CAST")
            BottomSheetCustomSpeedItem(
                speedItem = speed,
                selectedSpeedItem = currentPlaybackSpeedType as MediaLibraryAudioPlaybackSpeedType?,
                audioPlaybackSpeedValueFlow = audioPlaybackSpeedCustomFlow as StateFlow<Float>,
                onSpeeSelect = onAudioPlaybackSpeedCustomChanged,
                onBottomSheetDismiss = { onPlaybackSpeedTypeSelected(speed) },
            )
        } else {
            // Identity comparison is enough because each enum entry is a single instance.
            BottomSheetItem(
                text = stringResource(speed.stringResId),
                isSelected = speed === currentPlaybackSpeedType,
                onItemClick = { onPlaybackSpeedTypeSelected(speed) },
            )
        }
    }
}

/**
 * The icon as a round button with an unbounded ripple, for the speed steps.
 */
@Composable
private fun ListItemClickableIcon(
    vectorIcon: ImageVector,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Remembered so that the same interaction source, and its ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The unbounded 20 dp ripple draws a circle past the icon's bounds, in line with its round
    // border.
    Icon(
        imageVector = vectorIcon,
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = 20.dp),
            onClick = onClick,
            role = Role.Button,
        ),
    )
}

/**
 * A full-width radio row; the row and its radio both call onItemClick.
 */
@Composable
fun BottomSheetItem(
    text: String,
    isSelected: Boolean,
    onItemClick: () -> Unit,
) {
    // Clickable comes before padding, so the 19 dp horizontal padding lies inside the tap area.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = 19.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onItemClick,
        )
        // The weight makes the label take the width left after the radio.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * The custom speed row. Tapping the row or its radio calls onBottomSheetDismiss, which
 * playbackSpeedListContent turns into selecting SPEED_CUSTOM. The steps call onSpeeSelect with the
 * value moved by 0.1, and no bounds are applied here.
 */
@Composable
internal fun BottomSheetCustomSpeedItem(
    speedItem: MediaLibraryAudioPlaybackSpeedType,
    selectedSpeedItem: MediaLibraryAudioPlaybackSpeedType?,
    audioPlaybackSpeedValueFlow: StateFlow<Float>,
    modifier: Modifier = Modifier,
    onSpeeSelect: (Float) -> Unit,
    onBottomSheetDismiss: () -> Unit,
) {
    // Each step starts from the last collected value, so the shown number changes only after the
    // flow emits what onSpeeSelect produced.
    val audioPlaybackSpeedValue by audioPlaybackSpeedValueFlow.collectAsStateWithLifecycle()
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable { onBottomSheetDismiss() }
            .padding(horizontal = 19.dp),
    ) {
        // Checked only when the current type is this custom entry.
        RadioButton(
            selected = speedItem == selectedSpeedItem,
            onClick = { onBottomSheetDismiss() },
        )
        Text(
            stringResource(speedItem.stringResId),
            modifier = Modifier
                .weight(1f),
        )
        // Minus step: from 1.5 it hands about 1.4 to onSpeeSelect, and the Float result is not
        // rounded here.
        ListItemClickableIcon(
            vectorIcon = Icons.Default.Remove,
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                .padding(4.dp),
            onClick = { onSpeeSelect(audioPlaybackSpeedValue - 0.1f) },
        )
        // Formats the Float value directly as the string argument, whereas
        // PlaybackSpeedSheetContent passes its toString().
        Text(
            stringResource(R.string.speed_multiplication_factor, audioPlaybackSpeedValue),
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.small)
                .padding(horizontal = 10.dp, vertical = 4.dp),
        )
        // Plus step: from 1.0 it hands about 1.1 to onSpeeSelect.
        ListItemClickableIcon(
            vectorIcon = Icons.Default.Add,
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                .padding(4.dp),
            onClick = { onSpeeSelect(audioPlaybackSpeedValue + 0.1f) },
        )
    }
}

/*
 * Builds the anchored media player's control area from flows on AnchoredMediaPlayerUiState, each
 * collected with lifecycle awareness. PlayerControls stacks the upper button row, the progress
 * slider and the lower buttons. The progress slider shows the reported position until the user
 * drags, then seeks on release. The upper row's spacing depends on the current media item's player
 * style, the window size class and the orientation.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.max
import org.valnoria.ldssa.ux.widget.MediaButton
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ext.getPlayerStyleType
import org.valnoria.mobile.ext.requireActivity

@Composable
fun PlayerControlProgress(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val formatProgress = state.formatProgress

    // The State is kept rather than its value, so each read of progressState.value below sees the
    // latest emission.
    val progressState = state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()
    val currentMediaItem = state.currentMediaItemFlow.collectAsStateWithLifecycle().value
    val playerStyleType = currentMediaItem?.getPlayerStyleType()
    // Radio streams have no seekable progress
    if (playerStyleType == MediaLibraryPlayerStyleType.RADIO) return

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Follows the reported position from the progress flow, except while a drag is in
        // progress, when the local dragged value is shown instead.
        var dragPosition by remember { mutableStateOf<Float?>(null) }
        // With a reported position of 30000 and no drag, this is 30000f; dragging to 45000f shows
        // 45000 until the drag ends.
        val progressPosition = dragPosition ?: progressState.value.position.toFloat()
        // Keyed on duration, so this is recreated whenever the flow reports a new duration and
        // otherwise mirrors it.
        var progressDuration by remember(progressState.value.duration) {
            mutableLongStateOf(progressState.value.duration)
        }

        // Negative drag values are clamped to 0. On release, the dragged float is truncated to
        // Long for seekTo, then cleared so the slider follows the flow again.
        Slider(
            value = progressPosition,
            valueRange = 0f..progressState.value.duration.toFloat(),
            onValueChange = { newPosition ->
                dragPosition = max(newPosition, 0f)
            },
            modifier = Modifier
                .fillMaxWidth(),
            onValueChangeFinished = {
                dragPosition?.let { state.seekTo(it.toLong()) }
                dragPosition = null
            }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Elapsed time is passed with the flag false; the same formatter handles the remaining
            // time with the flag true.
            Text(
                formatProgress(progressPosition.toLong(), false),
                style = MaterialTheme.typography.bodySmall,
            )
            // With a duration of 180000 and a position of 45000, this passes 135000 as the
            // remaining time.
            Text(
                formatProgress(progressDuration - progressPosition.toLong(), true),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun PlayerControlUpperButtons(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    // The window size class is derived from the hosting activity, which requireActivity resolves
    // from the composition's context.
    val currentWindowSize = rememberWindowSize(LocalContext.current.requireActivity())
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    val currentMediaItem = state.currentMediaItemFlow.collectAsStateWithLifecycle().value
    val playerStyleType = currentMediaItem?.getPlayerStyleType()
    // Radio items are centred. A compact window, or any landscape window, uses SpaceBetween. Only
    // a non-compact portrait window gets fixed 56.dp gaps, for example a medium window held
    // upright.
    val horizontalArrangement =
        if (playerStyleType == MediaLibraryPlayerStyleType.RADIO) Arrangement.Center
        else when {
            currentWindowSize != WindowSize.COMPACT && isLandscape -> Arrangement.SpaceBetween
            currentWindowSize == WindowSize.COMPACT -> Arrangement.SpaceBetween
            else -> Arrangement.spacedBy(56.dp)
        }

    // EXPORT_START_SNIPPET:  Full buttons
    val leftOuterButtonInfoState = state.fullLeftOuterButtonInfoFlow.collectAsStateWithLifecycle()
    // Each button slot has its own flow, so one button can change without recollecting the others.
    val leftInnerButtonInfoState = state.fullLeftInnerButtonInfoFlow.collectAsStateWithLifecycle()
    val playPauseButtonInfoState = state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
    val rightInnerButtonInfoState = state.fullRightInnerButtonInfoFlow.collectAsStateWithLifecycle()
    val rightOuterButtonInfoState = state.fullRightOuterButtonInfoFlow.collectAsStateWithLifecycle()

    // The buttons are laid out left to right: outer, inner, play/pause, inner, outer. Only the
    // middle one is flagged as the play button.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MediaButton(buttonInfo = leftOuterButtonInfoState.value)
        MediaButton(buttonInfo = leftInnerButtonInfoState.value)
        MediaButton(buttonInfo = playPauseButtonInfoState.value, isPlayButton = true)
        MediaButton(buttonInfo = rightInnerButtonInfoState.value)
        MediaButton(buttonInfo = rightOuterButtonInfoState.value)
    }
    // EXPORT_END_SNIPPET:  Full buttons
}

@Composable
fun PlayerControls(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween spreads the upper buttons, progress and lower buttons over the given height.
    // For radio items the progress section emits nothing, so only the two button groups are
    // spread.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // EXPORT_SNIPPET_START:  Full Controls
        PlayerControlUpperButtons(state)
        PlayerControlProgress(state)
        PlayerControlLowerButtons(state)
        // EXPORT_SNIPPET_END
    }
}

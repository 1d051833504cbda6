package org.valnoria.media.ux.mediaplayer

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ui.mediaplayer.MediaButton
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun PlayerControlProgress(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val formatProgress = state.formatProgress
    val progress by state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

    // No progress bar for radio
    val styleType = currentMediaItem?.playerStyleType
    // Radio items have no seek bar and no time labels, so this composable emits nothing for them.
    if (styleType == MediaLibraryPlayerStyleType.RADIO) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on the latest position, so every progress update replaces this state and overrides
        // any locally dragged value.
        val sliderPosition = remember(progress.position) { mutableFloatStateOf(progress.position) }
        val duration = remember(progress.duration) { mutableLongStateOf(progress.duration) }
        Slider(
            value = sliderPosition.floatValue,
            onValueChange = remember(sliderPosition, state) {
                { newPosition: Float ->
                    sliderPosition.floatValue = newPosition
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            onValueChangeFinished = remember(state, sliderPosition) {
                {
                    // Seeks to the slider value truncated to a whole Long, in the same units as
                    // the progress position.
                    state.onSeekToPressed(sliderPosition.floatValue.toLong())
                }
            },
            enabled = false,
            valueRange = 0f..progress.duration.toFloat(),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both labels come from the slider value, not the raw progress, so they follow a drag.
            // For example, a duration of 90000 and a position of 30000 show elapsed 30000 and
            // remaining 60000.
            Text(
                text = formatProgress.invoke(sliderPosition.floatValue.toLong(), false),
                style = MaterialTheme.typography.bodySmall,
            )
            // Remaining time
            Text(
                text = formatProgress.invoke(duration.longValue - sliderPosition.floatValue.toLong(), true),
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
    val activity = LocalContext.current.requireActivity()
    val windowSize = rememberWindowSize(activity)

    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation

        val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

        val styleType = currentMediaItem?.playerStyleType
        // Branch order matters: the landscape check must come before the plain non-compact check,
        // or large landscape windows would get the fixed 56dp spacing.
        val arrangement = if (styleType == MediaLibraryPlayerStyleType.RADIO) {
            Arrangement.Center
        } else if (windowSize != WindowSize.COMPACT && orientation == ORIENTATION_LANDSCAPE) {
            Arrangement.SpaceBetween
        } else if (windowSize != WindowSize.COMPACT) {
            Arrangement.spacedBy(56.dp)
        } else {
            Arrangement.SpaceBetween
        }

        val fullLeftOuterButtonInfo by state.fullLeftOuterButtonInfoFlow.collectAsStateWithLifecycle()
        val fullLeftInnerButtonInfo by state.fullLeftInnerButtonInfoFlow.collectAsStateWithLifecycle()
        val fullPlayPauseButtonInfo by state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
        val fullRightInnerButtonInfo by state.fullRightInnerButtonInfoFlow.collectAsStateWithLifecycle()
        val fullRightOuterButtonInfo by state.fullRightOuterButtonInfoFlow.collectAsStateWithLifecycle()

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The buttons always appear in this order: outer and inner on the left, play/pause,
            // then inner and outer on the right.
            MediaButton(fullLeftOuterButtonInfo)
            MediaButton(fullLeftInnerButtonInfo)
            MediaButton(fullPlayPauseButtonInfo, true)
            MediaButton(fullRightInnerButtonInfo)
            MediaButton(fullRightOuterButtonInfo)
        }
}

@Composable
fun PlayerControls(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    // For radio, the progress row emits nothing, so SpaceBetween places the upper and lower
    // buttons at the two ends.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerControlUpperButtons(state)

        PlayerControlProgress(state)

        PlayerControlLowerButtons(state)
    }
}

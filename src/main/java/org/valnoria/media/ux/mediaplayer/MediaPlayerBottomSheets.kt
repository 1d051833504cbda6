/*
 * Builds the contents of the player's sleep timer and playback speed sheets, plus a helper that
 * packs sheet content with its title into MediaLibraryBottomSheetUiData. Each sheet reads its
 * current value from a flow and renders one radio row per enum entry, and a tap passes that entry
 * to onSelect. The sheets hold no state of their own, so the checked radio moves only after the
 * caller's flow emits the new value.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType

/**
 * Wraps sheet content for [MediaLibraryBottomSheetUiData], which holds it as a composable lambda
 * instance.
 */
internal fun mediaLibraryBottomSheetUiData(titleResId: Int, content: @Composable () -> Unit) =
    MediaLibraryBottomSheetUiData(titleResId, composableLambdaInstance(titleResId, true, content) as ComposableLambdaImpl)

/**
 * The sleep timer choices, the stored one selected. Choosing one hands it to [onSelect].
 */
@Composable
internal fun SleepTimerSheetContent(
    sleepTimerTypeFlow: Flow<MediaLibrarySleepTimerType>,
    onSelect: (MediaLibrarySleepTimerType) -> Unit,
) {
    // A plain Flow has no current value, so the state starts at NONE until the first emission, and
    // NONE checks the OFF row.
    val selected by sleepTimerTypeFlow.collectAsStateWithLifecycle(MediaLibrarySleepTimerType.NONE)
    // Pads the bottom so the last row clears the system navigation bar.
    Column(modifier = Modifier.navigationBarsPadding()) {
        // NONE never gets a row of its own; when it is the stored value, the OFF row is checked
        // instead.
        MediaLibrarySleepTimerType.entries.filter { it != MediaLibrarySleepTimerType.NONE }.forEach { type ->
            val isSelected = type == selected || (type == MediaLibrarySleepTimerType.OFF && selected == MediaLibrarySleepTimerType.NONE)
            // The row click and the radio click both call onSelect with the same entry.
            ListItem(
                headlineContent = { Text(stringResource(type.stringResId)) },
                leadingContent = { RadioButton(selected = isSelected, onClick = { onSelect(type) }) },
                modifier = Modifier.clickable { onSelect(type) },
            )
        }
    }
}

/**
 * The playback speed choices, the current one selected. The custom entry shows the custom speed.
 */
@Composable
internal fun PlaybackSpeedSheetContent(
    speedTypeFlow: StateFlow<MediaLibraryAudioPlaybackSpeedType>,
    customSpeedFlow: StateFlow<Float>,
    onSelect: (MediaLibraryAudioPlaybackSpeedType) -> Unit,
) {
    // A StateFlow always carries a current value, so no initial value is passed here.
    val selected by speedTypeFlow.collectAsStateWithLifecycle()
    val customSpeed by customSpeedFlow.collectAsStateWithLifecycle()
    Column(modifier = Modifier.navigationBarsPadding()) {
        // Every entry is listed, SPEED_CUSTOM included, in declaration order.
        MediaLibraryAudioPlaybackSpeedType.entries.forEach { type ->
            val label = if (type == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
                // The custom label appends a space and the multiplication-factor string formatted
                // with customSpeed as text, for example 1.25f passed as "1.25".
                stringResource(type.stringResId) + " " + stringResource(R.string.speed_multiplication_factor, customSpeed.toString())
            } else {
                stringResource(type.stringResId)
            }
            // A row is checked when its entry equals the collected type.
            ListItem(
                headlineContent = { Text(label) },
                leadingContent = { RadioButton(selected = type == selected, onClick = { onSelect(type) }) },
                modifier = Modifier.clickable { onSelect(type) },
            )
        }
    }
}

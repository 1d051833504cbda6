/*
 * Draws a chooser list of audio voices and a modal bottom sheet that shows whatever a StateFlow of
 * sheet data holds. HandleMediaPlayerBottomSheet shows the sheet only while the flow holds a
 * non-null value. Dismissing the sheet only calls closeBottomSheet, so the sheet stays open until
 * the flow emits null. The voice chooser reports the data of the tapped item rather than the item
 * itself. Every row shares one settings callback.
 */
package org.valnoria.media.ui.compose.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.media.ux.mediaplayer.MediaLibraryBottomSheetUiData

@Composable
fun AudioVoiceTypeBottomSheetContent(
    audioVoiceItem: AudioVoiceItem,
    audioVoiceItems: List<AudioVoiceItem>,
    onAudioVoiceTypeSelected: (audioVoiceData: Any?) -> Unit,
    onTextToSpeechSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.navigationBarsPadding()) {
        // Selection uses data-class equality, so a row is marked when both its data and title
        // match audioVoiceItem; two equal entries would both show as selected.
        items(items = audioVoiceItems) { item ->
            BottomSheetTextToSpeechItem(
                text = item.title,
                selected = item == audioVoiceItem,
                onTextToSpeechItemClick = { onAudioVoiceTypeSelected(item.data) },
                onTextToSpeechSettingsClick = onTextToSpeechSettingsClick,
            )
        }
    }
}

/**
 * Tapping anywhere on the row or on its radio button fires the same item callback, while the
 * trailing button fires the separate settings callback.
 */
@Composable
internal fun BottomSheetTextToSpeechItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onTextToSpeechItemClick: () -> Unit,
    onTextToSpeechSettingsClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onTextToSpeechItemClick() })
            .padding(horizontal = 19.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(onClick = { onTextToSpeechItemClick() }, selected = selected)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )

        TextButton(
            onClick = onTextToSpeechSettingsClick,
            content = lambda1430713773,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleMediaPlayerBottomSheet(
    bottomSheetUiStateFlow: StateFlow<MediaLibraryBottomSheetUiData?>,
    modifier: Modifier = Modifier,
    closeBottomSheet: () -> Unit,
) {
    // Collection pauses when the lifecycle drops below started, so the sheet reacts to emissions
    // only while the screen is visible.
    val bottomSheetUiState by bottomSheetUiStateFlow.collectAsStateWithLifecycle()
    // Skipping the partial state makes the sheet open fully expanded instead of stopping at half
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (bottomSheetUiState != null) {
        ModalBottomSheet(
            onDismissRequest = { closeBottomSheet() },
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // The value is read again through let because Kotlin cannot smart-cast a delegated
            // property, and it may have turned null since the outer check.
            bottomSheetUiState?.let { data ->
                Text(
                    text = stringResource(data.bottomSheetTitleBarText),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
                // Renders the content composable carried by the sheet data below the title, inside
                // the sheet's column.
                data.bottomSheetContent.invoke(currentComposer, 0)
            }
        }
    }
}

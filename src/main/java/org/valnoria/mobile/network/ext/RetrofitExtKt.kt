/*
 * Composable building blocks for a bottom sheet and a home screen. They include radio-button rows
 * for choosing a playback speed, one of which adds minus and plus buttons to step a custom speed.
 * There is also a card that renders only once a selected unit is available, and a subtitle styled
 * by whether a week's item is selected. State arrives as plain parameters or as StateFlows
 * collected with lifecycle awareness. The speed rows report clicks and speed changes through
 * callbacks instead of changing state themselves.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.pdf.ListItemClickableIcon
import org.valnoria.pdf.HomeScreenCard
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * The radio button is selected only when factor equals currentSpeed, so a null currentSpeed leaves
 * this row unselected.
 */
@Composable
fun BottomSheetCustomSpeedItem(
    factor: MediaLibraryAudioPlaybackSpeedType,
    currentSpeed: MediaLibraryAudioPlaybackSpeedType?,
    customSpeed: StateFlow<Number>,
    modifier: Modifier = Modifier,
    onCustomSpeedSelected: (Float) -> Unit,
    onItemClicked: () -> Unit,
) {
    // Collected once so the displayed value and both step buttons read the same latest custom
    // speed; collection pauses while the lifecycle is below STARTED by default.
    val customSpeedState = customSpeed.collectAsStateWithLifecycle()

    val plusIcon = Icons.Outlined.Add
    val minusIcon = Icons.Outlined.Remove

    // Clicking anywhere on the row, like clicking the radio button, fires onItemClicked, while the
    // two step buttons use their own handlers.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClicked)
            .padding(horizontal = 19.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = factor == currentSpeed,
            onClick = onItemClicked,
        )
        // Weight 1f gives the label all width left over, pushing the step controls to the row's
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(factor.stringResId)
        )
        // Steps down by 0.1, so a current value of 1.0 sends 0.9f to onCustomSpeedSelected; no
        // range check is applied in this function.
        ListItemClickableIcon(
            vector = minusIcon,
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                .padding(4.dp),
            onClick = { onCustomSpeedSelected(customSpeedState.value.toFloat() - 0.1f) },
        )
        // Shows the current custom value formatted through the speed_multiplication_factor string
        // resource.
        Text(
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.small)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            text = stringResource(R.string.speed_multiplication_factor, customSpeedState.value.toFloat()),
        )
        // Steps up by 0.1, so a current value of 1.0 sends 1.1f to onCustomSpeedSelected.
        ListItemClickableIcon(
            vector = plusIcon,
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                .padding(4.dp),
            onClick = { onCustomSpeedSelected(customSpeedState.value.toFloat() + 0.1f) },
        )

    }
}

/**
 * Generic single-choice row where the caller decides selection, and the row and its radio button
 * report the same click.
 */
@Composable
fun BottomSheetItem(
    text: String,
    selected: Boolean,
    onItemClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClicked)
            .padding(horizontal = 19.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onItemClicked,
        )
        Text(
            modifier = Modifier.weight(1f),
            text = text,
        )
    }
}

/**
 * Nothing is emitted while selectedUnitInfoFlow holds null, so the card appears only once a unit
 * is selected.
 */
@Composable
fun CallingsCard(
    state: CallingsCardUiState,
) {
    // The window size comes from the hosting activity and is handed to CallingSection together
    // with the state.
    val windowSize = LocalContext.current.requireActivity().rememberWindowSize()

    val selectedUnitInfo = state.selectedUnitInfoFlow.collectAsStateWithLifecycle().value
    if (selectedUnitInfo != null) {
        // The test tag lets UI tests find the card.
        HomeScreenCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("CALLINGS_CARD"),
            content = {
                CallingSection(
                    windowSize = windowSize,
                    state = state,
                    unitInfo = selectedUnitInfo,
                )
            },
        )
    }
}

/**
 * Selected weeks get plain body text, while unselected weeks get error-coloured text led by a
 * close icon.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
    shouldBeSelected: Boolean,
    dateString: String,
) {
    // Both string resources take dateString as their format argument.
    val text = if (shouldBeSelected) stringResource(id = R.string.unit_program_items_selected_for_week, dateString)
    else stringResource(id = R.string.unit_program_items_not_selected_for_week, dateString)
    if (!shouldBeSelected) {
        val ss = buildAnnotatedString {
            // Reserves a slot keyed "inlineContent" that the map below fills with the icon; the
            // key must match in both places or no icon is drawn.
            appendInlineContent("inlineContent", "\ufffd")
            append(" ")
            append(text)
        }
        // The placeholder is sized to the bodyMedium font size in both dimensions, so the icon
        // scales with the text.
        Text(
            text = ss, inlineContent = mapOf(
                "inlineContent" to InlineTextContent(
                    placeholder = Placeholder(
                        width = MaterialTheme.typography.bodyMedium.fontSize,
                        height = MaterialTheme.typography.bodyMedium.fontSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    ),
                    children = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error,
                        )
                    }
                )
            ), color = MaterialTheme.colorScheme.error
        )
    } else {
        // Normal weight overrides whatever weight bodyMedium carries.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

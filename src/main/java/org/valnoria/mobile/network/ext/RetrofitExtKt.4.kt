/*
 * Compose pieces for a home-screen card: a subtitle that marks a selection count below three with
 * an error-colored inline info icon, a padded header on a Surface, a dropdown that hosts feedback
 * content, and a medium card assembled from CallingsCardUiState. MediumCard collects five state
 * flows from that UI state with collectAsStateWithLifecycle, so collection follows the lifecycle.
 * It shows up to three list items, one for each selection value that is currently non-null. Each
 * item's click passes its own index, 0, 1 or 2, to callingsCardAction.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.mobile.about.ux.feedback.FeedbackScreenContent

@Composable
fun HymnsSubtitleGenerator(selectedCount: Int, selectedItemsText: String) {
    // Fewer than 3 selected items are reported as not yet selected for the week
    val message = when (selectedCount) {
        // Both strings take selectedItemsText as their format argument; for example, a count of 2
        // picks the not-selected wording and a count of 3 picks the selected wording.
        0, 1, 2 -> stringResource(R.string.unit_program_items_not_selected_for_week, selectedItemsText)
        else -> stringResource(R.string.unit_program_items_selected_for_week, selectedItemsText)
    }

    // This threshold matches the 0, 1 and 2 branch above, so the icon only appears alongside the
    // not-selected wording for those counts.
    if (selectedCount < 3) {
        // The placeholder is a square the size of the body font, so the icon scales with the text;
        // if the font size is 14.sp, the box is 14.sp by 14.sp.
        val textSize = MaterialTheme.typography.bodyMedium.fontSize
        // The key "inlineContent" must equal the id given to appendInlineContent below, or the
        // placeholder will have no icon drawn in it.
        val inlineContent = mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(
                    width = textSize,
                    height = textSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // The icon is drawn inside the placeholder box, and its constraints come from the
                // placeholder size set above.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "Needs at least 3 hymns selected",
                    modifier = Modifier
                        .wrapContentSize()
                        .layout { measurable, constraints ->
                            val icon = measurable.measure(constraints)
                            // The layout reports the icon's own measured size and places it at the
                            // top-left corner, so the icon is not offset inside the slot.
                            layout(icon.width, icon.height) {
                                icon.placeRelative(0, 0)
                            }
                        }
                )
            }
        )

        Text(
            text = buildAnnotatedString {
                // The alternateText is displayed in place of the icon when the id is missing from
                // the inlineContent map.
                appendInlineContent(
                    id = "inlineContent",
                    alternateText = "\uFFFD"
                )
                // This space separates the icon from the message text that follows it.
                append(" ")
                append(message)
            },
            color = MaterialTheme.colorScheme.error,
            inlineContent = inlineContent,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal
            )
        )
    } else {
        // When the count is three or more, plain text is shown in the onSurfaceVariant color, with
        // no icon and no inline content map.
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@Composable
fun ListItemTextHeader(
    text: String,
    modifier: Modifier = Modifier,
    headerTextColor: Color = MaterialTheme.colorScheme.primary,
    headerTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
    headerPadding: PaddingValues = PaddingValues(start = 16.dp, top = 16.dp),
) {
    // The caller's modifier goes on the Surface, while headerPadding goes on the Text, so the
    // padding falls inside the surface's background.
    Surface(
        modifier = modifier
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(headerPadding),
            color = headerTextColor,
            style = headerTextStyle
        )
    }
}

@Composable
fun LongPressDropdownMenu(
    expanded: Boolean,
    showReportIssue: Boolean,
    onDismiss: () -> Unit,
    onGiveFeedback: () -> Unit,
    onReportIssue: () -> Unit
) {
    // The menu is shown only while expanded is true, and a dismiss request goes to onDismiss.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
    ) {
        // Arguments are positional; onDismiss is also handed to the content, so the content can
        // close the menu itself.
        FeedbackScreenContent(onDismiss, onGiveFeedback, onReportIssue, showReportIssue)
    }
}

@Composable
fun MediumCard(
    appCardUiState: CallingsCardUiState,
    unitInfo: UnitInfo,
) {
    // Each of these delegated values recomposes the card when its flow emits a new value.
    val generalConferenceInfo by appCardUiState.generalConferenceInfoFlow.collectAsStateWithLifecycle()
    val sacramentMeetingHymnsSelectionInfo by appCardUiState.sacramentMeetingHymnsSelectionInfoFlow.collectAsStateWithLifecycle()
    val eldersQuorumSelectionData by appCardUiState.eldersQuorumSelectionInfoDataFlow.collectAsStateWithLifecycle()
    val reliefSocietySelectionData by appCardUiState.reliefSocietySelectionInfoDataFlow.collectAsStateWithLifecycle()
    val callingsCardOverflowMenuItems by appCardUiState.callingsCardOverflowMenuItemsFlow.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle string is formatted with unitInfo.name.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.callings_card_title),
            modifier = Modifier.padding(16.dp),
            subtitle = stringResource(R.string.callings_card_subtitle, unitInfo.name),
            overflowMenuItems = callingsCardOverflowMenuItems
        )

        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each item below renders only when its collected value is non-null, so the card can
            // show anywhere from zero to three items.
            if (sacramentMeetingHymnsSelectionInfo != null) {
                MediumMusicSelectionListItem(
                    title = stringResource(R.string.select_sacrament_meeting_hymns),
                    subtitleGenerator = { mediumCardMusicContent(sacramentMeetingHymnsSelectionInfo, 0) },
                    onClick = remember(appCardUiState, unitInfo) {
                        {
                            // Because remember is keyed on appCardUiState and unitInfo, the click
                            // lambda is kept across recompositions and rebuilt only when one of
                            // those changes.
                            callingsCardAction(appCardUiState, unitInfo, 0)
                        }
                    }
                )
            }
            if (eldersQuorumSelectionData != null) {
                // Both lesson items take their image from generalConferenceInfo; while that value
                // is null, the image arguments are null.
                MediumSelectionListItem(
                    imageAssetId = generalConferenceInfo?.imageAssetId,
                    imageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_elders_quorum_lessons),
                    subtitleGenerator = { mediumCardLessonsContent(eldersQuorumSelectionData, 0) },
                    onClick = remember(appCardUiState, unitInfo) {
                        {
                            // Index 1 is passed for this item, while its subtitle builder receives
                            // 0.
                            callingsCardAction(appCardUiState, unitInfo, 1)
                        }
                    }
                )
            }
            if (reliefSocietySelectionData != null) {
                MediumSelectionListItem(
                    imageAssetId = generalConferenceInfo?.imageAssetId,
                    imageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_relief_society_lessons),
                    subtitleGenerator = { mediumCardLessonsContent(reliefSocietySelectionData, 3) },
                    onClick = remember(appCardUiState, unitInfo) {
                        {
                            // This item passes 3 to mediumCardLessonsContent and 2 to
                            // callingsCardAction.
                            callingsCardAction(appCardUiState, unitInfo, 2)
                        }
                    }
                )
            }
        }
    }
}

/*
 * Draws the home-screen card for one selected unit, with up to three tappable rows: sacrament
 * meeting hymns, elders quorum lesson talks and relief society lesson talks. CallingsCard reads
 * the unit from CallingsCardUiState and, based on the window size, hands off to a compact layout
 * or a wider layout. Both layouts collect the same five state flows and show a row only while its
 * flow holds non-null data. Every click calls back into the UI state with the unit number, and
 * lesson clicks also pass the sub-organization type. The two subtitle generators show either a
 * neutral status line or an error-colored warning that starts with an inline icon.
 */
package org.valnoria.ldssa.ux.home.cards.callings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ui.compose.HymnBoard
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.compose.material3.listitem.transparentContainerColors
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Entry point for the card; it emits nothing at all, not even the card frame, until a unit is
 * selected.
 */
@Composable
fun CallingsCard(
    callingsCardUiState: CallingsCardUiState,
) {
    // The window size comes from the activity behind the current composition context, so this
    // composable expects to run inside an activity.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // The cast lets collectAsStateWithLifecycle use the StateFlow's current value as its starting
    // state; the flow must really be a StateFlow or the cast throws at runtime.
    val unitInfo by (callingsCardUiState.selectedUnitInfoFlow as StateFlow<UnitInfo?>).collectAsStateWithLifecycle()

    // A null unit skips the whole card, so the two layouts below can take a non-null UnitInfo.
    unitInfo?.let { info ->
        HomeScreenCard(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("CALLINGS_CARD")
        ) {
            // Only COMPACT gets the ListItem-based rows; every other size uses the wider Row-based
            // layout with larger art and titleLarge titles.
            when (windowSize) {
                WindowSize.COMPACT -> CompactCard(callingsCardUiState, info)
                else -> MediumCard(callingsCardUiState, info)
            }
        }
    }
}

/**
 * Compact layout; its structure, flows and callbacks match MediumCard, and only the row
 * composables differ.
 */
@Composable
internal fun CompactCard(
    callingsCardUiState: CallingsCardUiState,
    unitInfo: UnitInfo,
) {
    // Each flow is collected on its own, so each row appears or disappears on its own; a null
    // conference info only blanks the cover art and leaves the lesson rows visible.
    val generalConferenceInfo by (callingsCardUiState.generalConferenceInfoFlow as StateFlow<GeneralConferenceInfo?>).collectAsStateWithLifecycle()
    val musicSelectionData by (callingsCardUiState.sacramentMeetingHymnsSelectionInfoFlow as StateFlow<HymnSelectionInfoData?>).collectAsStateWithLifecycle()
    val eldersQuorumLessonSelectionData by (callingsCardUiState.eldersQuorumSelectionInfoDataFlow as StateFlow<EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData?>).collectAsStateWithLifecycle()
    val reliefSocietyLessonSelectionData by (callingsCardUiState.reliefSocietySelectionInfoDataFlow as StateFlow<EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData?>).collectAsStateWithLifecycle()
    val overflowMenuItems by (callingsCardUiState.callingsCardOverflowMenuItemsFlow as StateFlow<List<MenuItem>?>).collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Card header; the subtitle string is formatted with the selected unit's name.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.callings_card_title),
            modifier = Modifier.padding(16.dp),
            subtitle = stringResource(R.string.callings_card_subtitle, unitInfo.name),
            overflowMenuItems = overflowMenuItems
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = 8.dp),
        ) {
            // The hymn row shows only while hymn selection data exists; its click passes just the
            // unit number.
            musicSelectionData?.let { data ->
                CompactMusicSelectionListItem(
                    title = stringResource(R.string.select_sacrament_meeting_hymns),
                    subtitle = { HymnsSubtitleGenerator(data.coreHymnsSelected, data.dateString) },
                    onClick = { callingsCardUiState.onSelectHymnsClick(unitInfo.unitNumber) },
                )
            }
            // The elders quorum row and the relief society row share the general conference cover
            // art and the subtitle logic, and differ in title and the UpsSubOrgType they pass.
            eldersQuorumLessonSelectionData?.let { data ->
                CompactSelectionListItem(
                    coverImageAssetId = generalConferenceInfo?.imageAssetId,
                    coverImageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_elders_quorum_lessons),
                    subtitle = {
                        EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
                            lessonsSelected = data.lessonsSelected,
                            dateString = data.dateString,
                        )
                    },
                    onClick = {
                        callingsCardUiState.onSelectLessonClick(
                            unitInfo.unitNumber,
                            UpsSubOrgType.ELDERS_QUORUM
                        )
                    },
                )
            }
            // Same as the elders quorum row, but the click sends UpsSubOrgType.RELIEF_SOCIETY.
            reliefSocietyLessonSelectionData?.let { data ->
                CompactSelectionListItem(
                    coverImageAssetId = generalConferenceInfo?.imageAssetId,
                    coverImageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_relief_society_lessons),
                    subtitle = {
                        EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
                            lessonsSelected = data.lessonsSelected,
                            dateString = data.dateString,
                        )
                    },
                    onClick = {
                        callingsCardUiState.onSelectLessonClick(
                            unitInfo.unitNumber,
                            UpsSubOrgType.RELIEF_SOCIETY
                        )
                    },
                )
            }
        }
    }
}

/**
 * Lesson subtitle: a true flag gives neutral onSurfaceVariant text, and false gives an
 * error-colored warning with an icon; both use dateString to name the week.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
    lessonsSelected: Boolean,
    dateString: String,
) {
    when (lessonsSelected) {
        // Lessons are chosen for the week, so the subtitle uses the neutral color with no icon.
        true ->
            Text(
                text = stringResource(R.string.unit_program_items_selected_for_week, dateString),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            )
        else -> {
            // Not chosen yet, so the same date is placed in the "not selected" resource string.
            val warningString =
                stringResource(R.string.unit_program_items_not_selected_for_week, dateString)
            // Warning text is prefixed with an inline placeholder sized to the body font
            Text(
                text = buildAnnotatedString {
                    // The placeholder holds a square slot one bodyMedium font size wide and tall
                    // for the icon; the alternate text is used wherever the inline content cannot
                    // be drawn.
                    appendInlineContent(
                        id = INLINE_CONTENT_TAG,
                        alternateText = INLINE_CONTENT_SYMBOL
                    )
                    // The space keeps the icon from touching the first word of the warning.
                    append(" ")
                    append(warningString)
                },
                color = MaterialTheme.colorScheme.error,
                inlineContent = mapOf(
                    Pair(
                        INLINE_CONTENT_TAG,
                        InlineTextContent(
                            placeholder = Placeholder(
                                width = MaterialTheme.typography.bodyMedium.fontSize,
                                height = MaterialTheme.typography.bodyMedium.fontSize,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                            )
                        ) {
                            // The lambda gets the alternate text as its argument and passes it on
                            // to the icon composable.
                            ErrorIconContent(it)
                        }
                    )
                )
            )
        }
    }
}

/**
 * Wider layout; it keeps CompactCard's flows, visibility rules and callbacks and swaps in the
 * Row-based items below.
 */
@Composable
internal fun MediumCard(
    callingsCardUiState: CallingsCardUiState,
    unitInfo: UnitInfo,
) {
    // The same five flows are collected again here, because only one of the two layouts is in
    // composition at a time.
    val generalConferenceInfo by (callingsCardUiState.generalConferenceInfoFlow as StateFlow<GeneralConferenceInfo?>).collectAsStateWithLifecycle()
    val musicSelectionData by (callingsCardUiState.sacramentMeetingHymnsSelectionInfoFlow as StateFlow<HymnSelectionInfoData?>).collectAsStateWithLifecycle()
    val eldersQuorumLessonSelectionData by (callingsCardUiState.eldersQuorumSelectionInfoDataFlow as StateFlow<EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData?>).collectAsStateWithLifecycle()
    val reliefSocietyLessonSelectionData by (callingsCardUiState.reliefSocietySelectionInfoDataFlow as StateFlow<EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData?>).collectAsStateWithLifecycle()
    val overflowMenuItems by (callingsCardUiState.callingsCardOverflowMenuItemsFlow as StateFlow<List<MenuItem>?>).collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.callings_card_title),
            modifier = Modifier.padding(16.dp),
            subtitle = stringResource(R.string.callings_card_subtitle, unitInfo.name),
            overflowMenuItems = overflowMenuItems
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = 8.dp),
        ) {
            // The hymn row shows only while its data is non-null; the click passes the unit
            // number.
            musicSelectionData?.let { data ->
                MediumMusicSelectionListItem(
                    title = stringResource(R.string.select_sacrament_meeting_hymns),
                    subtitle = { HymnsSubtitleGenerator(data.coreHymnsSelected, data.dateString) },
                    onClick = { callingsCardUiState.onSelectHymnsClick(unitInfo.unitNumber) },
                )
            }
            // The elders quorum row uses the shared conference cover art; a null conference info
            // gives null image arguments.
            eldersQuorumLessonSelectionData?.let { data ->
                MediumSelectionListItem(
                    coverImageAssetId = generalConferenceInfo?.imageAssetId,
                    coverImageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_elders_quorum_lessons),
                    subtitle = {
                        EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
                            lessonsSelected = data.lessonsSelected,
                            dateString = data.dateString,
                        )
                    },
                    onClick = {
                        callingsCardUiState.onSelectLessonClick(
                            unitInfo.unitNumber,
                            UpsSubOrgType.ELDERS_QUORUM
                        )
                    },
                )
            }
            // Identical to the elders quorum row apart from its title and the RELIEF_SOCIETY
            // sub-organization type.
            reliefSocietyLessonSelectionData?.let { data ->
                MediumSelectionListItem(
                    coverImageAssetId = generalConferenceInfo?.imageAssetId,
                    coverImageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_relief_society_lessons),
                    subtitle = {
                        EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
                            lessonsSelected = data.lessonsSelected,
                            dateString = data.dateString,
                        )
                    },
                    onClick = {
                        callingsCardUiState.onSelectLessonClick(
                            unitInfo.unitNumber,
                            UpsSubOrgType.RELIEF_SOCIETY
                        )
                    },
                )
            }
        }
    }
}

/**
 * Compact lesson row built on Material 3 ListItem, with 42dp cover art in the leading slot and the
 * caller's composable as the supporting text.
 */
@Composable
internal fun CompactSelectionListItem(
    coverImageAssetId: ImageAssetId?,
    coverImageRenditions: ImageRenditions?,
    title: String,
    subtitle: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The whole ListItem is clickable; the cover art gets an empty content description, and the
    // transparent colors let the card background show through.
    ListItem(
        headlineContent = { Text(title) },
        modifier =
            Modifier
                .clickable(onClick = onClick),
        supportingContent = subtitle,
        leadingContent = {
            CoverArtImage(coverImageAssetId, coverImageRenditions, "", 42.dp)
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
}

/**
 * Wide lesson row built by hand as a Row, so it can use 62dp art with small-shape corners and a
 * titleLarge heading.
 */
@Composable
internal fun MediumSelectionListItem(
    coverImageAssetId: ImageAssetId?,
    coverImageRenditions: ImageRenditions?,
    title: String,
    subtitle: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the touch and ripple area covers the padded edges
    // and the full width, not just the content.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Cover art is 62dp with the theme's small shape; the empty string is passed as its
        // description.
        CoverArtImage(coverImageAssetId, coverImageRenditions, "", 62.dp, shape = MaterialTheme.shapes.small)
        // weight(1f) gives the text column the width left after the art, so long titles wrap
        // instead of pushing the row wider; the 8dp start padding adds to the 8dp spacedBy gap.
        Column(modifier = Modifier.padding(start = 8.dp).weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Wide rows use titleLarge for the heading, while compact rows keep ListItem's default
            // headline style.
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            subtitle()
        }
    }
}

/**
 * Compact hymn row, the same as CompactSelectionListItem but with a hymn board in place of cover
 * art.
 */
@Composable
internal fun CompactMusicSelectionListItem(
    title: String,
    subtitle: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The modifier width and the width argument are both 42dp, so the board matches the compact
    // cover art size.
    val hymnBoardModifier = Modifier.width(42.dp)
    // The whole item is clickable, with a transparent container like the lesson rows.
    ListItem(
        headlineContent = { Text(title) },
        modifier =
            Modifier
                .clickable(onClick = onClick),
        supportingContent = subtitle,
        leadingContent = {
            HymnBoard(
                hymnData = listOf(),
                modifier = hymnBoardModifier,
                width = 42.dp,
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
}

/**
 * Wide hymn row, the counterpart of MediumSelectionListItem with a 62dp hymn board as the leading
 * visual.
 */
@Composable
internal fun MediumMusicSelectionListItem(
    title: String,
    subtitle: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The board gets an empty hymn list, so it never shows specific hymns for the week.
        HymnBoard(
            hymnData = listOf(),
            modifier = Modifier.width(62.dp),
            width = 62.dp,
        )
        // The text column takes the remaining width and sits 16dp from the board: 8dp of spacedBy
        // plus 8dp of padding.
        Column(modifier = Modifier.padding(start = 8.dp).weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            subtitle()
        }
    }
}

/**
 * Hymn subtitle driven by a count and not a flag: under 3 core hymns gives the warning, and 3 or
 * more gives the neutral line.
 */
@Composable
fun HymnsSubtitleGenerator(
    coreHymnsSelected: Int,
    dateString: String,
) {
    // The count picks the resource string: 0, 1 or 2 map to "not selected" and 3 maps to
    // "selected"; for example, 2 gives the warning text and 4 falls to else and gives "selected".
    val warningString =
        when (coreHymnsSelected) {
            0 ->
                stringResource(R.string.unit_program_items_not_selected_for_week, dateString)
            1 ->
                stringResource(R.string.unit_program_items_not_selected_for_week, dateString)
            2 ->
                stringResource(R.string.unit_program_items_not_selected_for_week, dateString)
            3 ->
                stringResource(R.string.unit_program_items_selected_for_week, dateString)
            else ->
                stringResource(R.string.unit_program_items_selected_for_week, dateString)
        }

    when {
        // The same threshold sets the styling; for example, a count of 1 draws error-colored text
        // led by the inline icon, styled like the lesson warning but with an explicit bodyMedium
        // style.
        coreHymnsSelected < 3 -> Text(
            text = buildAnnotatedString {
                appendInlineContent(
                    id = INLINE_CONTENT_TAG,
                    alternateText = INLINE_CONTENT_SYMBOL
                )
                // Separates the icon from the warning text.
                append(" ")
                append(warningString)
            },
            color = MaterialTheme.colorScheme.error,
            inlineContent = mapOf(
                Pair(
                    INLINE_CONTENT_TAG,
                    InlineTextContent(
                        placeholder = Placeholder(
                            width = MaterialTheme.typography.bodyMedium.fontSize,
                            height = MaterialTheme.typography.bodyMedium.fontSize,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        )
                    ) {
                        // The icon composable receives the placeholder's alternate text.
                        ErrorIconContent(it)
                    }
                )
            ),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
        )

        else -> {
            // At 3 or more the text is neutral, with no icon and no inline content map.
            Text(
                text = warningString,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            )
        }
    }
}

/**
 * This id must match the inlineContent map key in both subtitle generators, or the placeholder
 * stays empty.
 */
private const val INLINE_CONTENT_TAG = "inlineContent"
/**
 * Alternate text for the inline icon slot in both warning subtitles.
 */
private const val INLINE_CONTENT_SYMBOL = "\uFFFD"

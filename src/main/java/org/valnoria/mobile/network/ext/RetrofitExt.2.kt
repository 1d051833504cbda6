/*
 * Builds compact Compose screens: a callings card listing hymn and lesson-talk selection items,
 * and a lazily scrolled conference subdirectory list. CompactCard reads several StateFlows from
 * its UI state and shows a list item for each selection whose data is present. Taps go back to the
 * UI state's click handlers, which receive the unit's info. The two list-item composables share
 * one pattern: a remembered click wrapper on a transparent ListItem with a title headline and
 * caller-supplied supporting content.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryUiState
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.transparentContainerColors
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * Renders a title row with the unit name as subtitle, then up to three selection items. An item is
 * skipped while its flow value is null, so with all three null only the title row and overflow
 * menu appear.
 */
@Composable
fun CompactCard(
    uiState: CallingsCardUiState,
    unitInfo: UnitInfo,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below its active state. Any change to a value recomposes this card.
    val generalConferenceInfo by uiState.generalConferenceInfoFlow.collectAsStateWithLifecycle()
    val sacramentMeetingHymnsSelectionInfoData by uiState.sacramentMeetingHymnsSelectionInfoFlow.collectAsStateWithLifecycle()
    val eldersQuorumLessonTopicsSelectionInfoData by uiState.eldersQuorumSelectionInfoDataFlow.collectAsStateWithLifecycle()
    val reliefSocietyLessonTopicsSelectionInfoData by uiState.reliefSocietySelectionInfoDataFlow.collectAsStateWithLifecycle()
    val overflowMenuItems by uiState.callingsCardOverflowMenuItemsFlow.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.callings_card_title),
            modifier = Modifier.padding(16.dp),
            subtitle = stringResource(R.string.callings_card_subtitle, unitInfo.name),
            overflowMenuItems = overflowMenuItems,
        )

        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The delegated state value is copied into a local so the null check smart-casts it.
            // The content lambda then captures that non-null snapshot rather than re-reading the
            // delegate.
            val sacramentMeetingHymnsSelectionInfoData2 = sacramentMeetingHymnsSelectionInfoData
            if (sacramentMeetingHymnsSelectionInfoData2 != null) {
                CompactMusicSelectionListItem(
                    title = stringResource(R.string.select_sacrament_meeting_hymns),
                    content = { mediumCardHymnContent(sacramentMeetingHymnsSelectionInfoData2, 1) },
                    onClick = { uiState.onSelectSacramentMeetingHymnClick(unitInfo) }
                )
            }

            val eldersQuorumLessonTopicsSelectionInfoData2 = eldersQuorumLessonTopicsSelectionInfoData
            if (eldersQuorumLessonTopicsSelectionInfoData2 != null) {
                // Both lesson items take their leading image from generalConferenceInfo. While
                // that value is null, they still render but receive null image arguments.
                CompactSelectionListItem(
                    imageAssetId = generalConferenceInfo?.imageAssetId,
                    imageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_elders_quorum_lessons),
                    content = { mediumCardLessonContent(eldersQuorumLessonTopicsSelectionInfoData2, 1) },
                    onClick = { uiState.onSelectEldersQuorumTalkClick(unitInfo) },
                )
            }

            val reliefSocietyLessonTopicsSelectionInfoData2 = reliefSocietyLessonTopicsSelectionInfoData
            if (reliefSocietyLessonTopicsSelectionInfoData2 != null) {
                CompactSelectionListItem(
                    imageAssetId = generalConferenceInfo?.imageAssetId,
                    imageRenditions = generalConferenceInfo?.imageRenditions,
                    title = stringResource(R.string.select_talks_for_relief_society_lessons),
                    content = { mediumCardLessonContent(reliefSocietyLessonTopicsSelectionInfoData2, 2) },
                    onClick = { uiState.onSelectReliefSocietyTalkClick(unitInfo) },
                )
            }
        }
    }
}

/**
 * Shows a music selection row whose leading content is a fixed-width arrow icon. The supplied
 * content composable fills the supporting slot.
 */
@Composable
fun CompactMusicSelectionListItem(
    title: String,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // The fixed width applies to the leading content only; the click covers the whole item
    val modifier = Modifier.width(42.dp)
    // The wrapper stays the same across recompositions until a different onClick instance arrives.
    // Then remember runs again and builds a new wrapper, so the click modifier always calls the
    // latest handler.
    val onClickState = remember(onClick) { { onClick() } }
    val onClickState2 = onClickState
    val clickableModifier = Modifier.clickable(onClick = onClickState2)

    ListItem(
        modifier = clickableModifier,
        colors = ListItemDefaults.transparentContainerColors(),
        headlineContent = { contentDirectoryTitle(title) },
        supportingContent = content,
        leadingContent = { BaseSignInLeading(ArrowRight, modifier) },
    )
}

/**
 * Works like the music item, except the leading slot shows an image chosen from the asset id and
 * renditions. Both may be null, and they are passed through unchanged.
 */
@Composable
fun CompactSelectionListItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    title: String,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // The remembered wrapper is keyed on onClick, so a new handler instance replaces it on the
    // next composition.
    val onClickState = remember(onClick) { { onClick() } }
    val onClickState3 = onClickState
    val modifier3 = Modifier.clickable(onClick = onClickState3)

    ListItem(
        modifier = modifier3,
        colors = ListItemDefaults.transparentContainerColors(),
        headlineContent = { contentDirectoryTitle(title) },
        supportingContent = content,
        leadingContent = {
            CompactSelectionListItemLeading(
                assetId = imageAssetId,
                rendition = imageRenditions
            )
        },
    )
}

/**
 * Fills the available space with a lazy list of the subdirectory items currently held by the UI
 * state.
 */
@Composable
fun ConferenceSubdirectoryContent(
    uiState: ConferenceSubdirectoryUiState
) {
    val subdirectoryItemList by uiState.subdirectoryItemListFlow.collectAsStateWithLifecycle()
    // The list state is remembered, so scroll position survives recomposition when the item list
    // is updated from the flow.
    val listState = rememberLazyListState()
    LazyColumn(
        Modifier.fillMaxSize(),
        listState,
    ) {
        // Item emission is delegated to a LazyListScope builder, which receives the whole list and
        // the UI state.
        ConferenceSubdirectoryItems(subdirectoryItemList, uiState)
    }
}

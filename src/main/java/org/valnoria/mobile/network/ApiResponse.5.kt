/*
 * Jetpack Compose screens and a card for a study plan detail view, a reading history list and an
 * elders quorum lesson. Each screen reads `uiState` from a Hilt view model. It wraps its content
 * in `MainAppScaffoldWithNavBar`, then hands the same state's dialog flow and the view model to
 * the shared dialog and navigation handlers. History content collects a flow of dated groups and
 * shows either an empty state or one lazy section per group. `MediumCard` collects its own flows
 * and picks one of three layouts from how many lesson subitems the data holds.
 */
package org.valnoria.mobile.network

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.userdata.history.History
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.ldssa.ux.locations.history.HistoryUiState
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsViewModel
import org.valnoria.mobile.ext.HandleNavigation

/**
 * The back action pops the back stack. The scaffold title is an empty string, so only the content
 * identifies the plan.
 */
@Composable
fun FeaturedStudyPlanDetailsScreen(
    navController: NavHostController,
    viewModel: FeaturedStudyPlanDetailsViewModel = hiltViewModel(),
) {
    // This one `uiState` object feeds both the content and the dialog handler, so dialogs reflect
    // the same state the content shows.
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = "",
        onNavigationClick = { navController.popBackStack() },
        hideNavigation = true,
    ) {
        FeaturedStudyPlanDetailsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)

    // Navigation events are handled in the screen body, outside the scaffold's content lambda, so
    // they are wired up whether or not the content composes anything.
    HandleNavigation(viewModel, navController)
}

/**
 * Renders one history entry. The title is the headline, and the subtitle combines a formatted
 * last-interaction time with the location text. A small icon is loaded through Coil from
 * `htmlIconUriString`, using `MediaSize.SMALL` as both the decode size and the on-screen size. A
 * tap anywhere on the row calls `onClick`.
 */
@Composable
fun HistoryListItem(
    history: History,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Text(history.title)
        },
        modifier = Modifier.clickable {
            onClick()
        },
        supportingContent = {
            val context = LocalContext.current
            val readLocalized = remember(context, history.lastInteractedInstant) {
                // Below API 26 no timestamp is formatted, so the subtitle receives an empty string
                // in its place. The result is remembered per context and interaction time.
                if (Build.VERSION.SDK_INT >= 26) {
                    // `lastInteractedInstant` may be null. In that case the safe call yields null
                    // even on API 26 and above, and the subtitle gets an empty time slot just as
                    // on older devices.
                    history.lastInteractedInstant?.asLocalDateTimeReadLocalized()
                } else {
                    null
                }
            }
            Text(
                text = stringResource(
                    id = R.string.subtitle_history_entry,
                    readLocalized ?: "",
                    history.locationInfo.asLocationAndParagraph()
                ),
            )
        },
        leadingContent = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(history.htmlIconUriString)
                    .size(MediaSize.SMALL.asCoilSize())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(MediaSize.SMALL.size, MediaSize.SMALL.size),
            )
        },
    )
}

/**
 * `showHistoryIcon` toggles the navigation icon. `showClearAllButton` decides whether the actions
 * slot gets `ClearAllHistoryButton` or null.
 */
@Composable
fun HistoryScreen(
    controller: NavHostController,
    showHistoryIcon: Boolean = true,
    showClearAllButton: Boolean = true,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    // The context is read here during composition because the click lambda below is not composable
    // and cannot read `LocalContext` itself.
    val context = LocalContext.current

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.history),
        navigationIconVisible = showHistoryIcon,
        onNavigationClick = {
            controller.goBackIgnoringFilter(context)
        },
        hideNavigation = true,
        actions = if (showClearAllButton) {
            { ClearAllHistoryButton(uiState) }
        } else {
            null
        },
    ) {
        HistoryScreenContent(uiState)
    }

    HandleNavigation(viewModel, controller)

    HandleDialogUiState(uiState.dialogUiStateFlow)
}

@Composable
fun HistoryScreenContent(
    uiState: HistoryUiState,
) {
    // The list is collected with lifecycle awareness, so updates reach the screen only while the
    // lifecycle is at least STARTED, and each new list recomposes the content.
    val historyList by uiState.historyListFlow.collectAsStateWithLifecycle()

    if (historyList.isEmpty()) {
        EmptyState(
            heading = stringResource(R.string.no_history),
            vectorIcon = Icons.Default.History,
            body = stringResource(R.string.no_history_description),
        )
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each entry is destructured into a label resource id and its group. Every group
            // becomes one lazy section, and all items route clicks to `uiState.onHistoryClick`
            // through the function reference.
            historyList.forEach { (labelResId, historyByDate) ->
                historySection(
                    labelResId = labelResId,
                    list = historyByDate.list,
                    onClick = uiState::onHistoryClick,
                )
            }
        }
    }
}

@Composable
fun MediumCard(
    state: EldersQuorumLessonTopicCardUiState,
    data: EldersQuorumReliefSocietyLessonData,
) {
    // Both flows are collected here so that menu or conference info changes recompose the card.
    val overflowMenuItems by state.overflowMenuItemsFlow.collectAsStateWithLifecycle()
    val generalConferenceInfo by state.generalConferenceInfoFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle string is formatted with the unit name and the abbreviated upcoming date,
        // in that order.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.elders_quorum_lesson),
            modifier = Modifier.padding(16.dp),
            subtitle = stringResource(
                id = R.string.sacrament_meeting_card_subtitle,
                data.unitInfo.name,
                data.upcomingDateStringAbbreviated,
            ),
            editButtonDataFlow = state.editButtonDataFlow,
            overflowMenuItems = overflowMenuItems,
        )

        // Layout is chosen by subitem count: 0 gives the empty state with conference info, 2 or
        // more give the multiple-lessons row, and exactly 1 falls to the last branch.
        if (data.unitProgramSubitems.isEmpty()) {
            MediumEmptyState(generalConferenceInfo, state.onViewAllConferenceTalksClick)
        } else if (data.unitProgramSubitems.size > 1) {
            MediumMultipleLessonsRow(data, state.onLessonClick)
        } else {
            // This branch runs only for a one-element list, so `forEach` emits exactly one
            // `MediumSingleLessonCard`.
            data.unitProgramSubitems.forEach {
                // The lambda forwards the lesson to `state.onLessonClick`, the same handler the
                // multiple-lessons row receives.
                MediumSingleLessonCard(
                    url = it.url,
                    imageAssetId = it.imageAssetId,
                    title = it.title,
                    description = it.description,
                    onClick = { lesson -> state.onLessonClick(lesson) },
                )
            }
        }
    }
}

package org.valnoria.mobile.network.ext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.HandleCaptureScreenState
import org.valnoria.ldssa.ui.compose.HandleDialogUiState
import org.valnoria.ldssa.ui.compose.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryAppBarActions
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryContent
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryTitle
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel
import org.valnoria.ldssa.ux.catalog.navigateCatalogDirectory
import org.valnoria.ldssa.ux.content.ContentDirectoryAppBarActions
import org.valnoria.ldssa.ux.content.ContentDirectoryFab
import org.valnoria.ldssa.ux.content.ContentDirectoryTitle
import org.valnoria.ldssa.ux.content.ContentDirectoryUiState
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryChildScreen
import org.valnoria.ldssa.ux.content.directory.category.ContentDirectoryCategoryChildScreen
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildScreen
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun ConferenceSubdirectoryScreen(
    navController: NavHostController,
    conferenceSubdirectoryViewModel: ConferenceSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState = conferenceSubdirectoryViewModel.uiState
    val context = LocalContext.current
    MainAppScaffoldWithNavBar(
        title = { ConferenceSubdirectoryTitle(uiState, navController) },
        onNavigationClick = { navController.navigateCatalogDirectory(context) },
        actions = { ConferenceSubdirectoryAppBarActions(uiState) },
        content = {
            ConferenceSubdirectoryContent(
                uiState = uiState
            )
        },
    )
    conferenceSubdirectoryViewModel.HandleNavigation(navController)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentDirectoryContent(
    navController: NavController,
    uiState: ContentDirectoryUiState,
) {
    val contentViewType by uiState.contentViewTypeFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The indicator follows the refreshing flow; onRefresh only asks the ui state to refresh, and
    // the spinner stops when that flow turns false.
    val state = rememberPullRefreshState(refreshing, onRefresh = { uiState.refresh() })
    Box(Modifier.pullRefresh(state)) {
        // ordinal 1 is the music view, 2 the category view, anything else the plain content view
        when (contentViewType.ordinal) {
            // The match is on ordinal, not the constant, so reordering the view type enum changes
            // which screen each value shows.
            1 -> ContentDirectoryMusicChildScreen(controller = navController)
            2 -> ContentDirectoryCategoryChildScreen(navController = navController)
            else -> ContentDirectoryChildScreen(navController = navController)
        }
        // Declared after the child screen so the indicator is drawn on top of it, centered at the
        // top of the Box.
        PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun ContentDirectoryScreen(
    navController: NavController,
    viewModel: ContentDirectoryViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity())
) {
    val uiState = viewModel.uiState
    val context = LocalContext.current
    // mainViewModel is scoped to the activity, so the player state is the one shared across
    // screens, not a copy made for this destination.
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // The FAB is lifted only while the mini player is visible; a null info or a null height gives
    // 0, so the FAB sits at its normal place.
    val bottomBarHeight: Float = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo?.playerMiniHeight
        ?: 0f else 0f
    MainAppScaffoldWithNavBar(
        title = { ContentDirectoryTitle(uiState, navController) },
        onNavigationClick = { navController.navigateCatalogDirectory(context) },
        actions = { ContentDirectoryAppBarActions(uiState) },
        floatingActionButton = { ContentDirectoryFab(uiState, bottomBarHeight) },
        content = {
            ContentDirectoryContent(
                navController = navController,
                uiState = uiState
            )
        },
    )
    HandleDialogUiState(uiState.dialogUiStateFlow)
    // Navigation, dialogs and screen capture are handled alongside the scaffold, so they stay
    // active while this screen is composed.
    viewModel.HandleNavigation(navController)
    HandleCaptureScreenState { viewModel.captureScreenState(it) }
}

@Composable
fun EldersQuorumAndReliefSocietyLessonTopicSubtitleGenerator(
    shouldBeSelected: Boolean,
    dateString: String,
) {
    val text = if (shouldBeSelected) stringResource(id = R.string.unit_program_items_selected_for_week, dateString)
    else stringResource(id = R.string.unit_program_items_not_selected_for_week, dateString)
    // The not-selected case is drawn in the error color with a leading close icon; the selected
    // case is plain text in onSurfaceVariant.
    if (!shouldBeSelected) {
        val ss = buildAnnotatedString {
            // The id "inlineContent" must match the key in the inlineContent map below; if the two
            // differ, the close icon is not drawn in front of the text.
            appendInlineContent("inlineContent", "\ufffd")
            append(" ")
            append(text)
        }
        // The placeholder is sized to the bodyMedium font size in both directions, so the icon
        // scales with the text size.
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
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

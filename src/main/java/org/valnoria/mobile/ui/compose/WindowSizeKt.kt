package org.valnoria.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.ux.search.SearchMode
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.ux.search.FullSearchResultsScreen
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreen
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Composable
fun CustomCollectionDirectoryScreen(
    controller: NavHostController,
    // Scoped to the activity so it is shared with the rest of the app
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CustomCollectionDirectoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val context = LocalContext.current

    // When popBackStack returns false there is no entry left to pop, so back finishes the activity
    // instead of leaving a blank host.
    MainAppScaffoldWithNavBar(
        title = { navHostContent(uiState, controller) },
        onBackClick = { if (!controller.popBackStack()) context.requireActivity().finish() },
        actions = { homeContent(uiState) },
        content = { catalogContent(uiState, model) },
    )
    // Dialog and navigation handlers sit beside the scaffold and run for as long as this screen
    // stays composed.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, controller)
    // The callback writes each reported capture state into uiState, so the screen model sees the
    // latest value.
    HandleCaptureScreenState { isScreenCapture -> viewModel.uiState.isScreenCapture = isScreenCapture }
}

@Composable
fun DevAnnotationSettingsContent(model: DevAnnotationSettingsViewModel) {
    // The settings list scrolls vertically so lower entries stay reachable on short screens.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Setting.Header("Annotations")
        Setting.Switch(
            "Enable Annotation Sync",
            model.enableAnnotationSyncFlow,
            onCheckedChange = { model.setEnableAnnotationSync(it) })

        Setting.Clickable("Sync Now", onClick = { model.syncNow() })

        Setting.Switch(
            "Force No Roles",
            model.forceNoRolesFlow,
            supportingText = "When syncing role based content",
            onCheckedChange = { model.setForceNoRoles(it) })

        Setting.Switch(
            "Force 0 Sync Token",
            model.force0TokenFlow,
            supportingText = "Causes the sync server to ALWAYS fetch ALL data",
            onCheckedChange = { model.setForce0Token(it) })

        Setting.Clickable(
            "Reset Signin Prompt",
            supportingText = "Normally only shows once a day",
            onClick = { model.resetSigninPrompt() }
        )

        Setting.Clickable(
            "Tag Test",
            supportingText = "Assign ALL highlights to a new A1 tag",
            onClick = { model.tagTest() }
        )
    }
}

@Composable
fun DevAnnotationSettingsScreen(
    controller: NavHostController,
    model: DevAnnotationSettingsViewModel = hiltViewModel()
) {
    // Back only pops here; unlike the directory screen, it never finishes the activity when the
    // stack is empty.
    MainAppScaffoldWithNavBar(
        title = "Annotations",
        onBackClick = { controller.popBackStack() },
        showBottomNav = true,
        content = { DevAnnotationSettingsContent(model) }
    )
}

@Composable
fun SearchResultListItem(result: SearchResult, highlighted: Boolean = false, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(if (highlighted) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = result.title.htmlToAnnotatedString(),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            Text(
                text = result.count.toString(),
                modifier = Modifier
                    .background(if (highlighted) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                    .padding(horizontal = 3.dp)
                    .wrapContentSize(),
                style = MaterialTheme.typography.bodySmall
            )
        }
        when (result) {
            is OnlineSearchResult -> {
                Text(
                    text = result.subtitle ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            is OfflineSearchResult -> {
                Text(
                    text = when {
                        // The subtitle follows a fixed priority. With navItemSubtitle set, it is
                        // formatted with itemTitle. Otherwise both titles are shown only when they
                        // differ. If they are equal, libraryItemTitle alone is shown once.
                        result.navItemSubtitle != null -> {
                            stringResource(R.string.author_content_subtitle, result.navItemSubtitle, result.itemTitle)
                        }

                        // When itemTitle equals libraryItemTitle, this is skipped and the else
                        // branch shows that title alone.
                        result.libraryItemTitle != null && result.itemTitle != result.libraryItemTitle -> {
                            stringResource(R.string.author_content_subtitle, result.itemTitle, result.libraryItemTitle)
                        }

                        // A null itemTitle here falls through to the empty string below.
                        result.libraryItemTitle == null -> {
                            result.itemTitle
                        }

                        else -> {
                            result.libraryItemTitle
                        }
                    } ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            is OnlineSpellCheckResult -> Unit
        }
        Text(
            text = result.snippet.orEmpty().htmlToAnnotatedString(),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun SearchServiceMaintenanceMode() {
    ListItem(
        leadingContent = { FaceFrown(null) },
        headlineContent = { Text("Web Search Temporarily Unavailable") },
        supportingContent = { Text("Web Search is currently unavailable due to scheduled maintenance. While you can still perform simple searches using this app, search capabilities, including advanced filtering, are limited. For the best search experience, please visit library.example.") },
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RectangleShape,
            )
            .padding(bottom = 8.dp),
    )
}

@Composable
internal fun SearchSuggestionsAndResults(state: SearchResultsUiState) {
    val isNewSearch by (state.newSearchFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val searchMode by (state.searchModeFlow as StateFlow<SearchMode>).collectAsStateWithLifecycle()
    when {
        isNewSearch -> {
            // Resetting the flag during composition means a new search always shows the full
            // results once, whatever the mode, and later recompositions fall through to the mode
            // check below.
            state.setNewSearch(false)
            FullSearchResultsScreen(state)
        }
        else -> {
            when (searchMode) {
                SearchMode.SUGGESTIONS -> {
                    SearchSuggestionsScreen(state)
                }

                SearchMode.RESULTS -> {
                    FullSearchResultsScreen(state)
                }
            }
        }
    }
}

@Composable
fun SelectHymnPlaceholder() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(width = 35.dp, height = 50.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(MaterialTheme.colorScheme.outlineVariant),
    ) {
        // align(Center) overrides the box's TopStart alignment for this icon.
        Icon(imageVector = Icons.Default.Add, contentDescription = null, modifier = Modifier.align(Alignment.Center), tint = MaterialTheme.colorScheme.surface)
    }
}

@Composable
fun SelectedHymnListItem(
    coverArt: ImageAssetId?,
    rendition: ImageRenditions?,
    title: AnnotatedString,
    isPaused: Boolean,
    buttonColor: Int,
    playbackButtonListener: () -> Unit,
    menuButtonListener: () -> Unit,
) {
    ListItem(
        leadingContent = { CompactSelectionListItem(coverArt, rendition) },
        headlineContent = { ViewAllHymnListItem(title) },
        trailingContent = { StudyPlanOverlayCard(menuButtonListener) },
        supportingContent = { AppBarMenuItemIcon(buttonColor) },
        modifier = Modifier.then(if (isPaused) Modifier.alpha(0.5f).clickable(onClick = playbackButtonListener) else Modifier.clickable(onClick = playbackButtonListener)),
    )
}

/*
 * Three composables: a background picker, a loading-aware music list, and a screen that wires a
 * view model into that list. The picker draws two colour swatches and a "match system theme"
 * checkbox, and reports changes back through callbacks without holding state itself. The list
 * collects two StateFlows with lifecycle awareness and decides between a blank placeholder and a
 * LazyColumn. The screen reads the view model's uiState, passes its flows and handlers down inside
 * a scaffold, then composes navigation and dialog handling beside it.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicViewModel
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

@Composable
fun PdfDisplayOptionsBackgroundOptions(
    displayOptionsBackground: DisplayOptionsBackground,
    useSystemTheme: Boolean,
    checkUseSystemTheme: (Boolean) -> Unit,
    updateDisplayOptionsBackground: (DisplayOptionsBackground) -> Unit
) {
    // Read here so that, while useSystemTheme is on, the highlighted swatch follows the device
    // theme rather than the stored background.
    val isDarkMode = isSystemInDarkTheme()

    Column {
        val scrollState = rememberScrollState()
        // Horizontal scrolling keeps both swatches reachable when the row is wider than the
        // available space.
        Row(modifier = Modifier.horizontalScroll(scrollState), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(16.dp))

            // Exactly one swatch is selected in every case: the stored background decides when
            // useSystemTheme is off, and the device theme decides when it is on. For example, with
            // useSystemTheme on, a dark device and LIGHT stored, the DARK swatch is highlighted.
            BackgroundButton(
                color = DisplayOptionsBackground.LIGHT.contentBackgroundColor,
                selected = (!useSystemTheme && !displayOptionsBackground.isDark) ||
                        (useSystemTheme && !isDarkMode),
                onSelect = { updateDisplayOptionsBackground(DisplayOptionsBackground.LIGHT) }
            )

            Spacer(modifier = Modifier.width(4.dp))

            BackgroundButton(
                color = DisplayOptionsBackground.DARK.contentBackgroundColor,
                selected = (!useSystemTheme && displayOptionsBackground.isDark) ||
                        (useSystemTheme && isDarkMode),
                onSelect = { updateDisplayOptionsBackground(DisplayOptionsBackground.DARK) }
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The toggleable on the whole row lets a tap on the label flip the setting too, passing
        // the negation of the current value to the same callback the Checkbox uses.
        Row(
            modifier = Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = useSystemTheme,
                    onValueChange = { checkUseSystemTheme(!useSystemTheme) },
                    role = Role.Switch
                ),
            verticalAlignment = Alignment.Top
        ) {
            // The Checkbox hands its new checked value straight to checkUseSystemTheme.
            Checkbox(
                checked = useSystemTheme,
                onCheckedChange = checkUseSystemTheme
            )
            Text(
                text = stringResource(id = R.string.uikit_match_system_theme),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
fun SacramentMeetingMusicForTopicList(
    musicItemsStateFlow: StateFlow<List<SacramentMeetingMusic>?>,
    inProgressStateFlow: StateFlow<Boolean?>,
    handleOnClick: (MediaItem) -> Unit,
    openMusicHelper: () -> Unit
) {
    val musicItems by musicItemsStateFlow.collectAsStateWithLifecycle()
    val inProgress by inProgressStateFlow.collectAsStateWithLifecycle()
    // The blank box shows only while loading with null or empty items. A null inProgress counts as
    // not loading, and null items after loading render nothing.
    if (musicItems.isNullOrEmpty() && inProgress == true) {
        // Empty placeholder while nothing has been loaded yet
        Box(modifier = Modifier.fillMaxSize())
    } else {
        musicItems?.let { items ->
            LazyColumn {
                sacramentMeetingMusicItems(
                    showSharedMediaWarning = { inProgress != true },
                    mediaItems = items,
                    openMusicHelper = openMusicHelper,
                    handleOnClick = handleOnClick
                )
            }
        }
    }
}

@Composable
fun SacramentMeetingMusicTopicScreen(
    navController: NavHostController,
    viewModel: SacramentMeetingMusicTopicViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState
    MainAppScaffoldWithNavBar(
        appName = uiState.title,
        onBack = { navController.popBackStack() },
        hideNavBar = true
    ) { paddingValues ->
        SacramentMeetingMusicForTopicList(
            musicItemsStateFlow = uiState.musicItemsFlow,
            inProgressStateFlow = uiState.inProgressFlow,
            handleOnClick = uiState.handleOnClick,
            openMusicHelper = uiState::openMusicHelper
        )
    }
    // These are composed after the scaffold on every recomposition of the screen, with the same
    // view model, controller and uiState.
    HandleNavigation(viewModel, navController)
    HandleDialogUiState(dialogUiStateFlow = uiState.dialogUiStateFlow)
}

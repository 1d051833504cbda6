/*
 * Compose screens for music content: a scrollable sheet-music PDF page, a two-tab switch between
 * sheet music and lyrics, a notice listing languages without music, and a list or grid for picking
 * a music source. MusicPage does not keep its scroll offset itself. It starts from the offset the
 * caller passes in and reports each change back through onScrollChanged. The selection screen
 * reads the view model's uiState, draws the source list inside the scaffold, and then hands the
 * model and controller to HandleNavigation.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.ux.content.item.pdf.PdfPageData
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel
import org.valnoria.pdf.PdfPage

@Composable
fun MusicPage(
    data: PdfPageData,
    pdfDisplayOptionsSettings: PdfDisplayOptionsSettings,
    mediaPlayerInfo: MediaPlayerInfo?,
    onSwipeUpState: (Boolean) -> Unit,
    onFullscreen: () -> Unit,
    onScrollChanged: (scrollPosition: Int) -> Unit,
    currentScrollState: Int
) {
    // The system theme decides only when contentBackgroundUseSystem is set; otherwise the chosen
    // background type does. The same flag drives both the column background and the PdfPage
    // override, so page and backdrop always match.
    val darkTheme =
        if (pdfDisplayOptionsSettings.contentBackgroundUseSystem) isSystemInDarkTheme()
        else pdfDisplayOptionsSettings.contentBackgroundType.isDark()

    // The padding is the mini player's height only when player info exists and the player is
    // visible; null info or a hidden player gives 0.dp.
    val miniPlayerBottomPadding = mediaPlayerInfo?.run {
        if (mediaPlayerVisible) this.playerMiniHeight else 0.dp
    } ?: 0.dp

    // A value of -1 means no saved position and becomes 0, so -1 starts at the top while 240
    // starts 240 pixels down. rememberScrollState reads this initial value only when the state is
    // first created.
    val currentScrollState = currentScrollState.takeIf { it != -1 } ?: 0
    val scrollState = rememberScrollState(initial = currentScrollState)

    // The effect is keyed on the scroll value, so it restarts and reports the new offset every
    // time the offset changes.
    LaunchedEffect(key1 = scrollState.value) { onScrollChanged(scrollState.value) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = miniPlayerBottomPadding)
            .verticalScroll(scrollState)
            .background(if (darkTheme) Color.Black else Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        PdfPage(
            pdfFile = data.pdfFile,
            darkThemeOverride = darkTheme,
            onFullscreen = onFullscreen
        )

        // A maxValue of 0 means the content fits without scrolling, so the button is left out.
        if (scrollState.maxValue != 0) {
            ScrollToTopButton(scrollState)
        }
    }

    // Report whether the page is scrolled near the top
    onSwipeUpState(scrollState.value < 5)
}

@Composable
fun MusicTabs(
    showSheetMusicTabFlow: StateFlow<Boolean>,
    isFullscreenFlow: StateFlow<Boolean>,
    onSheetMusicSelected: () -> Unit,
    onLyricsSelected: () -> Unit,
) {
    val isFullscreen by isFullscreenFlow.collectAsStateWithLifecycle()
    // In fullscreen the whole tab row is skipped, and the sheet-music flag is not collected.
    if (isFullscreen) return

    val showSheetMusicTab by showSheetMusicTabFlow.collectAsStateWithLifecycle()

    // The index is remembered against the flag, so a change in the flag resets it: true selects
    // tab 0 (sheet music) and false selects tab 1 (lyrics). Between such changes, clicks move it
    // locally.
    var tabIndex by remember(showSheetMusicTab) { mutableIntStateOf(if (showSheetMusicTab) 0 else 1) }

    TabRow(selectedTabIndex = tabIndex) {
        Tab(
            selected = tabIndex == 0,
            onClick = {
                tabIndex = 0
                onSheetMusicSelected()
            },
            text = { Text(text = stringResource(R.string.sheet_music)) }
        )
        Tab(
            selected = tabIndex == 1,
            onClick = {
                tabIndex = 1
                onLyricsSelected()
            },
            text = { Text(text = stringResource(R.string.lyrics)) }
        )
    }
}

@Composable
fun MusicUnavailableForLocale(languageNames: ArrayList<String>) {
    // Padding placed before the clip leaves a 16dp outer margin, and padding placed after the
    // background gives 8dp of inner spacing. An empty list shows only the heading.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(8.dp)
            .fillMaxWidth(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.downloaded_languages_without_music),
            style = MaterialTheme.typography.bodyLarge
        )
        languageNames.forEach { name ->
            Text(text = name,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
            )
        }
    }
}

@Composable
fun SacramentMeetingMusicSourceList(uiState: SacramentMeetingMusicSourceSelectionUiState) {
    val sacramentMeetingMusicCatalogSourceItems by uiState.sacramentMeetingMusicCatalogSourceItemsFlow.collectAsStateWithLifecycle()
    val listMode by uiState.listModeFlow.collectAsStateWithLifecycle()

    // A null list and an empty list both render an empty full-size box.
    when (sacramentMeetingMusicCatalogSourceItems?.isEmpty() ?: true) {
        true -> Box(modifier = Modifier.fillMaxSize())
        false -> {
            // Delegated state cannot be smart-cast, so the list is read again as non-null here;
            // the false branch has already ruled out null.
            val catalogSourceItems = sacramentMeetingMusicCatalogSourceItems ?: return
            // true shows the list layout, false shows the grid, and null shows an empty box. The
            // boolean passed on each click tells which layout it came from. The lambda's second
            // argument is ignored.
            when (listMode) {
                true -> MusicContentItemsListMode(
                    catalogSourceItems,
                    { item, _ -> uiState.sacramentMeetingMusicSourceClicked(item, true) }
                )
                false -> MusicContentItemsGridMode(
                    catalogSourceItems,
                    { item, _ -> uiState.sacramentMeetingMusicSourceClicked(item, false) }
                )
                null -> Box(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun SacramentMeetingMusicSourceSelectionScreen(
    controller: NavHostController,
    model: SacramentMeetingMusicSourceSelectionViewModel = hiltViewModel()
) {
    val uiState = model.uiState
    val selectedTabPositionFlow = uiState.selectedTabPositionFlow.collectAsStateWithLifecycle()
    val title = uiState.title

    // The up handler is remembered per controller, so recompositions reuse the same lambda instead
    // of building a new one.
    MainAppScaffoldWithNavBar(
        title = title,
        onUpClick = remember(controller) { { controller.popBackStack() } },
        hasBackStack = true
    ) {
        SacramentMeetingMusicSourceList(uiState)
    }

    HandleNavigation(model, controller)
}

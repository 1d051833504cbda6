/*
 * Renders one sheet-music PDF page for a content subitem, along with a display-options panel and a
 * scroll-to-top control. ContentItemPdf collects page data, rendering settings, download state and
 * media-player info from two view models. It draws MusicPage only once both page data and settings
 * are non-null, while the missing-music empty state is composed on every pass. MusicPage picks a
 * dark or light background, pads the bottom for the mini player, and shows page 0 in a vertical
 * scroll that also decides whether fullscreen controls are shown.
 */
package org.valnoria.ldssa.ux.content.item.pdf

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.pdf.PdfPage
import org.valnoria.media.ui.compose.draggable.PdfDisplayOptionsBackgroundOptions
import org.valnoria.ldssa.ui.compose.MissingMusicEmptyState
import org.valnoria.ldssa.shared.model.domain.type.toContentBackground

/**
 * The default view model is keyed by the subitem id, so each subitem gets its own instance, built
 * through the assisted factory with this locale, item and subitem.
 */
@Composable
fun ContentItemPdf(
    navController: NavController,
    contentUiState: ContentUiState,
    locale: LocaleIso3,
    itemId: ItemId,
    subitemId: SubitemId,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: ContentItemPdfViewModel = hiltViewModel<ContentItemPdfViewModel, ContentItemPdfViewModel.Factory>(key = subitemId.value) { factory ->
        factory.create(locale, itemId, subitemId)
    },
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val pdfPageData by viewModel.pdfPageDataFlow.collectAsStateWithLifecycle()
    val sheetSettings by viewModel.sheetRenderingDataFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val itemDownloaded by viewModel.itemDownloadedFlow.collectAsStateWithLifecycle()

    val refreshPagerItems by contentUiState.refreshPagerItemsFlow.collectAsStateWithLifecycle()
    // When the refresh flag is set, the download prompt is hidden and the saved position is
    // reloaded for this subitem.
    LaunchedEffect(refreshPagerItems) {
        // The effect also runs on first composition; a null value there means no refresh was
        // requested, so nothing happens.
        if (refreshPagerItems != null) {
            viewModel._showMusicDownloadPromptFlow.value = false
            viewModel.loadPdfPositionForSubitem()
        }
    }

    // Both lets only check for null; the body reads the delegated values again, hence the !! and
    // the cast, which throws ClassCastException if the settings are any other type.
    pdfPageData?.let {
        sheetSettings?.let {
            MusicPage(
                data = pdfPageData!!,
                settings = sheetSettings as PdfDisplayOptionsSettings,
                mediaPlayerInfo = mediaPlayerInfo,
                setShowFullscreenControlls = { contentUiState.showFab(it) },
                onFullscreenToggle = contentUiState.toggleFullscreen,
                onScrollPositionChanged = {},
            )
        }
    }

    // Gets the view model's flows themselves rather than collected values; the download action
    // always asks for the PDF media type.
    MissingMusicEmptyState(
        showMusicUnavailableFlow = viewModel.showMusicUnavailableFlow,
        showMusicDownloadingFlow = viewModel.showMusicDownloadingFlow,
        showMusicDownloadPromptFlow = viewModel.showMusicDownloadPromptFlow,
        onCancelDownload = viewModel::onCancelDownload,
        onDownload = { viewModel.onDownload(SubitemMediaType.PDF) },
    )

    HandleNavigation(viewModel, navController)
}

@Composable
fun MusicPage(
    data: PdfPageData,
    settings: PdfDisplayOptionsSettings,
    mediaPlayerInfo: MediaPlayerInfo?,
    setShowFullscreenControlls: (Boolean) -> Unit,
    onFullscreenToggle: () -> Unit,
    onScrollPositionChanged: (Int) -> Unit,
) {
    // With contentBackgroundUseSystem true, the system theme decides and contentBackgroundType is
    // ignored; a dark result also inverts the page colors below.
    val isDarkTheme = if (settings.contentBackgroundUseSystem) {
        isSystemInDarkTheme()
    } else {
        settings.contentBackgroundType.isDark()
    }
    // For example, a visible player with playerMiniHeight 64.dp pads the column bottom by 64.dp,
    // so the page is not covered; a hidden or null player gives 0.dp.
    val miniPlayerHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true)
        mediaPlayerInfo.playerMiniHeight else 0.dp

    val scrollState = rememberScrollState()
    // Keyed on the offset, so the callback fires once for each new scroll position, starting with
    // 0 on first composition.
    LaunchedEffect(scrollState.value) {
        onScrollPositionChanged(scrollState.value)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = miniPlayerHeight)
            .verticalScroll(scrollState, enabled = true)
            .background(color = if (isDarkTheme) Color.Black else Color.White, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the first page, index 0, of the file is drawn; a double-click toggles fullscreen.
        PdfPage(
            file = data.pdfFile.toFile(),
            page = 0,
            invertColors = isDarkTheme,
            onDoubleClick = onFullscreenToggle,
        )
        // maxValue is 0 when the page fits in the viewport, so the button appears only when there
        // is something to scroll.
        if (scrollState.maxValue != 0) {
            ScrollToTopButton(scrollState)
        }
    }

    // Controls are shown only while the page is scrolled near the top
    setShowFullscreenControlls(scrollState.value < 5)
}

/**
 * Each picker callback is built from onDisplayOptionsChange together with the displayOptions value
 * of the current composition.
 */
@Composable
fun PdfDisplayOptions(
    displayOptions: ContentPdfDisplayOptionsData,
    onDisplayOptionsChange: (ContentPdfDisplayOptionsData) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PdfDisplayOptionsBackgroundOptions(
            currentBackground = displayOptions.background.toContentBackground(),
            pdfMatchSystemTheme = displayOptions.backgroundUseSystem,
            onBackgroundChanged = PdfDisplayOptionsLambda(onDisplayOptionsChange, displayOptions),
            onMatchSystemThemeChanged = PdfDisplayOptionsToggleLambda(onDisplayOptionsChange, displayOptions),
        )
    }
}

/**
 * The full-width Box and the inner TextButton both animate the scroll back to 0, so a tap anywhere
 * across the row works. The coroutines run in a scope that is cancelled when this button leaves
 * composition.
 */
@Composable
fun ScrollToTopButton(scrollState: ScrollState, modifier: Modifier = Modifier) {
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier.padding(bottom = 16.dp).fillMaxWidth().clickable {
            coroutineScope.launch { scrollState.animateScrollTo(0) }
        },
        contentAlignment = Alignment.Center
    ) {
        TextButton(onClick = {
            coroutineScope.launch { scrollState.animateScrollTo(0) }
        }) {
            Text(
                text = "Scroll to Top",
            )
        }
    }
}

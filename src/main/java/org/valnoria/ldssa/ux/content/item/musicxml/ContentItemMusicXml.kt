/*
 * Composes a sheet music page from its view model's flows. Once both the MusicXML page data and
 * the rendering settings are loaded, it draws the score from a zipped MusicXML file inside a full
 * size surface. The restricted, missing and download states are composed alongside the score.
 * Reloads run through the content view model's refresh flag: a set flag makes this page reset and
 * reload its data, and an installed item sets the flag.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.valnoria.ldssa.ui.compose.MissingMusicEmptyState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.network.RestrictedMusicEmptyState
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.seescore.MusicXmlSource

@Composable
fun ContentItemMusicXml(
    navController: NavHostController,
    contentViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: ContentItemMusicXmlViewModel = hiltViewModel(),
    webViewModel: ContentItemWebViewModel = hiltViewModel()
) {
    val musicXmlPageData by viewModel.musicXmlPageDataFlow.collectAsStateWithLifecycle()
    val sheetRenderingData by viewModel.sheetRenderingDataFlow.collectAsStateWithLifecycle()
    val playerStateInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val isItemInstalled by viewModel.itemInstalledFlow.collectAsStateWithLifecycle()

    // The order matters. The download prompt and the page data are cleared before the reload, so
    // the old page is not drawn while the reload runs. The flag is cleared only after the reload
    // has been started.
    val pageRefresh by contentViewModel.refreshPagerItemsFlow.collectAsStateWithLifecycle()
    if (pageRefresh) {
        viewModel._showMusicDownloadPromptFlow.value = false
        viewModel._musicXmlPageDataFlow.value = null
        viewModel.loadMusicXmlDataForSubitem()
        contentViewModel._refreshPagerItemsFlow.value = false
    }

    // Refresh the pager items once the music item is installed
    if (isItemInstalled) {
        // Setting this flag makes the refresh block above reset and reload this page on a later
        // composition.
        contentViewModel._refreshPagerItemsFlow.value = true
    }

    // Nothing is drawn until both flows have a value. The content data and the selected subitem
    // are collected only while the score is shown.
    musicXmlPageData?.let { musicXmlPageData ->
        sheetRenderingData?.let { renderingData ->
            val contentData by webViewModel.uiState.contentDataFlow.collectAsStateWithLifecycle()
            val selectedItemId by contentViewModel.selectedSubitemIdFlow.collectAsStateWithLifecycle()

            // Use the mxl zipped music source
            val seeScoreSource = MusicXmlSource.ZipFile(
                musicXmlPageData.musicXmlZipFile,
                musicXmlPageData.musicXmlFilenameInZip
            )

            Surface(
                modifier = Modifier.fillMaxSize(),
            ) {
                SeeScoreMusicSheet(
                    musicXmlSource = seeScoreSource,
                    musicXmlPageData = musicXmlPageData,
                    sheetRenderingData = renderingData,
                    selectedItemId = selectedItemId,
                    playerStateInfo = playerStateInfo,
                    contentData = contentData,
                    contentViewModel = contentViewModel,
                    viewModel = viewModel,
                    sidebarViewModel = sidebarViewModel,
                )
            }
        }
    }

    // These states are composed whether or not the score is drawn. Retry and download are passed
    // on to the view model.
    RestrictedMusicEmptyState(viewModel.showMusicRestrictedAndUnavailableFlow)
    MissingMusicEmptyState(
        showMusicUnavailableFlow = viewModel.showMusicUnavailableFlow,
        showMusicDownloadingFlow = viewModel.showMusicDownloadingFlow,
        showMusicDownloadPromptFlow = viewModel.showMusicDownloadPromptFlow,
        onRetry = { viewModel.onMusicRetry() },
        onDownload = { viewModel.onMusicDownload() },
    )

    viewModel.HandleNavigation(navController)
}

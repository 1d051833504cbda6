/*
 * Draws one sheet music page of the content pager with SeeScore. Its view model is keyed by the
 * subitem id, so each page keeps its own state. The page appears only once both the page data and
 * the rendering settings have loaded. Its colours come from the stored display options or from the
 * system theme, its scroll position is reported back to the ui state, and the content fab shows
 * only near the top. The restricted and missing music states are composed after the page whether
 * or not it is drawn, and navigation is handled last.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicData as ExtraSheetMusicTextData
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.MissingMusicEmptyState
import org.valnoria.ldssa.ui.web.ExtraSheetMusicData
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.content.item.accompanist.contentBackgroundColor
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.seescore.MusicXmlSource
import org.valnoria.seescore.SeeScoreLicenceKey
import org.valnoria.seescore.SeeScorePage

/**
 * One sheet music page of the content pager: the subitem's MusicXML drawn by SeeScore, or the
 * restricted, download and unavailable states while there is no page to draw.
 */
@Composable
fun ContentItemMusicXmlScreen(
    navController: NavController,
    contentUiState: ContentUiState,
    locale: LocaleIso3,
    itemId: ItemId,
    subitemId: SubitemId,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: ContentItemMusicXmlViewModel = hiltViewModel<ContentItemMusicXmlViewModel, ContentItemMusicXmlViewModel.Factory>(key = subitemId.value) { factory ->
        factory.create(ContentItemMusicXmlViewModelData(locale, itemId, subitemId))
    },
) {
    val uiState = viewModel.uiState
    // The ui state holds its flows untyped; each one carries the type the view model gives it.
    @Suppress("UNCHECKED_CAST")
    val musicXmlPageData by (uiState.musicXmlPageDataFlow as StateFlow<MusicXmlPageData?>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val sheetRenderingData by (uiState.sheetRenderingDataFlow as StateFlow<SheetRenderingData?>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val extraSheetMusicData by (uiState.extraSheetMusicDataFlow as StateFlow<ExtraSheetMusicData?>).collectAsStateWithLifecycle()
    // This is read only to learn whether the mini player is visible and how tall it is.
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()

    // The page is drawn only once both the page data and the rendering settings are known.
    val page = musicXmlPageData
    val rendering = sheetRenderingData
    if (page != null && rendering != null) {
        val displayOptions = rendering.displayOptions
        val isSystemDark = isSystemInDarkTheme()
        // The darkness of the chosen background type is compared with the system theme below to
        // pick the music colour.
        val isDarkBackgroundType = displayOptions.sheetMusicBackgroundType.isDark()
        // The music takes a colour that stands out from the background: when the background's
        // darkness differs from the system theme, surface is used instead of onSurface.
        val musicColor = when {
            // With the system background, the background follows the theme, so onSurface always
            // stands out from it.
            displayOptions.sheetMusicBackgroundUseSystem -> MaterialTheme.colorScheme.onSurface
            // Example: a DARK background on a light system theme gives true != false, so the music
            // takes surface. In a light theme surface is light, which stands out on the dark page.
            isSystemDark != isDarkBackgroundType -> MaterialTheme.colorScheme.surface
            else -> MaterialTheme.colorScheme.onSurface
        }
        // The system background is plain black or plain white depending on the theme. Otherwise
        // the stored type's own colour is used, for example the sepia colour for SEPIA.
        val background = if (displayOptions.sheetMusicBackgroundUseSystem) {
            (if (isSystemDark) ContentBackgroundType.DARK else ContentBackgroundType.LIGHT).contentBackgroundColor()
        } else {
            displayOptions.sheetMusicBackgroundType.contentBackgroundColor()
        }
        // Leave room for the mini player while it is visible
        val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo?.playerMiniHeight ?: 0.dp else 0.dp

        val scrollState = rememberScrollState()
        // The effect is keyed on the scroll value, so each new position restarts it and reports
        // that position to the ui state once.
        LaunchedEffect(scrollState.value) {
            uiState.updateScrollPosition.invoke(scrollState.value)
        }

        // The zip path is turned into a File for the renderer. Magnification sets the vertical
        // scale, the mini player's height pads the bottom, and a double tap toggles full screen.
        SeeScorePage(
            seeScoreKey = SeeScoreLicenceKey.GospelLibraryKey,
            musicXmlSource = MusicXmlSource.ZipFile(page.musicXmlZipFile.toFile(), page.musicXmlFilenameInZip),
            typefaceLoader = rendering.typefaceLoader,
            yScaleRatio = displayOptions.sheetMusicXmlMagnification,
            modifier = Modifier.padding(bottom = playerMiniHeight),
            songTitle = page.songTitle?.removeHtml(),
            backgroundColor = background,
            musicColor = musicColor,
            scrollStateVertical = scrollState,
            onDoubleTap = contentUiState.toggleFullscreen,
            bottomContent = {
                // The renderer's extra sheet music data holds the same fields as the text's.
                extraSheetMusicData?.let {
                    // Credits and extra verses are drawn below the score in the music colour, at
                    // the extra sheet music text size and font.
                    ExtraVersesText(
                        ExtraSheetMusicTextData(it.creditsAndLinks, it.extraVerses),
                        musicColor,
                        rendering.extraSheetMusicSize,
                        rendering.extraSheetMusicFamily,
                    )
                }
            },
        )

        // This runs on every recomposition while the page is drawn. The fab shows only while the
        // scroll offset is under 5 pixels, which in effect means the top of the page.
        contentUiState.showFab(scrollState.value < 5)
    }

    // The ui state holds these flows untyped, so each one is cast to a Boolean flow here.
    @Suppress("UNCHECKED_CAST")
    RestrictedSheetMusicEmptyState(uiState.showMusicRestrictedAndUnavailableFlow as StateFlow<Boolean>)
    // Cancel and download act on this page's view model.
    @Suppress("UNCHECKED_CAST")
    MissingMusicEmptyState(
        showMusicUnavailableFlow = uiState.showMusicUnavailableFlow as StateFlow<Boolean>,
        showMusicDownloadingFlow = uiState.showMusicDownloadingFlow as StateFlow<Boolean>,
        showMusicDownloadPromptFlow = uiState.showMusicDownloadPromptFlow as StateFlow<Boolean>,
        onCancelDownload = ContentItemMusicXmlExternalSyntheticLambda0(viewModel, 0),
        onDownload = ContentItemMusicXmlExternalSyntheticLambda0(viewModel, 1),
    )

    HandleNavigation(viewModel, navController)
}

/**
 * Shown instead of the page when the subitem's sheet music may not be displayed.
 */
@Composable
private fun RestrictedSheetMusicEmptyState(showMusicRestrictedAndUnavailableFlow: StateFlow<Boolean>) {
    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state.
    val showMusicRestrictedAndUnavailable by showMusicRestrictedAndUnavailableFlow.collectAsStateWithLifecycle()
    if (showMusicRestrictedAndUnavailable) {
        EmptyState(
            title = stringResource(R.string.no_sheet_music),
            icon = Icons.Filled.MusicNote,
            description = stringResource(R.string.permissions_sheet_music_copyright),
        )
    }
}

/*
 * Renders a MusicXML score page whose background and ink colors come from the sheet-music display
 * options and the system theme, leaving bottom padding for the mini player while it is visible.
 * The vertical scroll position is kept in the content view model: one effect restores it and
 * another saves it, and both wait until the extra-verses footer has been positioned, which sets
 * footerLoaded. Footer text edits are passed to the sidebar view model and then trigger a content
 * reload.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.ContentBackgroundType
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.mobile.ext.ExtraVerses
import org.valnoria.seescore.MusicXmlSource
import org.valnoria.seescore.SeeScoreLicenceKey
import org.valnoria.seescore.SeeScorePage

@Composable
fun ContentItemMusicXmlContent(
    sheetRendering: SheetRenderingData,
    contentViewModel: ContentViewModel,
    viewModel: ContentItemMusicXmlViewModel,
    selectedSubItemId: State<SubitemId>,
    musicXmlPage: MusicXmlPageData,
    musicXmlSource: MusicXmlSource.ZipFile,
    mediaPlayerInfo: State<MediaPlayerInfo?>,
    contentData: State<ContentData?>,
    sidebarViewModel: SidebarViewModel,
) {
    val subitemId = viewModel.subitemId

    val displayOptions = sheetRendering.displayOptions
    val isSystemDark = isSystemInDarkTheme()
    val isDarkBackgroundType = displayOptions.sheetMusicBackgroundType.isDark()
    // Ink color: onSurface when following the system or when the system theme and chosen
    // background agree in darkness, surface when they disagree; a dark system theme with a light
    // background type gives surface.
    val isSystemBackground = when {
        displayOptions.sheetMusicBackgroundUseSystem -> MaterialTheme.colorScheme.onSurface
        isSystemDark && !isDarkBackgroundType -> MaterialTheme.colorScheme.surface
        !isSystemDark && isDarkBackgroundType -> MaterialTheme.colorScheme.surface
        else -> MaterialTheme.colorScheme.onSurface
    }

    // When following the system, the page background is DARK or LIGHT to match the system theme;
    // otherwise it is the stored background type.
    val background = if (displayOptions.sheetMusicBackgroundUseSystem)
        (if (isSystemDark) ContentBackgroundType.DARK else ContentBackgroundType.LIGHT).contentBackgroundColor
    else
        displayOptions.sheetMusicBackgroundType.contentBackgroundColor

    // Leave room for the mini player while it is visible
    val playerMiniHeight = mediaPlayerInfo.value?.let { mediaPlayerInfoValue ->
        if (mediaPlayerInfoValue.mediaPlayerVisible) mediaPlayerInfoValue.playerMiniHeight else 0.dp
    } ?: 0.dp

    // -1 means no saved position and becomes 0 for the initial scroll.
    val lastScrollPosition = contentViewModel.getMusicXmlScrollPosition(subitemId).let { if (it == -1) 0 else it }
    val scrollState = rememberScrollState(initial = lastScrollPosition)

    val footerLoaded = remember { mutableStateOf(false) }

    // Restore the saved scroll position once the footer has been laid out
    LaunchedEffect(footerLoaded.value, subitemId, selectedSubItemId.value) {
        // Only the subitem currently selected restores its position, so other composed pages are
        // not scrolled.
        if (footerLoaded.value && subitemId == selectedSubItemId.value) {
            val scrollPosition = contentViewModel.getMusicXmlScrollPosition(subitemId)
            if (scrollPosition != -1 && scrollPosition != scrollState.value) {
                // Scrolls by the difference; with 800 saved and 300 current it scrolls by 500.
                scrollState.scrollBy((scrollPosition - scrollState.value).toFloat())
            }
        }
    }

    // Save the scroll position as it changes
    LaunchedEffect(footerLoaded.value, scrollState.value) {
        if (footerLoaded.value) {
            // Saving waits for footerLoaded, so the initial value set before layout does not
            // overwrite a stored position; the value goes both to the in-memory map and to the
            // saved state under a per-subitem key.
            contentViewModel.musicXmlScrollPositions[subitemId] = scrollState.value
            contentViewModel.savedStateHandle["musicXmlScrollPosition" + subitemId.value] = scrollState.value
        }
    }

    SeeScorePage(
        seeScoreKey = SeeScoreLicenceKey.GospelLibraryKey,
        musicXmlSource = musicXmlSource,
        typefaceLoader = sheetRendering.typefaceLoader,
        yScaleRatio = displayOptions.sheetMusicXmlMagnification,
        modifier = Modifier.padding(bottom = playerMiniHeight),
        songTitle = musicXmlPage.songTitle?.removeHtml(),
        backgroundColor = background,
        musicColor = isSystemBackground,
        scrollStateVertical = scrollState,
        onDoubleTap = remember(contentViewModel) { { contentViewModel.onContentTap() } },
        bottomContent = {
            ExtraVerses(
                extraData = contentData.value?.extraSheetMusicData,
                extraSheetMusicSize = sheetRendering.extraSheetMusicSize,
                extraSheetMusicFamily = sheetRendering.extraSheetMusicFamily,
                color = isSystemBackground,
                modifier = Modifier.onGloballyPositioned(remember { {
                    // Set on the footer's first layout and never reset here, which enables both
                    // scroll effects.
                    footerLoaded.value = true
                } }),
                onChange = remember(contentData, sidebarViewModel, contentViewModel, viewModel) { { extraSheetMusicText ->
                    contentData.value?.let { contentDataValue ->
                        sidebarViewModel.onExtraSheetMusicTextChanged(contentDataValue, extraSheetMusicText)
                        // Reloads content for this subitem after the sidebar records the new text.
                        contentViewModel.requestContent(contentViewModel.getContentKey(viewModel.subitemId))
                    }
                } },
            )
        },
    )

    // Runs on every composition, so the FAB is shown only within 5 pixels of the top.
    contentViewModel.showFab(scrollState.value < 5)
}

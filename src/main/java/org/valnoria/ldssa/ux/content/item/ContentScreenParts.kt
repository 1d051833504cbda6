/*
 * Holds the composables of the content screen: the title bar, the app bar actions, one pager page,
 * the sidebar, and the display options sheet with its footnotes row and MusicXML options. Almost
 * all of them read from ContentUiState, collecting its StateFlows with lifecycle awareness so they
 * stop collecting while the screen is not started. Changes made in the sheet go back only through
 * ContentUiState callbacks or handlers built from them. None of these composables writes settings
 * itself. The pager page and the sheet both branch on a type or mode value. So a new
 * DisplayContentAsType value falls to the content viewer, while a new DisplayOptionMode has to be
 * added to the when in DisplayOptionsContent.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import org.valnoria.ldssa.shared.model.domain.type.toContentBackground
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentAsType
import org.valnoria.ldssa.shared.model.domain.content.SubitemDisplayData
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlScreen
import org.valnoria.ldssa.ux.content.item.musicxml.MusicXmlDisplayOptionsChangeHandler
import org.valnoria.ldssa.ux.content.item.musicxml.MusicXmlMagnificationChangeHandler
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdf
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarDrawerUiState
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationScreen
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageScreen
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoScreen
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContentScreen
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemScreen
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentScreen
import org.valnoria.ldssa.ux.content.item.web.ContentViewer
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.media.ui.compose.ContentDisplayOptions
import org.valnoria.media.ui.compose.draggable.DisplayOptionsBackgroundOptions
import org.valnoria.media.ui.compose.draggable.DisplayOptionsFontStyleControls
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData
import kotlinx.coroutines.flow.StateFlow

/**
 * The item's title and subtitle; a tap on an entry of its trail opens that entry's route.
 */
@Composable
fun ContentTitle(
    contentUiState: ContentUiState,
    controller: NavController,
) {
    // Keyed on the controller, so NavTrailTitleBar keeps one callback across recompositions. A tap
    // navigates to the entry's route string.
    val onTrailItemClick = remember(controller) { { item: NavigationTrailItem -> controller.navigate(item.route.value) } }
    NavTrailTitleBar(contentUiState.navBarInfoFlow, onTrailItemClick)
}

@Composable
fun ContentAppBarActions(contentUiState: ContentUiState) {
    // The menu items are taken as they stand from the ui state. The menu is rebuilt only when the
    // ui state hands out a new list.
    AppBarMenu(contentUiState.appBarMenuItems)
}

/**
 * One page of the content pager: a PDF page for PDF content, the sheet music for MusicXML content,
 * else the content viewer.
 */
@Composable
fun ContentItem(
    subitemDisplayData: SubitemDisplayData,
    controller: NavController,
    contentUiState: ContentUiState,
    contentPagerData: ContentPagerData,
    mainUiState: MainUiState,
    onUserScrollEnabledChange: (Boolean) -> Unit,
) {
    // The pager's selected subitem, collected here but passed only to the content viewer as id,
    // next to this page's own subitemId. So a viewer page can tell whether it is the selected one.
    val selectedSubitemId by contentUiState.selectedSubitemIdFlow.collectAsStateWithLifecycle()
    // Only PDF and MUSICXML have their own composables. Every other display type, present or added
    // later, falls to ContentViewer.
    when (subitemDisplayData.displayContentTypeOptions.type) {
        DisplayContentAsType.PDF -> ContentItemPdf(
            navController = controller,
            contentUiState = contentUiState,
            locale = subitemDisplayData.locale,
            itemId = subitemDisplayData.itemId,
            subitemId = subitemDisplayData.subitemId,
        )
        DisplayContentAsType.MUSICXML -> ContentItemMusicXmlScreen(
            navController = controller,
            contentUiState = contentUiState,
            locale = subitemDisplayData.locale,
            itemId = subitemDisplayData.itemId,
            subitemId = subitemDisplayData.subitemId,
        )
        else -> ContentViewer(
            navController = controller,
            subitemId = subitemDisplayData.subitemId,
            id = selectedSubitemId,
            setUserScrollEnabled = onUserScrollEnabledChange,
            mainUiState = mainUiState,
        )
    }
}

/**
 * The sidebar: draws the screen of the drawer state that sidebarScreenEvent holds, nothing while it
 * holds null.
 */
@Composable
fun SidebarScreen(
    sidebarScreenEvent: StateFlow<SidebarDrawerUiState?>,
    contentSidebarUiState: ContentSidebarUiState,
    pinned: Boolean,
) {
    // Collected with lifecycle awareness. Each new value recomposes the when below and swaps the
    // whole sidebar screen.
    val event by sidebarScreenEvent.collectAsStateWithLifecycle()
    // Binding state in the when lets each branch use the drawer state's own ui state through a
    // smart cast. The full related content screen gets pinned for both its split view and
    // landscape flags.
    when (val state = event) {
        is SidebarDrawerUiState.Annotation -> SidebarAnnotationScreen(state.sidebarAnnotationUiState, contentSidebarUiState)
        is SidebarDrawerUiState.UriContent -> SidebarUriContentScreen(state.sidebarUriContentUiState, contentSidebarUiState)
        is SidebarDrawerUiState.AssociatedImage -> SidebarAssociatedImageScreen(state.sidebarAssociatedImageUiState, contentSidebarUiState)
        is SidebarDrawerUiState.AssociatedVideo -> SidebarAssociatedVideoScreen(state.sidebarAssociatedVideoUiState, contentSidebarUiState)
        is SidebarDrawerUiState.RelatedContentItem -> SidebarRelatedContentItemScreen(state.sidebarRelatedContentItemUiState, contentSidebarUiState)
        // The folder selection dialog is shown through the dialog state, not in the sidebar.
        SidebarDrawerUiState.FolderSelectionDialog -> {}
        is SidebarDrawerUiState.FullRelatedContent -> SidebarRelatedContentScreen(
            state.sidebarRelatedContentUiState,
            contentSidebarUiState,
            isSpecialSplitView = pinned,
            isLandscapeOrientation = pinned,
        )
        null -> {}
    }
}

/**
 * The display options sheet's content, for the mode it was opened in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayOptionsContent(
    contentUiState: ContentUiState,
    openDisplayOptions: OpenDisplayOptionsData,
) {
    // The mode was fixed when the sheet opened, so switching modes means reopening the sheet with
    // other data.
    when (openDisplayOptions.mode) {
        DisplayOptionMode.CONTENT -> {
            // Null until the settings load, and the sheet then gets a null options value.
            val textOptions by contentUiState.contentDisplayOptionsFlow.collectAsStateWithLifecycle()
            // Remembered without a key, so one MutableStateFlow lives as long as this branch stays
            // in composition. Each recomposition overwrites its value.
            val displayOptionsDataFlow = remember { MutableStateFlow<ContentDisplayOptionsData?>(null) }
            // Filled in composition, not after it, so the sheet's first frame already has its options.
            displayOptionsDataFlow.value = textOptions?.let {
                // Converts the stored settings types to the sheet's own types field by field. For
                // example, textSizeType goes through toContentTextSizeType and backgroundType
                // through toContentBackground.
                ContentDisplayOptionsData(
                    it.textSizeType.toContentTextSizeType(),
                    it.backgroundType.toContentBackground(),
                    it.backgroundUseSystem,
                    it.fontType.toFontStyleType(),
                )
            }
            // Rebuilt only when contentUiState changes, so the options sheet keeps one change
            // handler across recompositions.
            val onChange = remember(contentUiState) { ContentScreenLambda50(contentUiState, 1) }
            // Offers every ContentBackgroundType entry, in enum order, as a background choice. The
            // trailing lambda places the footnotes row below the text options.
            ContentDisplayOptions(
                displayOptionsDataFlow,
                onChange,
                ContentBackgroundType.entries.map { it.toContentBackground() },
            ) { ContentDisplayOptionsExtra(contentUiState) }
        }

        // MusicXML and PDF share one sheet. Both option sets are collected, and each is passed as
        // null until its flow has a value.
        DisplayOptionMode.MUSIC_XML, DisplayOptionMode.PDF -> {
            val sheetMusicDisplayType by contentUiState.sheetMusicDisplayTypeFlow.collectAsStateWithLifecycle()
            val musicXmlSettings by contentUiState.contentMusicXmlDisplayOptionsFlow.collectAsStateWithLifecycle()
            val pdfSettings by contentUiState.contentPdfDisplayOptionsFlow.collectAsStateWithLifecycle()
            // isLicensedSheetMusic is always true here, and every SheetMusicDisplayType entry is
            // offered. The sheet's callbacks are the ui state's own handlers, passed through
            // unchanged.
            SheetMusicContentDisplayOptions(
                modifier = Modifier.padding(bottom = 24.dp),
                sheetMusicDisplayType = sheetMusicDisplayType,
                isLicensedSheetMusic = true,
                availableSheetMusicDisplayTypes = SheetMusicDisplayType.entries,
                musicXmlDisplayOptionsData = musicXmlSettings?.let {
                    // Copies the stored MusicXML settings field by field into the sheet's data
                    // class, including the magnification and the display type.
                    ContentMusicXmlDisplayOptionsData(
                        it.sheetMusicBackgroundType,
                        it.sheetMusicBackgroundUseSystem,
                        it.sheetMusicFontType,
                        it.sheetMusicXmlMagnification,
                        it.sheetMusicDisplayType,
                    )
                },
                pdfDisplayOptionsData = pdfSettings?.let {
                    // The PDF options carry only the background, its system-default flag and the
                    // display type.
                    ContentPdfDisplayOptionsData(it.contentBackgroundType, it.contentBackgroundUseSystem, it.sheetMusicDisplayType)
                },
                onSheetMusicDisplayTypeClick = contentUiState.onContentSheetMusicDisplayTypeClick,
                onMusicXmlDisplayOptionsChange = contentUiState.onMusicXmlContentDisplayOptionChanged,
                onPdfDisplayOptionsChange = contentUiState.onPdfContentDisplayOptionChanged,
            )
        }

        // These modes show the sheet music or PDF without display options of its own.
        DisplayOptionMode.MUSIC_XML_NO_OPTIONS, DisplayOptionMode.PDF_NO_OPTIONS -> {}
    }
}

/**
 * The row below the text options that shows or hides footnotes. Simple reader mode has no
 * footnote row.
 */
@Composable
fun ContentDisplayOptionsExtra(contentUiState: ContentUiState) {
    val extraSettings by contentUiState.contentDisplayOptionsExtraFlow.collectAsStateWithLifecycle()
    // Draws nothing until the extra settings have loaded.
    val settings = extraSettings ?: return
    if (GLConfig.simpleReaderMode) return
    // The row reads "show footnotes", so its value is the inverse of hideFootnotes.
    Row(
        modifier = Modifier
            .height(48.dp)
            .padding(start = 16.dp)
            .toggleable(value = !settings.hideFootnotes, role = Role.Switch) { show ->
                contentUiState.onContentDisplayOptionExtraChanged(
                    org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings(!show)
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Example: with hideFootnotes true, the switch shows off. A tap anywhere on the 48dp row
        // calls the toggleable with show = true, which stores
        // ContentDisplayOptionsExtraSettings(false).
        Text(stringResource(R.string.show_footnotes))
        Spacer(Modifier.width(8.dp))
        // Taps are handled by the row's toggleable modifier.
        Switch(checked = !settings.hideFootnotes, onCheckedChange = null)
    }
}

/**
 * MusicXML sheet music options: font style and magnification, background, and the MusicXML display
 * types to choose from when there is more than one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicXmlDisplayOptions(
    displayOptions: ContentMusicXmlDisplayOptionsData,
    onDisplayOptionsChange: (ContentMusicXmlDisplayOptionsData) -> Unit,
    availableSheetMusicDisplayTypes: List<SheetMusicDisplayType>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With one or no display type there is nothing to choose, so the buttons are left out. A
        // selection copies the current options and changes only sheetMusicDisplayType.
        if (availableSheetMusicDisplayTypes.size > 1) {
            SheetMusicDisplayTypeSegmentedButtons(
                sheetMusicDisplayType = availableSheetMusicDisplayTypes,
                selectedSheetMusicDisplayType = displayOptions.sheetMusicDisplayType,
                onSelected = { onDisplayOptionsChange(displayOptions.copy(sheetMusicDisplayType = it)) },
            )
        }
        // textSize is null here, so no text size value is given. The font handler and both
        // magnification handlers get this composition's displayOptions, so each change starts from
        // the options on screen now.
        DisplayOptionsFontStyleControls(
            currentFont = displayOptions.fontType.toFontStyleType(),
            modifier = Modifier.padding(horizontal = 16.dp),
            textSize = null,
            onFontChanged = MusicXmlDisplayOptionsChangeHandler(onDisplayOptionsChange, displayOptions, 0),
            decreaseTextSize = MusicXmlMagnificationChangeHandler(onDisplayOptionsChange, displayOptions, 0),
            increaseTextSize = MusicXmlMagnificationChangeHandler(onDisplayOptionsChange, displayOptions, 1),
        )
        // Every ContentBackgroundType entry is offered. The current background and the
        // system-default flag mark the selection, and two handlers built from the current options
        // report the changes.
        DisplayOptionsBackgroundOptions(
            ContentBackgroundType.entries.map { it.toContentBackground() },
            displayOptions.background.toContentBackground(),
            displayOptions.backgroundUseSystem,
            MusicXmlDisplayOptionsChangeHandler(onDisplayOptionsChange, displayOptions, 1),
            MusicXmlDisplayOptionsChangeHandler(onDisplayOptionsChange, displayOptions, 2),
        )
    }
}

/*
 * Hilt view model that reads locale, item and subitem from saved state, loads the native score
 * library once per process, and starts loading the music file with the stored display type. Device
 * preference flows are mapped to MusicXML and PDF display options and to sheet rendering data,
 * then held as state flows in viewModelScope beside the use case's own flows. All of these, plus
 * action lambdas that call the use case with the same scope, locale and ids, go into one
 * MusicAccompanistUiState. Navigation is delegated to ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireSubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode
import org.valnoria.ldssa.ux.content.item.musicxml.SheetRenderingData
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.seescore.SeeScoreLibrary

@HiltViewModel
class MusicAccompanistViewModel
@Inject
constructor(
    useCase: GetMusicAccompanistUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    // Assigned once at the end of init, after the file load has already been started.
    val uiState: MusicAccompanistUiState

    init {
        val localeIso3: LocaleIso3 = savedStateHandle.requireLocale("locale")
        val itemId: ItemId = savedStateHandle.requireItemId()
        val subitemId: SubitemId = savedStateHandle.requireSubitemId("subitemId")

        // The native SeeScore library is loaded only once per process
        if (SeeScoreLibrary.libraryLoaded.compareAndSet(false, true)) {
            // compareAndSet sets the flag before loading, so when two view models are created at
            // the same time, only the one that wins the swap calls loadLibrary.
            System.loadLibrary("SeeScoreLib")
        }

        // Every collector and launched action below runs in this scope and ends when the view
        // model is cleared.
        val coroutineScope = viewModelScope
        val devicePreferenceDataSource: DevicePreferenceDataSource = useCase.settingsRepository.devicePreferenceDataSource
        // This flow is read twice: once for its first value, which starts the load, and once as a
        // state flow for the UI.
        val sheetMusicDisplayTypeFlow = devicePreferenceDataSource.accompanistSheetMusicDisplayTypePref.flow
        val musicXmlSettingsFlow = devicePreferenceDataSource.displayOptionsAccompanistMusicXmlSettingsPref.flow
        // Each emitted setting is cast to MusicXmlDisplayOptionsSettings, and five of its fields
        // are copied into the display options data.
        val musicXmlDisplayOptionsFlow = musicXmlSettingsFlow.map { it as MusicXmlDisplayOptionsSettings; ContentMusicXmlDisplayOptionsData(it.sheetMusicBackgroundType, it.sheetMusicBackgroundUseSystem, it.sheetMusicFontType, it.sheetMusicXmlMagnification, it.sheetMusicDisplayType) }
        val pdfSettingsFlow = devicePreferenceDataSource.displayOptionsAccompanistPdfSettingsPref.flow
        val pdfDisplayOptionsFlow = pdfSettingsFlow.map { it as PdfDisplayOptionsSettings; ContentPdfDisplayOptionsData(it.contentBackgroundType, it.contentBackgroundUseSystem, it.sheetMusicDisplayType) }
        // A font type that maps to SANS_SERIF selects the sans-serif loader and
        // FontFamily.SansSerif, and any other style selects the serif pair. The magnification is
        // turned into a text size type whose ordinal indexes ContentTextSizeType.entries, so both
        // enums must keep matching order, and an ordinal past the end throws.
        val musicXmlUseCaseFlow = musicXmlSettingsFlow.map {
            it as MusicXmlDisplayOptionsSettings
            val sansSerif = it.sheetMusicFontType.toFontStyleType() == FontStyleType.SANS_SERIF
            SheetRenderingData(
                it,
                if (sansSerif) useCase.sanSerifTypefaceLoader else useCase.serifTypefaceLoader,
                if (sansSerif) FontFamily.SansSerif else FontFamily.Serif,
                ContentTextSizeType.entries[SheetMusicTextUtil.getExtraSheetMusicTextSizeType(it.sheetMusicXmlMagnification).ordinal].fontSize,
            )
        }

        // runBlocking stops the constructing thread until the display type preference emits, so
        // the load starts with the stored type and not with the null that the state flow starts
        // at.
        useCase.loadMusicFileData(
            coroutineScope,
            localeIso3,
            itemId,
            subitemId,
            runBlocking { sheetMusicDisplayTypeFlow.first() }
        )

        // Arguments are positional and must follow the constructor's order. Each stateInDefault
        // flow starts at null, so the UI sees null until its preference emits. The previous and
        // next actions receive a flow of the MusicXML display type, not a snapshot. The two cancel
        // actions launch in viewModelScope because the use case's cancel calls run as coroutines.
        uiState = MusicAccompanistUiState(
            useCase.accompanistPageDataFlow.asStateFlow(),
            sheetMusicDisplayTypeFlow.stateInDefault(coroutineScope, null),
            useCase.showMusicDownloadPromptFlow.asStateFlow(),
            useCase.showMusicRestrictedAndUnavailableFlow.asStateFlow(),
            useCase.showMusicUnavailableFlow.asStateFlow(),
            useCase.showMusicDownloadingFlow.asStateFlow(),
            musicXmlUseCaseFlow.stateInDefault(coroutineScope, null),
            musicXmlDisplayOptionsFlow.stateInDefault(coroutineScope, null),
            pdfDisplayOptionsFlow.stateInDefault(coroutineScope, null),
            useCase.openDisplayOptionsFlow.asStateFlow(),
            { useCase.onPreviousPageClick(coroutineScope, itemId, localeIso3, musicXmlDisplayOptionsFlow.map { it.sheetMusicDisplayType }) },
            { useCase.onNextPageClick(coroutineScope, itemId, localeIso3, musicXmlDisplayOptionsFlow.map { it.sheetMusicDisplayType }) },
            DisplayOptionsChangeHandler(useCase, coroutineScope, localeIso3, itemId, subitemId, 0),
            DisplayOptionsChangeHandler(useCase, coroutineScope, localeIso3, itemId, subitemId, 1),
            DisplayOptionsChangeHandler(useCase, coroutineScope, localeIso3, itemId, subitemId, 2),
            OpenDisplayOptionsHandler(useCase, 0),
            OpenDisplayOptionsHandler(useCase, 1),
            {
                // The page is read when the user clicks. If none has loaded yet, the route's
                // subitem and PDF mode are used, and the title falls back to an empty string.
                val page = useCase.accompanistPageDataFlow.value
                useCase.onDownloadPdf(itemId, page?.subitemId ?: subitemId, page?.displayOptionMode ?: DisplayOptionMode.PDF, page?.previousPageSubitem, page?.nextPageSubitem, scope = coroutineScope, localeIso3 = localeIso3, contentTitle = page?.songTitle.orEmpty(), isSilent = false)
            },
            {
                val page = useCase.accompanistPageDataFlow.value
                // Computed once so that the download target and the zip entry file name refer to
                // the same subitem.
                val pageSubitemId = page?.subitemId ?: subitemId
                // isSilent is false because this download is started by the user and not in the
                // background.
                useCase.onDownloadMusicXml(itemId, pageSubitemId, page?.displayOptionMode ?: DisplayOptionMode.MUSIC_XML, page?.previousPageSubitem, page?.nextPageSubitem, scope = coroutineScope, localeIso3 = localeIso3, fileName = GLFileUtil.getContentMusicXmlInZipFilename(pageSubitemId), isSilent = false)
            },
            { coroutineScope.launch { useCase.onCancelMusicXmlDownload(itemId) } },
            { coroutineScope.launch { useCase.onCancelPdfDownload(itemId) } },
        )
    }
}

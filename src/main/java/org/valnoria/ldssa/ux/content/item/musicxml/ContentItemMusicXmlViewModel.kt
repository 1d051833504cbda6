/*
 * A view model that works out whether one subitem's sheet music can be shown from its item's
 * MusicXML zip, downloads that zip when it is missing, and reports the result as state flows
 * gathered into a single UI state object. When created it loads the native score library once,
 * then checks for the zip on the IO dispatcher. If the zip is present, displayMxl runs; if not,
 * the code either shows a download prompt (when mobile data is limited) or starts onDownload.
 * displayMxl ends in exactly one outcome: the restricted flag, the unavailable flag, or the page
 * data. A separate coroutine fills in the extra sheet-music data and the subitem URI from the
 * default rendered HTML.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ui.web.ExtraSheetMusicData
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import androidx.compose.ui.text.font.FontFamily
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.seescore.SeeScoreChurchTypefaceLoader
import org.valnoria.seescore.SeeScoreLibrary
import org.valnoria.seescore.musicXmlFileExistsInMusicXmlZip

class ContentItemMusicXmlViewModel(
    private val application: Application,
    private val fileSystem: FileSystem,
    private val fileUtil: GLFileUtil,
    private val contentRepository: ContentRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val settingsRepository: SettingsRepository,
    private val sheetMusicTextUtil: SheetMusicTextUtil,
    private val contentRenderer: ContentRenderer,
    downloadRepository: DownloadRepository,
    data: ContentItemMusicXmlViewModelData,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Each view model is built from one ContentItemMusicXmlViewModelData, so every instance is
     * bound to a single item and subitem.
     */
    interface Factory {
        fun create(data: ContentItemMusicXmlViewModelData): ContentItemMusicXmlViewModel
    }

    private val locale: LocaleIso3 = data.localeIso3
    val itemId: ItemId = data.itemId
    internal val subitemId: SubitemId = data.subitemId

    /**
     * Both loaders are created up front so the settings flow only picks one of them; the loader
     * built with true is the one handed out when the font style is sans serif.
     */
    val serifTypefaceLoader = SeeScoreChurchTypefaceLoader(application, false)
    val sanSerifTypefaceLoader = SeeScoreChurchTypefaceLoader(application, true)
    internal val sheetRenderingDataFlow = settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.flow
        .map {
            // The cast assumes the preference flow emits MusicXmlDisplayOptionsSettings; any other
            // value throws a ClassCastException inside this flow.
            it as MusicXmlDisplayOptionsSettings
            val sansSerif = it.sheetMusicFontType.toFontStyleType() == FontStyleType.SANS_SERIF
            SheetRenderingData(
                it,
                if (sansSerif) sanSerifTypefaceLoader else serifTypefaceLoader,
                if (sansSerif) FontFamily.SansSerif else FontFamily.Serif,
                ContentTextSizeType.entries[SheetMusicTextUtil.getExtraSheetMusicTextSizeType(it.sheetMusicXmlMagnification).ordinal].fontSize,
            )
        }
        .stateInDefault(viewModelScope, null)
    val musicXmlPageDataFlow = MutableStateFlow<MusicXmlPageData?>(null)
    private val showMusicRestrictedAndUnavailableFlow = MutableStateFlow(false)
    val extraSheetMusicDataFlow = MutableStateFlow<ExtraSheetMusicData?>(null)
    private val showMusicUnavailableFlow = MutableStateFlow(false)
    private val showMusicDownloadPromptFlow = MutableStateFlow(false)
    private val showMusicDownloadingFlow = MutableStateFlow(false)
    /**
     * runBlocking holds the constructing thread until the repository returns the flow; the item
     * counts as installed when the emitted collection is non-empty.
     */
    private val itemInstalledFlow = runBlocking { downloadRepository.getItemInstalledFlow(itemId) }
        .map { it.isNotEmpty() }
        .stateInDefault(viewModelScope, false)
    private val subitemUriFlow = MutableStateFlow<String?>(null)
    /**
     * Kept so that a new download, or a cancel, can stop the job that is still running.
     */
    var downloadJob: Job? = null

    val uiState = ContentItemMusicXmlUiState(
        musicXmlPageDataFlow,
        sheetRenderingDataFlow,
        showMusicRestrictedAndUnavailableFlow,
        showMusicDownloadingFlow,
        showMusicUnavailableFlow,
        itemInstalledFlow,
        extraSheetMusicDataFlow,
        showMusicDownloadPromptFlow,
        subitemUriFlow,
        { position: Int -> savedStateHandle["musicXmlScrollPosition" + subitemId.value] = position },
    )

    private suspend fun displayMxl(
        zipPath: okio.Path,
        filePathInsideZip: String,
    ) {
        // Prompt and unavailable flags are cleared first so a successful display does not leave an
        // earlier state on screen.
        showMusicDownloadPromptFlow.value = false
        showMusicUnavailableFlow.value = false
        // When the item has no media DAO, the restriction is null and the checks below go ahead as
        // if the subitem were unrestricted.
        val mediaRestriction = contentRepository.subitemMediaDao(itemId)?.findRestrictionTypeBySubitemId(subitemId)
        if (mediaRestriction == SubitemMediaRestrictionType.NO_SHEET_MUSIC
            || mediaRestriction == SubitemMediaRestrictionType.NO_WORDS_AND_SHEET_MUSIC
        ) {
            showMusicRestrictedAndUnavailableFlow.value = true
            return
        }
        // The zip can exist while lacking this subitem's entry, so the entry itself is checked.
        val fileExists = musicXmlFileExistsInMusicXmlZip(zipPath.toFile(), filePathInsideZip)
        if (!fileExists) {
            showMusicUnavailableFlow.value = true
            return
        }
        val titleAndNumber = contentRepository.getTitleAndNumber(itemId, subitemId)
        val number = titleAndNumber?.number
        // With number "12" the title is formatted through song_title_and_number; a null or blank
        // number leaves the bare title, and no title row gives a null title.
        val combinedTitle = if (titleAndNumber != null && !number.isNullOrBlank()) {
            application.getString(R.string.song_title_and_number, number, titleAndNumber.title)
        } else {
            titleAndNumber?.title
        }
        musicXmlPageDataFlow.value = MusicXmlPageData(zipPath, filePathInsideZip, combinedTitle)
    }

    /**
     * Downloads the item's MusicXML zip and shows the subitem's page once it is on disk; a download
     * still running is cancelled first.
     */
    fun onDownload() {
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch {
            showMusicDownloadingFlow.value = true
            val downloaded = catalogAssetsUtil.downloadMusicXmlZip(itemId)
            showMusicDownloadingFlow.value = false
            if (downloaded) {
                displayMxl(
                    zipPath = fileUtil.getContentMusicXmlZipFile(itemId),
                    filePathInsideZip = GLFileUtil.getContentMusicXmlInZipFilename(subitemId),
                )
            } else {
                // A failed download is shown as unavailable, not as a prompt to try again.
                showMusicUnavailableFlow.value = true
            }
        }
    }

    /**
     * Cancelling deletes the partial zip and puts the download prompt back.
     */
    fun onCancelDownload() = removeMusicXmlDownload()

    private fun removeMusicXmlDownload() {
        viewModelScope.launch {
            // The running download is stopped before its zip is deleted.
            downloadJob?.cancel()
            catalogAssetsUtil.deleteMusicXmlZip(itemId)
            showMusicDownloadingFlow.value = false
            showMusicDownloadPromptFlow.value = true
        }
    }

    init {
        // Load the native SeeScore library only once per process
        if (SeeScoreLibrary.libraryLoaded.compareAndSet(false, true)) {
            System.loadLibrary("SeeScoreLib")
        }

        viewModelScope.launch(ioDispatcher) {
            val contentMusicXmlZipFile = fileUtil.getContentMusicXmlZipFile(itemId)
            val filePathInZip = GLFileUtil.getContentMusicXmlInZipFilename(subitemId)
            if (fileSystem.exists(contentMusicXmlZipFile)) {
                displayMxl(zipPath = contentMusicXmlZipFile, filePathInsideZip = filePathInZip)
            } else {
                // On a limited mobile network the user is asked first instead of downloading
                // automatically.
                if (settingsRepository.isLimitMobileNetwork()) {
                    showMusicDownloadPromptFlow.value = true
                } else {
                    // onDownload starts its own job in viewModelScope, so the download is not tied
                    // to this IO coroutine.
                    onDownload()
                }
            }
        }

        // This runs independently of the zip check, so the extra data and URI are set even when
        // the music is restricted or unavailable.
        viewModelScope.launch {
            val defaultHtmlText = contentRenderer.generateDefaultHtmlText(
                application = application,
                itemId = itemId,
                subitemId = subitemId
            )

            extraSheetMusicDataFlow.value = defaultHtmlText.extraSheetMusicData
            subitemUriFlow.value = defaultHtmlText.subItemUri
        }
    }
}

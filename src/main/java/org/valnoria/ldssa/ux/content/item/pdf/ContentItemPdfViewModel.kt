/*
 * Shows one subitem's PDF, downloading it when needed. On creation it looks for the PDF file on
 * disk and publishes its location through pdfPageDataFlow. If the file is absent, it either asks
 * before downloading, when mobile data is limited, or starts the download at once. The load,
 * download and cancel paths share downloadJob and three boolean flows that a UI can watch to show
 * a prompt, a progress state or an unavailable message. A successful download re-runs the same
 * disk lookup, so the PDF location is only published after the file is found on disk.
 */
package org.valnoria.ldssa.ux.content.item.pdf

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class ContentItemPdfViewModel(
    localeAssisted: String,
    itemIdAssisted: String,
    subitemIdAssisted: String,
    internal val fileUtil: GLFileUtil,
    internal val fileSystem: FileSystem,
    internal val contentRepository: ContentRepository,
    internal val catalogAssetsUtil: CatalogAssetsUtil,
    private val settingsRepository: SettingsRepository,
    downloadRepository: DownloadRepository,
    @Suppress("unused") savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Takes typed ids, while the constructor takes plain strings and wraps them itself.
     */
    interface Factory {
        fun create(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId): ContentItemPdfViewModel
    }

    val locale = LocaleIso3(localeAssisted)
    val itemId = ItemId(itemIdAssisted)
    val subitemId = SubitemId(subitemIdAssisted)
    /**
     * Holds the latest download so a new request or a cancel can stop it; null until the first
     * download starts.
     */
    private var downloadJob: Job? = null

    /**
     * Stays null until the PDF file is found on disk.
     */
    internal val _pdfPageDataFlow: MutableStateFlow<PdfPageData?> = MutableStateFlow(null)
    val pdfPageDataFlow = _pdfPageDataFlow.asStateFlow()

    internal val _showMusicUnavailableFlow = MutableStateFlow(false)
    val showMusicUnavailableFlow = _showMusicUnavailableFlow.asStateFlow()
    internal val _showMusicDownloadPromptFlow = MutableStateFlow(false)
    val showMusicDownloadPromptFlow = _showMusicDownloadPromptFlow.asStateFlow()
    internal val _showMusicDownloadingFlow = MutableStateFlow(false)
    val showMusicDownloadingFlow = _showMusicDownloadingFlow.asStateFlow()

    /**
     * runBlocking blocks the constructing thread until the repository returns the flow; the state
     * reads false until that flow first emits, and true once the item is installed.
     */
    val itemDownloadedFlow: StateFlow<Boolean> =
        runBlocking(EmptyCoroutineContext) { downloadRepository.getItemInstalledFlow(itemId) }
            .map { it.isNotEmpty() }
            .stateInDefault(viewModelScope, false)

    /**
     * Null until the stored PDF display preference first emits.
     */
    val sheetRenderingDataFlow = settingsRepository
        .devicePreferenceDataSource
        .displayOptionsPdfSettingsPref
        .flow
        .stateInDefault(viewModelScope, null)

    init {
        loadPdfPositionForSubitem()
    }

    internal fun loadPdfPositionForSubitem() {
        viewModelScope.launch {
            // The media type is fixed to PDF for both the file lookup and any download.
            val audioMediaType: SubitemMediaType = SubitemMediaType.PDF
            // If the PDF is already downloaded, show it
            val pdfFilelocation = fileUtil.getSubitemPdfFile(itemId, subitemId, audioMediaType)
            // An existing file ends the load here, so no flag changes and no download starts.
            if (fileSystem.exists(pdfFilelocation)) {
                _pdfPageDataFlow.value = PdfPageData(pdfFilelocation)
                return@launch
            }

            // With mobile data limited, the user must confirm through the prompt flow before
            // anything downloads.
            if (settingsRepository.isLimitMobileNetwork()) {
                _showMusicDownloadPromptFlow.value = true
            } else {
                onDownload(audioMediaType)
            }
        }
    }

    fun onCancelDownload() {
        viewModelScope.launch {
            // Cancelling before deleting keeps a file from the stopped download from being taken
            // as ready by the later existence check.
            downloadJob?.cancel()
            catalogAssetsUtil.deleteAllItemPdfs(itemId)
            _showMusicDownloadingFlow.value = false
            // Goes back to the prompt so the user can start the download again.
            _showMusicDownloadPromptFlow.value = true
        }
    }

    fun onDownload(audioMediaType: SubitemMediaType) {
        // Only one download runs at a time, because a repeat call replaces the earlier job.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch {
            _showMusicDownloadingFlow.value = true
            val downloaded = catalogAssetsUtil.downloadPdf(LocaleAndItemId(itemId, locale), subitemId, audioMediaType)
            _showMusicDownloadingFlow.value = false
            // A false result ends in the unavailable message and does not retry.
            if (!downloaded) {
                _showMusicUnavailableFlow.value = true
                return@launch
            }
            // Success re-enters the load, so the same disk check finds the new file and publishes
            // it.
            loadPdfPositionForSubitem()
        }
    }
}

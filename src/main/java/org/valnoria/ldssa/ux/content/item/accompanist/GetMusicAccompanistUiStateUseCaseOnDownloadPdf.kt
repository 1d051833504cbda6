/*
 * Finds the local sheet music for an accompanist page, downloads whatever is missing, and then
 * publishes a page state or a fallback. Both helpers share the use case's prompt and downloading
 * flows. Each helper first makes sure the whole-item archive is on disk, unless the network prompt
 * has to be shown first. It then checks the single subitem's file. If that file still can't be
 * had, the helper switches to the other format, or shows the unavailable page when fromMusicXml is
 * set.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode
import org.valnoria.seescore.musicXmlFileExistsInMusicXmlZip

/**
 * Makes sure the item's PDF directory and this subitem's PDF are on disk, then emits
 * AccompanistPageData that points at the PDF. It returns early without emitting when the user must
 * approve a download first or when a fallback takes over.
 */
private suspend fun GetMusicAccompanistUiStateUseCase.downloadPdfForAccompanist(
    locale: LocaleIso3,
    itemId: ItemId,
    type: SubitemMediaType,
    showMediaNetworkPrompt: Boolean,
    subitemId: SubitemId,
    title: String,
    displayOptionMode: DisplayOptionMode,
    previousSubitemId: SubItemPageData,
    nextSubitemId: SubItemPageData,
    fromMusicXml: Boolean,
    scope: CoroutineScope,
) {
    // Verify PDF zip file exists
    if (!fileSystem.exists(fileUtil.getContentPdfDirectory(itemId, type))) {
        // With prompting enabled on a limited mobile network, it raises the prompt flow and
        // returns, so downloading is left to a later call after the user answers.
        if (showMediaNetworkPrompt && settingsRepository.isLimitMobileNetwork()) {
            showMusicDownloadPromptFlow.value = true
            return
        } else {
            // Clearing the prompt and raising the downloading flag brackets the blocking zip
            // download, so the UI can show progress.
            showMusicDownloadPromptFlow.value = false
            showMusicDownloadingFlow.value = true
            catalogAssetsUtil.downloadPdfZip(LocaleAndItemId(itemId, locale))
        }
        showMusicDownloadingFlow.value = false
    }

    // Check if PDF file exists
    val pdfFile = fileUtil.getSubitemPdfFile(itemId, subitemId, type)
    // Even when the directory exists, one subitem's PDF can be absent or broken, so it is fetched
    // on its own.
    if (!fileSystem.exists(pdfFile)) {
        Logger.e { "Re-downloading PDF file (Due to pdfFile does not exist or broken) (itemId: ${itemId.value} subitemId: ${subitemId.value}  type: $type" }

        // If not, download the PDF individual file
        val isPdfDownloaded = catalogAssetsUtil.downloadPdf(LocaleAndItemId(itemId, locale), subitemId, type)
        if (!isPdfDownloaded) {
            // If couldn't download PDF produce unavailable page
            if (fromMusicXml) {
                // With fromMusicXml set, the unavailable page is shown. Otherwise the MusicXML
                // entry for this subitem is tried with no display options.
                displayUnavailableAccompanistPage(locale, itemId, title, subitemId, displayOptionMode, previousSubitemId, nextSubitemId)
            } else {
                // fall back to MusicXml
                onDownloadMusicXml(itemId, subitemId, DisplayOptionMode.MUSIC_XML_NO_OPTIONS, previousSubitemId, nextSubitemId, scope = scope, localeIso3 = locale, fileName = GLFileUtil.getContentMusicXmlInZipFilename(subitemId))
            }
            return
        }
    }

    // Reached only when pdfFile existed or was just downloaded, so the page gets a file path that
    // was checked.
    accompanistPageDataFlow.value = AccompanistPageData(
        songTitle = title,
        locale = locale,
        itemId = itemId,
        subitemId = subitemId,
        previousPageSubitem = previousSubitemId,
        nextPageSubitem = nextSubitemId,
        displayOptionMode = displayOptionMode,
        pdfFile = pdfFile,
    )
}

/**
 * Works like the PDF helper, but for MusicXML. The zip holds the item's scores, so after the zip
 * is in place it checks for this subitem's entry inside it before displaying.
 */
private suspend fun GetMusicAccompanistUiStateUseCase.downloadMusicXmlForAccompanist(
    itemId: ItemId,
    subitemId: SubitemId,
    showMediaNetworkPrompt: Boolean,
    locale: LocaleIso3,
    previousSubitemId: SubItemPageData,
    nextSubitemId: SubItemPageData,
    displayOptionMode: DisplayOptionMode,
    fromMusicXml: Boolean,
    title: String,
    scope: CoroutineScope,
) {
    val musicXmlZipFile = fileUtil.getContentMusicXmlZipFile(itemId)
    val musicXmlFileName = GLFileUtil.getContentMusicXmlInZipFilename(subitemId)

    // Verify MusicXml zip file exists
    if (!fileSystem.exists(fileUtil.getContentMusicXmlZipFile(itemId))) {
        // Same network gate as for PDF: on a limited mobile network with prompting on, only the
        // prompt is raised and nothing is downloaded.
        if (showMediaNetworkPrompt && settingsRepository.isLimitMobileNetwork()) {
            showMusicDownloadPromptFlow.value = true
            return
        } else {
            showMusicDownloadPromptFlow.value = false
            showMusicDownloadingFlow.value = true
            Logger.e { "Re-downloading MusicXmlZip file (Due to MusicXmlZip file does not exist" }
            catalogAssetsUtil.fileSystem.delete(catalogAssetsUtil.fileUtil.getContentMusicXmlZipFile(itemId))
            catalogAssetsUtil.downloadMusicXml(LocaleAndItemId(itemId, locale))
        }
        showMusicDownloadingFlow.value = false
    }

    // Check if MusicXml file exists
    if (!musicXmlFileExistsInMusicXmlZip(musicXmlZipFile.toFile(), musicXmlFileName)) {
        Logger.e { "Could not display MusicXml page for itemId: ${itemId.value}  subitemId: ${subitemId.value} because musicXmlZip file does NOT exist (or could not be downloaded)" }

        // Try to download PDF
        if (fromMusicXml) {
            displayUnavailableAccompanistPage(locale, itemId, title, subitemId, displayOptionMode, previousSubitemId, nextSubitemId)
        } else {
            // Falls back to the PDF with no display options, keeping the title and the
            // neighbouring pages.
            onDownloadPdf(itemId, subitemId, DisplayOptionMode.PDF_NO_OPTIONS, previousSubitemId, nextSubitemId, scope = scope, localeIso3 = locale, contentTitle = title)
        }
        return
    }
    // Passes the zip and the entry name together, since the score is read from inside the archive.
    displayMusicXml(musicXmlZipFile, musicXmlFileName, itemId, subitemId, locale, previousSubitemId, nextSubitemId, displayOptionMode)
}

/*
 * Works out which display-options mode to offer for the current page, then opens the options
 * panel. Only music content is checked: for the subitem at lastPagePosition, it looks for MusicXML
 * (in the catalog or the item's zip) and for a PDF (downloadable or on disk), then combines these
 * with the sheet-music preference. Every other case gets CONTENT. Finally it disables paging and
 * keeps the current display settings in oldDisplayOptions.
 */
package org.valnoria.ldssa.ux.content.item

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import okio.Path.Companion.toPath
import okio.openZip
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentAsType
import org.valnoria.ldssa.shared.util.GLFileUtil

internal suspend fun ContentViewModel.runOpenDisplayOptions() {
    val itemData = _contentDataFlow.value ?: return
    val subitemData = when (itemData.contentType) {
        ContentType.MUSIC -> {
            // Music content with no subitem at lastPagePosition returns before any flow is
            // changed.
            itemData.subitemDisplayDataList.getOrNull(lastPagePosition) ?: return
        }

        else -> null
    }
    val autoDetectedDisplayContentTypeOptions = subitemData?.let {
        val displayContentTypeOptions = it.displayContentTypeOptions
        val hasExistingMusicXmlItemMedia =
            (catalogRepository.itemMediaDao(it.locale)?.findCountByItemIdAndType(it.itemId, ItemMediaType.MUSIC_XML_ZIP) ?: 0) > 0
        val musicXmlZipFile = fileUtil.getContentMusicXmlZipFile(it.itemId)
        val musicXmlInZipFile = GLFileUtil.getContentMusicXmlInZipFilename(it.subitemId)
        // Look for the subitem's MusicXML entry inside the item's zip file
        val hasExistingMusicXmlSubitemMedia = if (!fileUtil.fileSystem.exists(musicXmlZipFile)) {
            Logger.e { "File [$musicXmlZipFile] does NOT exist" }
            false
        } else {
            fileUtil.fileSystem.openZip(musicXmlZipFile)
                .listRecursively("/".toPath())
                .any { path -> path.toString().removePrefix("/") == musicXmlInZipFile }
        }
        // The PDF counts as present if it can still be downloaded or is already on disk.
        val hasExistingPdfSubitemMedia =
            contentRepository.isPdfAvailableForDownload(it.itemId, it.subitemId) || fileUtil.fileSystem.exists(
                fileUtil.getSubitemPdfFile(
                    it.itemId,
                    it.subitemId,
                    SubitemMediaType.PDF
                )
            )

        val showMusicAsSheetMusic = settingsRepository.devicePreferenceDataSource.showMusicAsSheetMusicPref.flow.first()
        if (showMusicAsSheetMusic) {
            when (displayContentTypeOptions.type) {
                DisplayContentAsType.MUSICXML -> when (displayContentTypeOptions.showSheetOptions) {
                    true -> when {
                        // Example: MUSICXML type with sheet options but no MusicXML found in
                        // either place falls back to PDF_NO_OPTIONS.
                        hasExistingMusicXmlSubitemMedia || hasExistingMusicXmlItemMedia -> DisplayOptionMode.MUSIC_XML
                        else -> DisplayOptionMode.PDF_NO_OPTIONS
                    }

                    false -> DisplayOptionMode.MUSIC_XML_NO_OPTIONS
                }

                DisplayContentAsType.PDF -> when (displayContentTypeOptions.showSheetOptions) {
                    true -> when {
                        // A PDF type with no PDF available falls back to MUSIC_XML_NO_OPTIONS.
                        hasExistingPdfSubitemMedia -> DisplayOptionMode.PDF
                        else -> DisplayOptionMode.MUSIC_XML_NO_OPTIONS
                    }

                    false -> DisplayOptionMode.PDF_NO_OPTIONS
                }

                else -> DisplayOptionMode.CONTENT
            }
        } else {
            // With the preference off, CONTENT is used whatever media exists.
            DisplayOptionMode.CONTENT
        }
    } ?: DisplayOptionMode.CONTENT

    openDisplayOptionsFlow.value = OpenDisplayOptionsData(true, autoDetectedDisplayContentTypeOptions)
    pagingEnabledFlow.value = false
    // The snapshot is taken after paging is disabled; a null value passes through the nullable
    // cast.
    oldDisplayOptions = settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings?
}

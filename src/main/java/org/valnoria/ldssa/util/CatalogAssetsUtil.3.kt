package org.valnoria.ldssa.util

import kotlinx.coroutines.flow.first
import org.dalrevio.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.mobile.download.direct.DirectDownloadHeader
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.network.NetworkUtil

// Checks, installs and deletes the files and database rows of catalog items
// (music, PDFs, audio and video).
class CatalogAssetsUtil(
    val settingsRepository: SettingsRepository,
    val catalogServiceUtil: CatalogServiceUtil,
    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val searchDatabaseRepository: SearchDatabaseRepository,
    val fileUtil: GLFileUtil,
    val networkUtil: NetworkUtil,
    val catalogRepository: CatalogRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val downloadRepository: DownloadRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
) {
    suspend fun checkAndInstallItemMusicFiles(id: LocaleAndItemId) {
        val displayOptions = settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.networkUtil.first()

        val contentType = catalogRepository.itemDao(id.locale)?.findItemContentType(id.itemId)
        // A null DAO, an unknown item or any non-music type leaves without changes.
        if (contentType != ContentType.MUSIC) {
            return
        }

        val preferredMediaType = catalogRepository.getPreferredMusicMediaType(id, displayOptions.sheetMusicDisplayType)
        when (preferredMediaType) {
            ItemMediaType.MUSICXML -> {
                val file = fileUtil.getContentMusicXmlZipFile(id.itemId)
                // Downloads when the zip is absent or a newer version is reported.
                if (!file.exists() || newerMusicXmlFileExists(id)) {
                    downloadMusicXml(id)
                }
            }

            ItemMediaType.PDF -> {
                val pdfDirectory = fileUtil.getContentPdfDirectory(id.itemId, SubitemMediaType.PDF)
                when {
                    // A missing or empty PDF directory (or an unreadable one, where listFiles
                    // returns null) triggers a full download; otherwise only updates are checked.
                    !pdfDirectory.exists() || pdfDirectory.listFiles().isNullOrEmpty() -> downloadPdfZip(id)
                    else -> checkForPdfUpdates(id)
                }
            }

            else -> Unit
        }
    }

    suspend fun checkForPdfUpdates(id: LocaleAndItemId) {
        // Both the single-page and multi-page PDF variants are checked.
        checkForPdfUpdates(id, SubitemMediaType.PDF)
        checkForPdfUpdates(id, SubitemMediaType.PDF_MULTI_PAGE)
    }

    suspend fun createRoleHeaders(key: String, type: CatalogItemSourceType): List<DirectDownloadHeader> {
        return when (type) {
            CatalogItemSourceType.SECURE -> {
                // A secure source with no token gets no headers rather than an error.
                catalogServiceUtil.fetchRoleBaseCatalogKeyToken(key)?.let {
                    listOf(it)
                } ?: emptyList()
            }

            else -> {
                emptyList()
            }
        }
    }

    suspend fun deleteAllItemPdfs(itemId: String) {
        // Deletion errors are ignored, so the row removal below still runs.
        LdsFileUtil.deleteQuietly(fileUtil.getContentPdfDirectory(itemId, SubitemMediaType.PDF))
        LdsFileUtil.deleteQuietly(fileUtil.getContentPdfDirectory(itemId, SubitemMediaType.PDF_MULTI_PAGE))
        downloadRepository.glDatabase().downloadedPdfDao().deleteByItemId(itemId)
    }

    suspend fun deleteAudioForItem(itemId: String) {
        downloadRepository.getAllDownloadedAudioByItemId(itemId).forEach {
            downloadRepository.deleteDownloadedAudio(it)
        }
    }

    suspend fun deleteCatalogFile(locale: String) {
        // Force-closed first so no open connection remains on the files being deleted.
        catalogDatabaseRepository.closeDatabase(locale, force = true)

        DatabaseUtil.deleteDatabaseFiles(fileUtil.getCatalogDatabaseFile(locale))

        downloadCatalogRepository.delete(locale)
    }

    suspend fun deleteItem(id: LocaleAndItemId, updateSearch: Boolean, deleteDownloads: Boolean) {
        val itemId = id.itemId
        val locale = id.locale

        // The content database is force-closed before its files are deleted, and the result
        // decides below whether search entries are removed.
        val wasClosed = contentDatabaseRepository.closeDatabase(itemId, force = true)

        // Delete database
        DatabaseUtil.deleteDatabaseFiles(fileUtil.getContentDatabaseFile(itemId))

        // delete downloaded_item data
        downloadRepository.downloadedItemDao().deleteByItemId(itemId)

        // remove from search if it was closed
        if (wasClosed && updateSearch) {
            // Search rows are keyed by locale, so a blank locale skips search removal.
            if (locale.isNotBlank()) {
                searchDatabaseRepository.removeContentItemsFromSearchContentTable(locale, listOf(ItemId(itemId)))
            }
        }

        deleteAllItemPdfs(itemId)
        deleteMusicXmlZip(itemId)

        // Audio and video are kept unless deleteDownloads is set.
        if (deleteDownloads) {
            deleteAudioForItem(itemId)
            deleteVideoForItem(itemId)
        }
    }
}

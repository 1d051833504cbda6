package org.valnoria.ldssa.util

import androidx.appcompat.widget.TooltipPopup
import co.touchlab.kermit.Logger
import java.io.File
import java.util.UUID
import kotlin.enums.decompressXz
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.mobile.ext.LdsFileUtil

class CatalogAssetsUtil(val catalogDatabaseRepository: CatalogDatabaseRepository, val fileUtil: GLFileUtil, val catalogRepository: CatalogRepository, val downloadRepository: DownloadRepository, val badgeRepository: TooltipPopup, val remoteConfig: RemoteConfig, val ioDispatcher: CoroutineDispatcher) {

    /**
     * Extracts the role catalog, merges it into the installed catalog for the language and records
     * its version. Returns false at the first failed step.
     */
    suspend fun mergeRoleCatalog(languageId: String, zipFile: File, version: String): Boolean {
        if (!zipFile.exists()) {
            Logger.e { "Cannot merge catalog... zip file [${zipFile.absolutePath}] does not exist" }
            return false
        }

        // The role name is the text between the parentheses of the file name
        val roleName = zipFile.name.substringAfter("(").substringBefore(")")

        Logger.d { "Unzipping: ${zipFile.absolutePath}" }
        // For a zip named "x(Bishop).zip" the role is "Bishop", giving "role-catalog-Bishop.db". A
        // name without parentheses makes the whole file name the role.
        val dbFile = fileUtil.application.getDatabasePath("role-catalog-$roleName.db")
        zipFile.decompressXz(dbFile)

        // A failed extraction shows up as a missing output file, so it is checked here.
        if (!dbFile.exists()) {
            Logger.e { "Failed to extract role catalog from xz file [${zipFile.absolutePath}]" }
            return false
        }

        if (!mergeRoleCatalogFile(languageId, dbFile)) {
            return false
        }

        // The version is recorded only after a successful merge, so a failed merge is not marked
        // as installed.
        catalogRepository.updateRoleCatalogStatus(languageId, roleName, version)

        // Cleaning up files
        LdsFileUtil.deleteQuietly(dbFile)
        // Files are deleted only on success. Every early return leaves the zip, and any extracted
        // database, on disk.
        LdsFileUtil.deleteQuietly(zipFile)

        badgeRepository.updateBadgesForNewCatalog(languageId, true)
        return true
    }

    suspend fun mergeRoleCatalogFile(languageId: String, dbFile: File): Boolean {
        Logger.i { "Merging role catalog [$dbFile]..." }
        val catalogDatabase = catalogDatabaseRepository.getDatabase(languageId)
        if (catalogDatabase == null) {
            Logger.e { "Cannot merge Role Catalog into catalog for language id [$languageId] because catalog is not installed" }
            return false
        } else {
            try {
                // Any exception thrown by the merge is logged and reported as false.
                val success = withContext(ioDispatcher) {
                    catalogDatabase.mergeDataFromOtherDatabase(dbFile)
                }
                return if (success) {
                    Logger.i { "MERGED role catalog [$dbFile]" }
                    true
                } else {
                    Logger.e { "FAILED to merge role catalog [$dbFile] " }
                    false
                }
            } catch (e: Exception) {
                Logger.e(e) { "FAILED to merge role catalog with crash [$dbFile] " }
                return false
            }
        }
    }

    suspend fun newerMusicXmlFileExists(id: LocaleAndItemId): Boolean {
        val downloadedVersion = downloadRepository.glDatabase()
            .downloadedMusicXmlDao()
            .findByIdVersion(id.itemId)
        val catalogVersion = catalogRepository.itemMediaDao(id.locale)
            ?.findVersionByItemIdAndType(id.itemId, ItemMediaType.MUSIC_XML_ZIP)
        // "Newer" here means the versions differ. A missing download or catalog version counts as
        // no newer file.
        if (downloadedVersion != null && catalogVersion != null && downloadedVersion != catalogVersion) {
            return true
        }
        return false
    }

    suspend fun recordDownloadedItemAndVersion(id: LocaleAndItemId, version: String) {
        val itemSourceType = catalogRepository.catalogDatabase(id.locale)
            ?.catalogSourceDao()
            ?.findSourceTypeByItemId(id.itemId)
            ?: CatalogItemSourceType.UNKNOWN
        val itemUri = catalogRepository.getItemUriByItemId(id.locale, id.itemId)
        downloadRepository.downloadedItemDao().insert(
            DownloadedItem(
                UUID.randomUUID().toString(),
                id.locale,
                id.itemId,
                itemSourceType,
                version,
                false,
                null,
                itemUri in remoteConfig.initialContentDownloads
            )
        )
    }
}

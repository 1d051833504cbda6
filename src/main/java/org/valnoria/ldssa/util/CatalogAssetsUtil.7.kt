package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import java.io.File
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.ext.deleteQuietly
import org.valnoria.mobile.ext.moveTo

class CatalogAssetsUtil(
    val catalogServiceUtil: CatalogServiceUtil,
    val fileUtil: GLFileUtil,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val httpClient: HttpClient,
) {

    suspend fun downloadPdf(id: LocaleAndItemId, subitemId: SubitemId, type: SubitemMediaType): Boolean {
        val itemId = id.itemId
        val subitemMedia = contentRepository.subitemMediaDao(itemId)?.findBySubitemIdAndType(subitemId, type)
        if (subitemMedia == null) {
            Logger.e("No PDF file exists for itemId: [$itemId] subitemId: [$subitemId] type: [$type]")
            return false
        }

        val url = subitemMedia.url
        if (url == null) {
            Logger.e("Failed to downloadPdf... SubitemMedia url does not exist for itemId: ${itemId.value} subitemId: ${subitemId.value} type: $type")
            return false
        }

        val stagingDirectory = fileUtil.getContentPdfDirectory(itemId, type)
        // The download lands under a "downloading-" name in the item's PDF directory.
        val file = File(stagingDirectory, "downloading-${subitemId.value}.pdf")
        val result = httpClient.download(DirectDownloadRequest(url, file))
        if (!result.success) {
            Logger.e("Failed to direct download pdf item.  itemId: [$itemId]  type: [$type]  errorCode: [${result.code}]  message: [${result.message}]")
            return false
        }

        val version = "${subitemMedia.version}"
        return installDownloadedPdf(id, subitemId, version, file, type)
    }

    suspend fun downloadPdfZip(id: LocaleAndItemId) {
        // Both archive kinds are attempted in turn; the second runs whatever happens to the first.
        downloadPdfZip(id, ItemMediaType.PDF_ZIP, SubitemMediaType.PDF)
        downloadPdfZip(id, ItemMediaType.PDF_MULTI_PAGE_ZIP, SubitemMediaType.PDF_MULTI_PAGE)
    }

    suspend fun extractDatabase(id: LocaleAndItemId, file: File): Boolean {
        val zipFilePath = file.absolutePath
        val itemId = id.itemId
        val stagingDatabaseDir = File(fileUtil.getDirectory(fileUtil.application.filesDir, "content-staging"), itemId.value)
        val contentDatabaseFile = fileUtil.getContentDatabaseFile(itemId)

        try {
            val success = file.decompressXz(stagingDatabaseDir)
            if (success.not()) {
                return false
            }

            // Decompression can report success yet produce no staging directory, so this is
            // checked separately.
            if (stagingDatabaseDir.exists().not()) {
                val error = "Failed to extract database from zip file: [$zipFilePath]  error: [${stagingDatabaseDir.absolutePath}  does NOT exist after unzip]"
                Logger.d(error)
                logExtractError(file, error)
                return false
            }

            // The installed item is deleted only after extraction succeeded, so any earlier
            // failure returns false and leaves the current content untouched.
            deleteItem(id)

            try {
                stagingDatabaseDir.moveTo(contentDatabaseFile, true)
            } catch (e: Exception) {
                Logger.e("Failed to move staging content database directory [${stagingDatabaseDir.absolutePath}] to destination directory [${contentDatabaseFile.absolutePath}]", e)
                return false
            }

            return true
        } finally {
            // The archive is removed on every exit path, including success, a false return, or a
            // thrown exception, so a failed extraction is never retried from the same file.
            File(zipFilePath).deleteQuietly()
        }
    }

    suspend fun getUpdateVersion(catalogId: String): CatalogUpdateVersion? {
        val serviceVersion = catalogServiceUtil.fetchCatalogVersion(catalogId) ?: return null
        // With no local catalog database there is nothing to compare, so the service version is
        // offered as an update.
        if (!fileUtil.getCatalogDatabaseFile(catalogId).exists()) {
            return CatalogUpdateVersion(
                version = serviceVersion,
                serviceVersion = serviceVersion,
                updateAvailable = true,
            )
        }

        // Outside dev mode the service version is always the target; in dev mode a stored forced
        // version replaces it.
        val forceCoreVersion = if (GLConfig.devMode) downloadCatalogRepository.getForceCoreVersion(catalogId) else null
        val installedVersion = forceCoreVersion ?: serviceVersion
        val version = catalogRepository.getVersion(catalogId)
        var updateAvailable = false
        // A database file that exists but is not recorded as installed, for example a partial
        // install, is always reported as needing an update.
        if (fileUtil.getCatalogDatabaseFile(catalogId).exists()) {
            if (downloadCatalogRepository.isCatalogInstalled(catalogId).not()) {
                return CatalogUpdateVersion(
                    version = installedVersion,
                    serviceVersion = serviceVersion,
                    updateAvailable = true,
                )
            }
        }
        // Any mismatch counts as an update, including a stored version newer than the target, so a
        // forced dev version can trigger a downgrade.
        if (installedVersion != version) {
            updateAvailable = true
        }

        return CatalogUpdateVersion(
            version = installedVersion,
            serviceVersion = serviceVersion,
            updateAvailable = updateAvailable,
        )
    }
}

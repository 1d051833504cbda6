package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import coil.disk.DiskLruCache
import io.ktor.client.HttpClient
import java.io.File
import javax.inject.Inject
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.ext.LdsFileUtil

class CatalogAssetsUtil @Inject constructor(
    private val fileUtil: GLFileUtil,
    private val httpClient: HttpClient,
    private val catalogRepository: CatalogRepository,
) {
    /**
     * Returns true only when the download and the install both succeed.
     */
    suspend fun downloadPdfZip(id: LocaleAndItemId, type: ItemMediaType, subitemMediaType: SubitemMediaType): Boolean {
        val existingMedia = catalogRepository.itemMediaDao(id.locale)?.findByItemIdAndType(id.itemId, type)
        // Null covers both a locale with no item media DAO and an item with no media of this type.
        // Either way there is nothing to download.
        if (existingMedia == null) {
            Logger.w { "No PDF zip file exists for itemId: [$id]" }
            return false
        }

        val pdfDir = fileUtil.getDirectory(fileUtil.application.filesDir, "pdf")

        // download to a temporary file that is removed once installed (or on failure)
        val cacheFile = File(pdfDir, "downloading-content-pdf-${id.itemId.value}.zip")
        val request = DirectDownloadRequest(
            sourceUrl = existingMedia.url,
            targetFile = cacheFile,
        )
        val downloadResult = DiskLruCache.Editor(19, 0).download(httpClient, request)
        val result = if (!downloadResult.success) {
            Logger.e { "Failed to direct download pdf zip item.  itemId: [${id.itemId}]  errorCode: [${downloadResult.code}]  message: [${downloadResult.message}]" }
            false
        } else {
            installDownloadedPdfZip(id, cacheFile, subitemMediaType)
        }

        // Runs on both paths, after installation is done with the zip, so a failed or partial
        // download never leaves its temp file behind.
        LdsFileUtil.deleteQuietly(cacheFile)

        return result
    }

}

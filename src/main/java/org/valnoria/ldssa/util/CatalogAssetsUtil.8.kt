package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import java.io.File
import kotlin.enums.unZip
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.gl.downloadedmusicxml.DownloadedMusicXml
import org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdf
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.LdsFileUtil

class CatalogAssetsUtil(
    private val settingsRepository: SettingsRepository,
    private val fileUtil: GLFileUtil,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val workScheduler: WorkScheduler,
    private val downloadRepository: DownloadRepository,
    private val analyticsUtil: AnalyticsUtil,
) {
    suspend fun installDownloadedMusicXml(localeAndItemId: LocaleAndItemId, checksum: String, file: File): Boolean {
        val downloadedMusicXml = DownloadedMusicXml(
            itemId = localeAndItemId.itemId,
            locale = localeAndItemId.locale,
            checksum = checksum,
        )
        downloadRepository.glDatabase().downloadedMusicXmlDao().insert(downloadedMusicXml)

        return file.exists()
    }

    suspend fun installDownloadedPdf(
        localeAndItemId: LocaleAndItemId,
        subitemId: SubitemId,
        version: String,
        file: File,
        mediaType: SubitemMediaType,
    ): Boolean {
        val downloadLocation = fileUtil.getSubitemPdfFile(
            itemId = localeAndItemId.itemId,
            subitemId = subitemId,
            mediaType = mediaType,
        )
        LdsFileUtil.moveTo(file, downloadLocation, true)

        val downloadedPdf = DownloadedPdf(
            itemId = localeAndItemId.itemId,
            subitemId = subitemId.value,
            locale = localeAndItemId.locale,
            version = version,
            mediaType = mediaType,
        )

        downloadRepository.glDatabase().downloadedPdfDao().insert(downloadedPdf)

        return true
    }

    suspend fun installDownloadedPdfZip(
        localeAndItemId: LocaleAndItemId,
        file: File,
        mediaType: SubitemMediaType,
    ): Boolean {
        val destinationDir = fileUtil.getContentPdfDirectory(localeAndItemId.itemId, mediaType)

        val unzipped = file.unZip(destinationDir)
        // A failed unzip returns before any DownloadedPdf row is written.
        if (!unzipped) {
            return false
        }

        val extractedFiles = destinationDir.listFiles()
        // Subitem ids come from file names with the last extension removed, e.g. "12345.pdf" gives
        // "12345" and "a.b.pdf" gives "a.b".
        val subitemIds = extractedFiles?.map { it.name.substringBeforeLast(".") }?.map(::SubitemId)
        // listFiles() returns null when the directory cannot be read, so null and an empty listing
        // both fail the install.
        if (subitemIds.isNullOrEmpty()) {
            Logger.e("Failed to install downloaded pdf zip file, empty directory after unzip")
            return false
        }

        val itemId = localeAndItemId.itemId
        val versionsMap = contentRepository.getPdfVersionsMap(itemId)
        // Files without an entry in the versions map are logged and skipped. Only the matched ones
        // are recorded, in a single insert.
        val downloadedPdfs = subitemIds.mapNotNull { subitemId ->
            val version = versionsMap[subitemId]
            if (version != null) {
                DownloadedPdf(
                    itemId = itemId,
                    subitemId = subitemId.value,
                    locale = localeAndItemId.locale,
                    version = version.toString(),
                    mediaType = SubitemMediaType.PDF,
                )
            } else {
                Logger.e("Unexpected extracted pdf file for subitemId [${subitemId.value}] (exists in file, but is not in SubitemMedia table) for itemId: [$localeAndItemId]")
                null
            }
        }
        downloadRepository.glDatabase().downloadedPdfDao().insert(downloadedPdfs)

        return true
    }

    suspend fun installItem(localeAndItemId: LocaleAndItemId, zipFile: File): Boolean {
        // A missing catalog item ends the install before the zip file is even checked.
        val modelItem = catalogRepository.getItem(localeAndItemId) ?: run {
            Logger.e("Cannot install content because cannot find item id: [${localeAndItemId.itemId}]")
            return false
        }

        if (!zipFile.exists()) {
            val absolutePath = zipFile.absolutePath
            Logger.e("Cannot install content item for zip file that DOES NOT exist [$absolutePath]")
            return false
        }

        // Extraction must succeed before the downloaded version is recorded. Otherwise a failed
        // extract would still leave the item marked as installed.
        if (!extractDatabase(localeAndItemId, zipFile)) return false

        recordDownloadedItemAndVersion(localeAndItemId, modelItem.version.toString())

        // first() reads the current preference value once instead of collecting the flow.
        val offlineSearchEnabled = settingsRepository.devicePreferenceDataSource.offlineSearchEnabledPref.networkUtil.first()
        if (offlineSearchEnabled) {
            workScheduler.scheduleFtsIndex(runImmediately = false, delay = WorkScheduler.Delay.SHORT)
        }

        startAnnotationSync(localeAndItemId)

        analyticsUtil.logContentItemInstalled(modelItem)

        return true
    }

    suspend fun installOrUpdateAllItemFull(
        localeAndItemIds: ArrayList<LocaleAndItemId>,
        sync: Boolean = true,
    ) {
        // Items are handled one at a time, and each install finishes before the next begins.
        localeAndItemIds.forEach {
            installOrUpdateItemFull(it, sync)
        }
    }
}

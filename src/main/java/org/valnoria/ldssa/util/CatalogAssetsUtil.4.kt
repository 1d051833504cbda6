package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import coil.disk.DiskLruCache
import io.ktor.client.HttpClient
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.ext.deleteQuietly
import org.valnoria.mobile.ext.moveTo
import org.sqlite.database.sqlite.SQLiteDatabase

class CatalogAssetsUtil @Inject constructor(
    private val downloadUriBuilder: DownloadUriBuilder,
    private val fileUtil: GLFileUtil,
    private val downloadRepository: DownloadRepository,
    private val httpClient: HttpClient,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The database row is removed only when deleteQuietly reports true, so a failed delete keeps
     * the row.
     */
    suspend fun deleteMusicXmlZip(catalogId: String) {
        val deleted = fileUtil.getContentMusicXmlZipFile(catalogId).deleteQuietly()
        if (deleted) {
            downloadRepository.glDatabase().downloadedMusicXmlDao().deleteById(catalogId)
        }
    }

    suspend fun deleteVideoForItem(itemUri: String) {
        downloadRepository.getAllDownloadedVideoByItemId(itemUri)
            .forEach { downloadedVideo ->
                downloadRepository.deleteDownloadedVideo(downloadedVideo)
            }
    }

    /**
     * Returns true only when the diff installs; a failed diff download or install falls back to a
     * full catalog download, and that result is returned instead.
     */
    suspend fun downloadAndInstallCatalogDiff(catalogId: String, sourceVersionCode: String, destinationVersionCode: String): Boolean {
        val diffUrl = downloadUriBuilder.buildCatalogDiffDownloadUri(catalogId, sourceVersionCode)

        val diffFile = fileUtil.getCatalogDiffFileInternal(
            catalogId,
            sourceVersionCode,
            destinationVersionCode,
            "xz",
        )

        val request = DirectDownloadRequest(
            downloadUrl = diffUrl,
            targetFile = diffFile,
        )

        val result = DiskLruCache.Editor(19, 0).download(httpClient, request)
        if (result.success == false) {
            Logger.w("Failed to download catalog diff [${request.downloadUrl}] -> [${request.targetFile}]  code: [${result.code}]  reason: [${result.message}... downloading FULL catalog")
            return downloadAndInstallCatalogFull(catalogId, destinationVersionCode)
        }

        // Installing the diff runs on ioDispatcher rather than on the caller's dispatcher.
        val installSuccess = withContext(ioDispatcher) {
            InstallDownloadedCatalogDiff(
                fileUtil = fileUtil,
                downloadRepository = downloadRepository,
                catalogId = catalogId,
                diffFile = request.targetFile.toFile(),
            ).execute()
        }

        return if (installSuccess) {
            true
        } else {
            downloadAndInstallCatalogFull(catalogId, destinationVersionCode)
        }
    }

    suspend fun downloadAndInstallCatalogFull(catalogId: String, destinationVersionCode: String): Boolean {
        val catalogUrl = downloadUriBuilder.buildCatalogDownloadUri(catalogId, destinationVersionCode)

        // For catalogId "abc" and version "5" this names the file "catalog-abc-v5.xz".
        val zipFile = File(fileUtil.downloadsDirInternal, "catalog-$catalogId-v$destinationVersionCode.xz")

        val request = DirectDownloadRequest(
            downloadUrl = catalogUrl,
            targetFile = zipFile,
        )

        val result = DiskLruCache.Editor(19, 0).download(httpClient, request)
        if (result.success == false) {
            Logger.e("Failed to download catalog full [${request.downloadUrl}] -> [${request.targetFile}]  code: [${result.code}]  reason: [${result.message}")
            return false
        }

        val sourceFile = request.targetFile.toFile()

        Logger.d("Preparing downloaded catalog...")

        val catalogFile = fileUtil.application.getDatabasePath("staging-catalog-$catalogId-tmp.db")
        // The database directory may not exist yet, and a leftover temp file from an earlier run
        // is removed so the exists check below reflects only this decompression.
        catalogFile.parentFile?.mkdirs()
        catalogFile.deleteQuietly()

        val unzipped = sourceFile.decompressXz(catalogFile)
        // Both the returned flag and the output file are checked, because either alone could miss
        // a failed decompression.
        if (unzipped == false || catalogFile.exists() == false) {
            Logger.e("Unzipped failed or catalog does not exist after unzip")
            return false
        }

        // The compressed download is deleted only after a successful decompression; on failure it
        // stays on disk.
        sourceFile.deleteQuietly()

        val fileName = "catalog-$catalogId"
        val tableName = "language"
        Logger.i("Checking database integrity for [$fileName]")
        val startTime = System.currentTimeMillis()

        // open the unzipped database read-only and make sure it is intact and its table can be counted
        val databaseValid = try {
            SQLiteDatabase.openDatabase(catalogFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY).use { database ->
                when {
                    !database.isDatabaseIntegrityOk -> {
                        Logger.e("validateDatabase - database [$fileName] isDatabaseIntegrityOk check failed")
                        false
                    }
                    tableName.isBlank() -> true
                    else -> database.rawQuery("SELECT count(1) FROM $tableName", null).use { cursor ->
                        val count = if (cursor.moveToFirst()) cursor.getInt(0) else null
                        // A count of zero still passes; only a missing result row fails this
                        // check, while query errors go to the catch below.
                        if (count == null) {
                            Logger.e("validateDatabase - table [$tableName] is BLANK for database [$fileName] is blank")
                            false
                        } else {
                            true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("Failed to validate database [$fileName]", e)
            false
        }

        if (!databaseValid) {
            Logger.e("Failed to validate unzipped database file")
            // An invalid temp database is deleted so it is never moved into the staging location.
            catalogFile.deleteQuietly()
            return false
        }

        Logger.i("Database integrity for [$fileName]  OK! (${System.currentTimeMillis() - startTime}ms)")

        val destFile = fileUtil.getStagingCatalogFile(catalogId)
        // The file is moved to staging only after it has been validated, and it replaces any
        // earlier staging file.
        catalogFile.moveTo(destFile, overwrite = true)
        val exists = destFile.exists()
        Logger.d("Downloaded staging catalog READY [$exists]")

        // swapCatalog runs only when the staging file exists after the move.
        return if (exists) {
            swapCatalog(catalogId)
        } else {
            false
        }
    }
}

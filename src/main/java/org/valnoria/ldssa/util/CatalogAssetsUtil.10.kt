package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.DatabaseStatus
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.mobile.log.CrashLogException

@Singleton
class CatalogAssetsUtil @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val fileUtil: GLFileUtil,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val languageRepository: LanguageRepository,
    private val downloadRepository: DownloadRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val remoteConfig: RemoteConfig,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * If new download exists then use that,
     *  else if current version exists then use that,
     *  else if the patch version is changed then use diff,
     *  else we are on bundled version and can skip
     */
    suspend fun installOrUpdateItemFull(id: LocaleAndItemId, forceFullDownload: Boolean): Boolean {
        val languageStr = id.locale
        val newerItemVersion: Int? = null

        // The catalog is installed only when its file is missing; false means it is neither
        // present nor installable.
        val catalogExists = fileUtil.getCatalogDatabaseFile(languageStr).exists() || installOrUpdateCatalog(languageStr)
        if (!catalogExists) {
            return false
        }

        // This covers items never downloaded and items just deleted as corrupt or unreadable.
        if (!isItemDownloadedAndOpen(id)) {
            return downloadAndInstallItemFull(id, newerItemVersion)
        }

        // A missing catalog version or bundled package version leaves the item as it is and counts
        // as success.
        val currentVersion = catalogRepository.itemDao(id.locale)?.findVersionById(id.itemId) ?: return true
        val bundledVersion = contentRepository.getItemPackageVersion(id.itemId) ?: return true

        when {
            newerItemVersion != null ->
                return downloadAndInstallItemFull(id, newerItemVersion)
            forceFullDownload || remoteConfig.getBoolean("disableContentDiffUpdates") ->
                return downloadAndInstallItemFull(id, currentVersion)
            // Diff from the bundled version up to the catalog version; if the diff fails, fall
            // back to a full download.
            bundledVersion < currentVersion ->
                if (!downloadAndInstallItemDiff(id, bundledVersion.toString(), currentVersion.toString()))
                    return downloadAndInstallItemFull(id, null)
            bundledVersion > currentVersion ->
                return downloadAndInstallItemFull(id, null)
            // Versions are equal, so nothing is downloaded when the DownloadedItem record already
            // exists.
            downloadRepository.getDownloadedContentItemExists(id.itemId) -> return true
            else -> {
                // The file opened but has no DownloadedItem record, so one is recreated from the
                // package version.
                Logger.e("Fixing missing DownloadedItem for itemId: ${id.itemId} lang: ${id.locale} (file exists but DownloadItem entry missing)", CrashLogException())
                // ensure downloaded content entry is created
                val version = contentRepository.getItemPackageVersion(id.itemId)
                recordDownloadedItemAndVersion(id, "$version")
            }
        }

        return true
    }

    suspend fun installStagingCatalog(locale: LocaleIso3): Boolean {
        Logger.d("Installing catalog from download/update")
        val file = fileUtil.getCatalogDatabaseFile(locale)
        val stagingFile = fileUtil.getStagingCatalogFile(locale)

        // The current catalog is removed first so the staging file can be renamed onto its path.
        deleteCatalogFile(locale)

        stagingFile.renameTo(file)

        // Create a new catalog download record
        val downloadedCatalogVersion = catalogRepository.getVersion(locale)
        val nativeLangName = languageRepository.getLanguageNativeNameByLocale(locale)
        // A download record is written only when the new catalog's version can be read; a missing
        // native name is stored as empty.
        if (downloadedCatalogVersion != null) {
            downloadCatalogRepository.recordCatalogDownloaded(locale, nativeLangName ?: "", downloadedCatalogVersion)
        }

        // Remember the force-all-catalog update date from remote config
        val lastForceAllCatalogUpdateDate = remoteConfig.getString("forceAllCatalogUpdateDate")
        settingsRepository.setLastForceAllCatalogUpdateDate(lastForceAllCatalogUpdateDate)

        // Success is judged by whether a catalog file ends up at the final path.
        return file.exists()
    }

    /**
     * Open the item; if it can't be used, delete it so it can be downloaded again
     */
    suspend fun isItemDownloadedAndOpen(id: LocaleAndItemId): Boolean {
        val itemId = id.itemId

        val openItemResult = withContext(ioDispatcher) {
            openItem(itemId)
        }

        when (openItemResult) {
            DatabaseStatus.SUCCESS -> return true
            DatabaseStatus.NOT_DOWNLOADED -> {
                return false
            }
            // An unusable item is deleted so a later call downloads it again; the result stays
            // false.
            DatabaseStatus.CORRUPT, DatabaseStatus.IO_EXCEPTION -> {
                // If the catalog has no locale for this item, nothing is deleted.
                val locale = catalogRepository.getLocaleByItemId(id.locale, id.itemId)
                if (locale != null) deleteItem(LocaleAndItemId(locale, id.itemId))
            }
        }

        return false
    }

    fun logExtractError(sourceZipFile: File?, message: String) {
        if (sourceZipFile?.exists() == true) {
            // Only files under 10,000 bytes are read as text.
            if (sourceZipFile.length() < 10_000L) {
                val fileContent = try {
                    sourceZipFile.readText()
                } catch (e: Exception) {
                    // On a read failure the error text stands in as the logged content.
                    val m = "Failed to read source zip content${e.message}"
                    Logger.e("Failed to read source zip content", e)
                    m
                }
                Logger.e("$message source zip content [$fileContent]")
                crashlytics.log(fileContent)
                crashlytics.log(message)
                Logger.e("extract-content-database error")
                // For example, 250 characters keep the first 99, 50 keep 49, and an empty string
                // stays empty.
                val data = fileContent.substring(0, (100.coerceAtMost(fileContent.length) - 1).coerceAtLeast(0))
                val dateTime = OffsetDateTime.now()
                settingsRepository.setLastDownloadFailedErrorMessageAsync("DATE [$dateTime]   ERROR MESSAGE [$message]   ERROR CONTENT [$data]")
            } else {
                Logger.w("Too large to read")
            }
        } else {
            crashlytics.log(sourceZipFile?.absolutePath ?: "null file")
            crashlytics.log(message)
            Logger.e("log extract error: file is null or does not exist")
        }
    }
}

package org.valnoria.ldssa.util

import android.app.Application
import androidx.appcompat.widget.TooltipPopup
import androidx.room.RoomDatabase
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import co.touchlab.kermit.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.HttpClient
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.model.remoteconfig.InitialContentDownloadsDto
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.work.FtsUnindexWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.readText
import org.valnoria.mobile.ext.writeText
import org.valnoria.mobile.network.NetworkUtil

class CatalogAssetsUtil(
    val application: Application,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,

    val catalogServiceUtil: CatalogServiceUtil,

    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val searchDatabaseRepository: SearchDatabaseRepository,

    val downloadUriBuilder: DownloadUriBuilder,

    val fileUtil: GLFileUtil,
    val networkUtil: NetworkUtil,

    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val languageRepository: LanguageRepository,
    val languageNotificationRepository: LanguageNotificationRepository,
    val workScheduler: WorkScheduler,
    val authenticationManager: AuthenticationManager,
    val downloadRepository: DownloadRepository,
    val badgeRepository: TooltipPopup,
    val screensRepository: ScreensRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
    val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    val analyticsUtil: AnalyticsUtil,
    val annotationRepository: AnnotationRepository,

    val crashlytics: FirebaseCrashlytics,
    val remoteConfig: RemoteConfig,
    val httpClient: HttpClient,

    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope
) {
    // Runs every SQL statement of the file against the database in a single transaction
    private fun applySqlFileMerge(database: RoomDatabase, file: File): Boolean {
        // A missing file returns false before the database is opened or a transaction starts.
        if (!file.exists()) {
            Logger.e("Failed to apply sql file. File: [${file.absolutePath}] does NOT exist")
            return false
        }

        val writableDatabase = database.openHelper.writableDatabase
        try {
            // setTransactionSuccessful is reached only when every statement ran, so any failure
            // makes endTransaction in the finally block roll back the whole file, and the method
            // returns false.
            database.beginTransaction()
            parseAndExecuteSqlStatements(file) { statement -> writableDatabase.execSQL(statement) }
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Logger.e("Failed to apply sql file. File: [${file.absolutePath}] Error: [${e.message}]", e)
            return false
        } finally {
            database.endTransaction()
        }
        return true
    }

    suspend fun bulkDeleteItems(list: List<LocaleAndItemId>?) {
        // Null and empty lists return before any unindex work is scheduled.
        if (list.isNullOrEmpty()) return

        for (localeAndItemId in list) {
            val contentDatabaseFile = fileUtil.getContentDatabaseFile(localeAndItemId.itemId)
            // Only items whose content database file exists are queued for unindexing and deleted;
            // screen tasks are closed for every item.
            if (contentDatabaseFile.exists()) {
                downloadRepository.addItemToFtsRemoveQueue(FtsRemoveQueue(localeAndItemId.itemId, localeAndItemId.locale))
                deleteItem(localeAndItemId, false)
            }
            screensRepository.closeScreenTasksByItemId(localeAndItemId)
        }

        // remove the deleted items from the search index
        val request = OneTimeWorkRequest.Builder(FtsUnindexWorker::class.java).build()
        // APPEND under a fixed unique name chains this run after any pending unindex work instead
        // of replacing it.
        workScheduler.workManager.beginUniqueWork("FtsUnindexWorker", ExistingWorkPolicy.APPEND, request).enqueue()
    }

    fun bulkDownloadItems(localeAndItemIdList: List<LocaleAndItemId>) {
        workScheduler.scheduleBulkContentDownload(localeAndItemIdList, false)
    }

    suspend fun checkAndDownloadInstallNewInitialDownloads(locale: String) {
        var newBooks: List<String> = emptyList()
        // A failure to decode the current remote list is not caught here and reaches the caller.
        val bookUris = remoteConfig.json.decodeFromString(
            InitialContentDownloadsDto.serializer(),
            remoteConfig.getString("initialContentDownloads")
        ).bookUris
        val lastInitialDownloadsFile = remoteConfig.getLastInitialDownloadsFile()
        // A missing or blank saved list leaves newBooks empty, so the method returns without
        // installing anything or saving the current list.
        if (remoteConfig.fileSystem.exists(lastInitialDownloadsFile) &&
            remoteConfig.fileSystem.readText(lastInitialDownloadsFile).isNotBlank()
        ) {
            try {
                val lastBookUris = remoteConfig.json.decodeFromString(
                    InitialContentDownloadsDto.serializer(),
                    remoteConfig.fileSystem.readText(lastInitialDownloadsFile)
                ).bookUris
                // Only URIs absent from the last saved list count as new, in the remote list's
                // order; for example, remote [a, b, c] against saved [a, c] gives [b].
                newBooks = bookUris.minus(lastBookUris.toSet())
            } catch (e: Exception) {
                // An unparsable saved list is deleted and newBooks stays empty, so nothing is
                // installed on this call.
                Logger.e("Failed to parse $lastInitialDownloadsFile", e)
                remoteConfig.fileSystem.delete(lastInitialDownloadsFile)
            }
        }
        if (newBooks.isEmpty()) return

        Logger.d("checkAndDownloadInstallNewInitialDownloads(): New books to install: $newBooks")

        val itemIds = catalogRepository.getAllItemIdsByUris(locale, newBooks)
        val localeAndItemIds = ArrayList(
            itemIds.map { itemId -> LocaleAndItemId(locale, itemId) }
        )
        Logger.d("Installing new items: $localeAndItemIds")
        installOrUpdateAllItemFull(localeAndItemIds, false)

        val fileSystem = remoteConfig.fileSystem
        // The current remote list is saved only after the install call returns, so a later call
        // treats these URIs as already handled.
        remoteConfig.getString("initialContentDownloads").writeText(fileSystem, remoteConfig.getLastInitialDownloadsFile())
    }

    companion object {
        /**
         * Held in the companion object, so one flag is shared by every instance in the process.
         */
        val catalogDownloadCheckInProgress = AtomicBoolean(false)
    }
}

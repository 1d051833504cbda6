/*
 * Keeps the device's catalog databases, role catalogs and downloaded content items installed and
 * current, and installs or removes the PDF, MusicXML, audio and video files that belong to those
 * items. The catalog path runs from installOrUpdateCatalog through getUpdateVersion to a diff or
 * full download. A download is fetched with DirectDownloader, decompressed from xz, then either
 * checked and moved into a staging file that swapCatalog puts in place, or merged into the open
 * database as SQL. The content item path runs from installOrUpdateItemFull to
 * downloadAndInstallItemFull or downloadAndInstallItemDiff, then installItem, which records a
 * DownloadedItem row and schedules search indexing and annotation sync. The only state shared
 * between calls is the companion flag catalogDownloadCheckInProgress, plus the repositories and
 * files. A catalog must exist before items of that locale can be installed, and a database is
 * closed before its files are deleted.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.Intent
import androidx.room.RoomDatabase
import androidx.room.useWriterConnection
import androidx.room.util.performSuspending
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import co.touchlab.kermit.Logger
import org.valnoria.mobile.download.direct.DirectDownloader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.HttpClient
import io.ktor.http.getCatalogDatabasePath
import io.ktor.http.getContentDatabasePath
import java.io.File
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.util.ext.decompressXz
import org.valnoria.ldssa.util.ext.unZip
import org.valnoria.ldssa.shared.util.deleteDatabaseFiles
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.source
import okio.Path.Companion.toOkioPath
import org.dbtools.android.room.util.DatabaseUtil
import org.dbtools.room.ext.applySqlFile
import org.dbtools.room.ext.mergeDatabase
import android.database.sqlite.SQLiteDatabase
import org.valnoria.mobile.ext.LdsFileUtil
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.db.DatabaseStatus
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.model.remoteconfig.InitialContentDownloadsDto
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.catalog.itemmedia.ItemMedia
import org.valnoria.ldssa.shared.model.db.catalog.itemmedia.ItemMediaDaoLambda
import org.valnoria.ldssa.shared.model.db.content.ContentDatabase
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXml
import org.valnoria.ldssa.shared.model.db.gl.downloadedpdf.DownloadedPdf
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.RoleCatalogId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.SetLastFontsUpdateDateTimeAsync
import org.valnoria.ldssa.shared.model.repository.setLastDownloadFailedErrorMessageAsync
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.catalog.CustomCatalogMetaDto
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.work.FtsUnindexWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.work.WorkScheduler.Delay
import org.valnoria.mobile.download.direct.DirectDownloadHeader
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.ext.deleteQuietly
import org.valnoria.mobile.ext.moveTo
import org.valnoria.mobile.ext.readText
import org.valnoria.mobile.ext.writeText



/**
 * Every collaborator is a constructor property and the class keeps no other instance state. So the
 * only state two calls can share lives in the companion object, the repositories, the WorkManager
 * queue and the file system.
 */
class CatalogAssetsUtil(
    val application: Application,
    val annotationRepository: AnnotationRepository,
    val badgeRepository: BadgeRepository,
    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val catalogRepository: CatalogRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
    val contentRepository: ContentRepository,
    val devSettingsRepository: DevSettingsRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val downloadRepository: DownloadRepository,
    val languageNotificationRepository: LanguageNotificationRepository,
    val languageRepository: LanguageRepository,
    val screensRepository: ScreensRepository,
    val searchDatabaseRepository: SearchDatabaseRepository,
    val settingsRepository: SettingsRepository,
    val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    val analyticsUtil: AnalyticsUtil,
    val catalogServiceUtil: CatalogServiceUtil,
    val fileUtil: GLFileUtil,
    val networkUtil: NetworkUtil,
    val authenticationManager: AuthenticationManager,
    val crashlytics: FirebaseCrashlytics,
    val downloadUriBuilder: DownloadUriBuilder,
    val remoteConfig: RemoteConfig,
    val workScheduler: WorkScheduler,
    val fileSystem: FileSystem,
    val httpClient: HttpClient,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    /**
     * Returns true only when every step succeeds. The zip must exist, the locale's catalog must be
     * registered, and the installed version must equal the diff's from version. The diff must then
     * decompress and merge as SQL, and afterwards the catalog must report the to version. Every
     * failure deletes the downloaded zip, so the caller in downloadAndInstallCatalogDiff can fall
     * back to a full download without old files left behind.
     */
    private suspend fun installDownloadedCatalogDiff(catalogDiffZipFile: File, locale: LocaleIso3): Boolean {
        if (!catalogDiffZipFile.exists()) {
            return false
        }

        Logger.d { "Applying catalog diff [${catalogDiffZipFile.name}]..." }
        // the diff file name carries the versions as {from} and [to]
        val fromVersion = catalogDiffZipFile.name.substringAfter("{").substringBefore("}")
        // A name holding "{41}" and "[42]" gives fromVersion "41" and toVersion "42". When a
        // delimiter is missing, substringAfter and substringBefore return the whole name, and that
        // never matches the installed version below, so the diff is rejected.
        val toVersion = catalogDiffZipFile.name.substringAfter("[").substringBefore("]")
        if (!catalogDatabaseRepository.isDatabaseRegistered(locale)) {
            catalogDiffZipFile.deleteQuietly()
            return false
        }

        // Without a catalog file the current version is null, and null never equals the parsed
        // from version. A diff is therefore only applied on top of an existing catalog.
        val currentVersion = if (fileSystem.exists(getCatalogDatabasePath(locale))) {
            catalogRepository.getVersion(locale)
        } else {
            null
        }
        if (currentVersion != fromVersion) {
            catalogDiffZipFile.deleteQuietly()
            return false
        }

        // The decompressed SQL is written beside the zip under the same versions with the "diff"
        // extension, so the two files can be removed independently.
        val diffFileInternal = fileUtil.getCatalogDiffFileInternal(fromVersion, toVersion, "diff", locale).toFile()
        // Both the decompressor's result and the presence of its output are checked, because
        // either alone could report a usable file that is not there.
        if (!catalogDiffZipFile.decompressXz(diffFileInternal) || !diffFileInternal.exists()) {
            Logger.e { "Failed to unzip catalog diff (catalog diff file does NOT exist)... deleting downloaded catalog diff zip file..." }
            catalogDiffZipFile.deleteQuietly()
            return false
        }

        val db = catalogDatabaseRepository.getDatabase(locale) as CatalogDatabase?
        if (db == null) {
            catalogDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Error while applying catalog diff from version [$fromVersion] to [$toVersion]... target database for locale [${locale.value}] does not exist" }
            return false
        }

        // When the merge fails, a full catalog update is requested. installOrUpdateCatalog does
        // nothing and returns false while another catalog check holds
        // catalogDownloadCheckInProgress. This method still returns false, so
        // downloadAndInstallCatalogDiff also falls back to a full download.
        if (!applySqlFileMerge(db, diffFileInternal)) {
            catalogDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Error while applying catalog diff from version [$fromVersion] to [$toVersion]" }
            Logger.i { "Requesting to download full catalog because diff failed" }
            installOrUpdateCatalog(locale)
            return false
        }

        // The version is read back after the merge, so the diff itself must change the version the
        // catalog reports. A diff that merged cleanly but left the version at "41" instead of "42"
        // is treated as a failure.
        val updatedVersion = catalogRepository.getVersion(locale)
        if (updatedVersion != toVersion) {
            catalogDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Failed to apply catalog diff: updated version [$updatedVersion] != expected version [$toVersion]" }
            return false
        }

        catalogDiffZipFile.deleteQuietly()
        diffFileInternal.deleteQuietly()
        // Content items are scheduled for install or update against the new catalog (only while
        // online), and badges are refreshed for the locale.
        updateContentItems()
        badgeRepository.updateBadgesForNewCatalog(locale, false)
        return true
    }

    /**
     * Applies a downloaded content item diff to that item's open content database and, on success,
     * records toVersion as the installed version. There is no fallback to a full download here;
     * installOrUpdateItemFull does that when this returns false.
     */
    private suspend fun installItemDiff(downloadDiffZipFile: File, localeAndItemId: LocaleAndItemId, fromVersion: String, toVersion: String): Boolean {
        if (!downloadDiffZipFile.exists()) {
            Logger.e { "Cannot install content item DIFF for zip file that DOES NOT exist [${downloadDiffZipFile.absolutePath}]" }
            return false
        }

        // For item "abc" going from "3" to "5", the SQL file is "contentdiff-abc-{3}-[5].diff" in
        // the app's database directory. The braces and brackets in the template are literal
        // characters around the interpolated versions.
        val diffFileInternal = application.getDatabasePath("contentdiff-${localeAndItemId.itemId.value}-{$fromVersion}-[$toVersion].diff")
        if (!downloadDiffZipFile.decompressXz(diffFileInternal) ||
            !diffFileInternal.exists()
        ) {
            Logger.e { "Failed to unzip content diff (content diff file does NOT exist)... deleting downloaded diff zip file..." }
            downloadDiffZipFile.deleteQuietly()
            return false
        }

        val db = contentDatabaseRepository.getDatabase(localeAndItemId.itemId) as ContentDatabase?
        if (db == null) {
            downloadDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.e { "Error while applying content diff from version [$fromVersion] to [$toVersion]... target database for itemId [${localeAndItemId.itemId}] does not exist" }
            return false
        }

        // A failed merge leaves the recorded version untouched, so the item keeps its old version
        // in the DownloadedItem table.
        if (!applySqlFileMerge(db, diffFileInternal)) {
            downloadDiffZipFile.deleteQuietly()
            diffFileInternal.deleteQuietly()
            Logger.w { "Error while applying content diff from version [$fromVersion] to [$toVersion] (itemId [${localeAndItemId.itemId}] locale [${localeAndItemId.locale}])" }
            return false
        }

        // The version row is written before the files are removed, and only after the merge
        // succeeded.
        recordDownloadedItemAndVersion(localeAndItemId, toVersion)
        downloadDiffZipFile.deleteQuietly()
        diffFileInternal.deleteQuietly()
        return true
    }

    // Runs every SQL statement of the file against the database in a single transaction
    internal suspend fun applySqlFileMerge(database: RoomDatabase, file: File): Boolean {
        if (!file.exists()) {
            Logger.e("Failed to apply sql file. File: [${file.absolutePath}] does NOT exist")
            return false
        }

        // Any failing statement rolls back the whole file, and the method returns false.
        return database.applySqlFile(file.toOkioPath(), fileSystem)
    }

    /**
     * Removes the content database and recorded files of every listed item whose database file
     * exists. Each one is queued in FtsRemoveQueue, and screen tasks are closed for every item,
     * downloaded or not. deleteItem is told not to touch search because the unindex worker
     * scheduled below works through the queue instead.
     */
    suspend fun bulkDeleteItems(list: List<LocaleAndItemId>?) {
        if (list.isNullOrEmpty()) return

        for (localeAndItemId in list) {
            val contentDatabaseFile = getContentDatabasePath(localeAndItemId.itemId)
            if (fileSystem.exists(contentDatabaseFile)) {
                downloadRepository.addItemToFtsRemoveQueue(FtsRemoveQueue(localeAndItemId.itemId, localeAndItemId.locale))
                deleteItem(localeAndItemId, false)
            }
            screensRepository.closeScreenTasksByItemId(localeAndItemId)
        }

        // remove the deleted items from the search index
        val request = OneTimeWorkRequest.Builder(FtsUnindexWorker::class.java).build()
        // APPEND chains this request after any pending unique work of the same name, so items
        // queued by an earlier call are still unindexed. removeAllRoleBasedContent uses KEEP for
        // the same work name.
        workScheduler.workManager.beginUniqueWork("FtsUnindexWorker", ExistingWorkPolicy.APPEND, request).enqueue()
    }

    fun bulkDownloadItems(localeAndItemIdList: List<LocaleAndItemId>) {
        workScheduler.scheduleBulkContentDownload(localeAndItemIdList, false)
    }

    // Deletes the downloaded books that are not wanted any more and downloads the wanted ones again.
    suspend fun reDownloadBooks() = ReDownloadBooksLambda(this)()

    // Downloaded means the item is recorded as installed and its content database file exists.
    suspend fun isItemDownloaded(id: LocaleAndItemId): Boolean =
        downloadRepository.getDownloadedContentItemExists(id.itemId) && fileSystem.exists(getContentDatabasePath(id.itemId))

    // Logs an installed-item analytic for every installed item the catalog knows.
    suspend fun logContentItemInstalled() {
        downloadRepository.glDatabase.downloadedItemDao().getAll().forEach { downloadedItem ->
            catalogRepository.getItem(LocaleAndItemId(downloadedItem.itemId, downloadedItem.locale))?.let { item ->
                analyticsUtil.logContentItemInstalled(item)
            }
        }
    }

    // The images of the speaker filters come from the remote config.
    fun getChurchPresidentsImageUrl(): String? = remoteConfig.getString("churchPresidentsImageUrl")

    fun getLivingApostlesImageUrl(): String? = remoteConfig.getString("livingApostlesImageUrl")

    // Downloads the MusicXML zip of an installed item, in the locale the item was installed in.
    suspend fun downloadMusicXmlZip(itemId: ItemId): Boolean {
        // The locale comes from the first DownloadedItem row for the item. An item with no such
        // row returns false without any download.
        val locale = downloadRepository.glDatabase.downloadedItemDao().getByItemIds(listOf(itemId)).firstOrNull()?.locale ?: return false
        return downloadMusicXml(LocaleAndItemId(itemId, locale))
    }

    /**
     * Installs the books added to the remote config's initialContentDownloads list since the list
     * was last saved to lastInitialDownloadsFile. With current URIs [a, b, c] and saved [a, b],
     * only c is installed. Without a readable, non-blank saved list, newBooks stays empty, nothing
     * is installed and the file is not written. A saved list that fails to parse is deleted.
     */
    suspend fun checkAndDownloadInstallNewInitialDownloads(locale: LocaleIso3) {
        var newBooks: List<String> = emptyList()
        val bookUris = remoteConfig.json.decodeFromString(
            InitialContentDownloadsDto.serializer(),
            remoteConfig.getString("initialContentDownloads")
        ).bookUris
        val lastInitialDownloadsFile = remoteConfig.getLastInitialDownloadsFile()
        if (remoteConfig.fileSystem.exists(lastInitialDownloadsFile) &&
            remoteConfig.fileSystem.readText(lastInitialDownloadsFile).isNotBlank()
        ) {
            try {
                val lastBookUris = remoteConfig.json.decodeFromString(
                    InitialContentDownloadsDto.serializer(),
                    remoteConfig.fileSystem.readText(lastInitialDownloadsFile)
                ).bookUris
                newBooks = bookUris.minus(lastBookUris.toSet())
            } catch (e: Exception) {
                Logger.e("Failed to parse $lastInitialDownloadsFile", e)
                remoteConfig.fileSystem.delete(lastInitialDownloadsFile)
            }
        }
        if (newBooks.isEmpty()) return

        Logger.d("checkAndDownloadInstallNewInitialDownloads(): New books to install: $newBooks")

        // URIs with no item in this locale's catalog drop out here, so the install list can be
        // shorter than newBooks.
        val itemIds = catalogRepository.getAllItemIdsByUris(newBooks, locale)
        val localeAndItemIds = ArrayList(
            itemIds.map { itemId -> LocaleAndItemId(itemId, locale) }
        )
        Logger.d("Installing new items: $localeAndItemIds")
        // Items are installed one after another in this coroutine rather than through WorkManager.
        // The false argument reaches installOrUpdateItemFull as forceFullDownload, so diffs are
        // still allowed.
        installOrUpdateAllItemFull(localeAndItemIds, false)

        val fileSystem = remoteConfig.fileSystem
        // The raw config string is saved only after the installs return, so the next call compares
        // against the list just handled.
        remoteConfig.getString("initialContentDownloads").writeText(fileSystem, remoteConfig.getLastInitialDownloadsFile())
    }

    companion object {
        /**
         * Shared by all instances in the process. installOrUpdateCatalog takes it with
         * compareAndSet and clears it in a finally block, so only one catalog check runs at a time
         * and a second caller returns false at once.
         */
        val catalogDownloadCheckInProgress = AtomicBoolean(false)

        /** Logger tagged with this class, for callers that report on catalog work. */
        val logger = Logger.withTag("CatalogAssetsUtil")
    }

    // Checks, installs and deletes the files and database rows of catalog items
    // (music, PDFs, audio and video).
    suspend fun checkAndInstallItemMusicFiles(id: LocaleAndItemId) {
        // The sheet music display setting is read once from the device preferences and decides
        // which music media type is preferred below.
        val displayOptions = settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.flow.first() as MusicXmlDisplayOptionsSettings

        // Items that are not MUSIC return without work, as do items missing from the locale's
        // catalog, whose content type comes back null.
        val contentType = catalogRepository.itemDao(id.locale)?.findItemContentType(id.itemId)
        if (contentType != ContentType.MUSIC) {
            return
        }

        val preferredMediaType = catalogRepository.getPreferredMusicMediaType(id, displayOptions.sheetMusicDisplayType)
        when (preferredMediaType) {
            ItemMediaType.MUSIC_XML_ZIP -> {
                val file = fileUtil.getContentMusicXmlZipFile(id.itemId)
                // The MusicXML zip is downloaded when it is missing, or when its recorded version
                // differs from the catalog's version for the item.
                if (!fileSystem.exists(file) || newerMusicXmlFileExists(id)) {
                    downloadMusicXml(id)
                }
            }

            ItemMediaType.PDF_ZIP -> {
                val pdfDirectory = fileUtil.getContentPdfDirectory(id.itemId, SubitemMediaType.PDF).toFile()
                when {
                    // A missing or empty PDF directory means nothing is installed yet, so both
                    // zips are downloaded whole. Otherwise each PDF is compared with the content
                    // database and only changed ones are fetched.
                    !pdfDirectory.exists() || pdfDirectory.listFiles().isNullOrEmpty() -> downloadPdfZip(id)
                    else -> checkForPdfUpdates(id)
                }
            }

            else -> Unit
        }
    }

    /**
     * Single-page PDFs are checked before multi-page ones. Each kind has its own directory and
     * rows, and a failure in one does not stop the other.
     */
    suspend fun checkForPdfUpdates(id: LocaleAndItemId) {
        checkForPdfUpdates(id, SubitemMediaType.PDF)
        checkForPdfUpdates(id, SubitemMediaType.PDF_MULTI_PAGE)
    }

    /**
     * Only SECURE sources get a header, holding the role-based catalog token fetched for the given
     * source name. A token that cannot be fetched yields no headers, and the download goes ahead
     * without one.
     */
    suspend fun createRoleHeaders(key: String, type: CatalogItemSourceType): List<DirectDownloadHeader> {
        return when (type) {
            CatalogItemSourceType.SECURE -> {
                catalogServiceUtil.fetchRoleBaseCatalogKeyToken(key)?.let {
                    listOf(it)
                } ?: emptyList()
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * Removes both PDF directories and every DownloadedPdf row of the item, whatever their type.
     */
    suspend fun deleteAllItemPdfs(itemId: ItemId) {
        LdsFileUtil.deleteQuietly(fileUtil.getContentPdfDirectory(itemId, SubitemMediaType.PDF).toFile())
        LdsFileUtil.deleteQuietly(fileUtil.getContentPdfDirectory(itemId, SubitemMediaType.PDF_MULTI_PAGE).toFile())
        downloadRepository.glDatabase.downloadedPdfDao().deleteByItemId(itemId.value)
    }

    suspend fun deleteAudioForItem(itemId: ItemId) {
        downloadRepository.getAllDownloadedAudioByItemId(itemId).forEach {
            downloadRepository.deleteDownloadedAudio(it)
        }
    }

    /**
     * The database is closed before its files are deleted so no open connection keeps using them.
     * The downloaded-catalog row for the locale goes last.
     */
    suspend fun deleteCatalogFile(locale: LocaleIso3) {
        catalogDatabaseRepository.closeDatabase(locale)

        deleteDatabaseFiles(fileSystem, getCatalogDatabasePath(locale))

        downloadCatalogRepository.glDatabase.downloadedCatalogDao().deleteByLocale(locale)
    }

    /**
     * Closes the item's content database, then deletes its files and DownloadedItem row, its
     * search entries (unless updateSearch is false or the locale is blank), its PDFs and its
     * MusicXML zip. Audio and video are deleted only when deleteDownloads is true, so by default
     * an item's media survives a reinstall.
     */
    suspend fun deleteItem(id: LocaleAndItemId, updateSearch: Boolean = true, deleteDownloads: Boolean = false) {
        val itemId = id.itemId
        val locale = id.locale

        contentDatabaseRepository.closeDatabase(itemId)
        val wasClosed = true

        // Delete database
        deleteDatabaseFiles(fileSystem, getContentDatabasePath(itemId))

        // delete downloaded_item data
        downloadRepository.glDatabase.downloadedItemDao().deleteByItemId(itemId)

        // remove from search if it was closed
        if (wasClosed && updateSearch) {
            if (locale.value.isNotBlank()) {
                searchDatabaseRepository.removeContentItemsFromSearchContentTable(listOf(itemId), locale)
            }
        }

        deleteAllItemPdfs(itemId)
        deleteMusicXmlZip(itemId)

        if (deleteDownloads) {
            deleteAudioForItem(itemId)
            deleteVideoForItem(itemId)
        }
    }

    suspend fun deleteMusicXmlZip(catalogId: ItemId) {
        // The DownloadedMusicXml row is removed only when the file deletion reports success, so
        // when no file exists, any row for the item stays.
        val deleted = fileUtil.getContentMusicXmlZipFile(catalogId).toFile().deleteQuietly()
        if (deleted) {
            downloadRepository.glDatabase.downloadedMusicXmlDao().deleteById(catalogId.value)
        }
    }

    suspend fun deleteVideoForItem(itemUri: ItemId) {
        downloadRepository.getAllDownloadedVideoByItemId(itemUri)
            .forEach { downloadedVideo ->
                downloadRepository.deleteDownloadedVideo(downloadedVideo)
            }
    }

    /**
     * Downloads the catalog diff from sourceVersionCode and applies it on the IO dispatcher. A
     * failed download or a failed install falls through to downloadAndInstallCatalogFull of
     * destinationVersionCode, so the result is that of the full install whenever the diff path
     * fails.
     */
    suspend fun downloadAndInstallCatalogDiff(catalogId: LocaleIso3, sourceVersionCode: String, destinationVersionCode: String): Boolean {
        val diffUrl = downloadUriBuilder.buildCatalogDiffDownloadUri(sourceVersionCode, null, catalogId)

        // The target file name carries both versions, which installDownloadedCatalogDiff parses
        // back out of the file's name.
        val diffFile = fileUtil.getCatalogDiffFileInternal(
            sourceVersionCode,
            destinationVersionCode,
            "xz",
            catalogId,
        )

        val request = DirectDownloadRequest(
            downloadUrl = diffUrl,
            targetFile = diffFile,
        )

        val result = DirectDownloader().download(httpClient, request)
        if (result.success == false) {
            Logger.w("Failed to download catalog diff [${request.downloadUrl}] -> [${request.targetFile}]  code: [${result.code}]  reason: [${result.message}... downloading FULL catalog")
            return downloadAndInstallCatalogFull(catalogId, destinationVersionCode)
        }

        val installSuccess = withContext(ioDispatcher) {
            installDownloadedCatalogDiff(request.targetFile.toFile(), catalogId)
        }

        return if (installSuccess) {
            true
        } else {
            downloadAndInstallCatalogFull(catalogId, destinationVersionCode)
        }
    }

    /**
     * Downloads the full catalog for the version and decompresses it into a temporary file in the
     * database directory. It then checks that file read-only, moves it to the staging catalog file
     * and swaps it in with swapCatalog. Any failed step returns false and leaves the installed
     * catalog untouched, because the swap is the only step that replaces it.
     */
    suspend fun downloadAndInstallCatalogFull(catalogId: LocaleIso3, destinationVersionCode: String): Boolean {
        val catalogUrl = downloadUriBuilder.buildCatalogDownloadUri(destinationVersionCode, null, catalogId)

        val zipFile = File(fileUtil.getDownloadsDirInternal().toFile(), "catalog-$catalogId-v$destinationVersionCode.xz")

        val request = DirectDownloadRequest(
            downloadUrl = catalogUrl,
            targetFile = zipFile.toOkioPath(),
        )

        val result = DirectDownloader().download(httpClient, request)
        if (result.success == false) {
            Logger.e("Failed to download catalog full [${request.downloadUrl}] -> [${request.targetFile}]  code: [${result.code}]  reason: [${result.message}")
            return false
        }

        val sourceFile = request.targetFile.toFile()

        Logger.d("Preparing downloaded catalog...")

        // Any leftover temporary file from an earlier attempt is deleted first, so the checks
        // below see only this download's output.
        val catalogFile = application.getDatabasePath("staging-catalog-$catalogId-tmp.db")
        catalogFile.parentFile?.mkdirs()
        catalogFile.deleteQuietly()

        val unzipped = sourceFile.decompressXz(catalogFile)
        if (unzipped == false || catalogFile.exists() == false) {
            Logger.e("Unzipped failed or catalog does not exist after unzip")
            return false
        }

        // The downloaded xz file is deleted once decompression succeeded.
        sourceFile.deleteQuietly()

        val fileName = "catalog-$catalogId"
        val tableName = "language"
        Logger.i("Checking database integrity for [$fileName]")
        val startTime = System.currentTimeMillis()

        // open the unzipped database read-only and make sure it is intact and its table can be counted
        val databaseValid = try {
            // A read-only open cannot change the file. isDatabaseIntegrityOk runs SQLite's
            // integrity check, and the count query fails with an exception when the language table
            // is missing; the catch below turns that into false.
            SQLiteDatabase.openDatabase(catalogFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY).use { database ->
                when {
                    !database.isDatabaseIntegrityOk -> {
                        Logger.e("validateDatabase - database [$fileName] isDatabaseIntegrityOk check failed")
                        false
                    }
                    tableName.isBlank() -> true
                    else -> database.rawQuery("SELECT count(1) FROM $tableName", null).use { cursor ->
                        val count = if (cursor.moveToFirst()) cursor.getInt(0) else null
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

        // An invalid file is deleted so it can never reach the staging path and be swapped in.
        if (!databaseValid) {
            Logger.e("Failed to validate unzipped database file")
            catalogFile.deleteQuietly()
            return false
        }

        Logger.i("Database integrity for [$fileName]  OK! (${System.currentTimeMillis() - startTime}ms)")

        // The checked file becomes the staging catalog. A staging file found later by
        // installOrUpdateCatalog is swapped in without another download.
        val destFile = GLFileUtil.getStagingCatalogFile(catalogId)
        catalogFile.moveTo(destFile.toFile(), overwrite = true)
        val exists = destFile.toFile().exists()
        Logger.d("Downloaded staging catalog READY [$exists]")

        return if (exists) {
            swapCatalog(catalogId)
        } else {
            false
        }
    }

    /**
     * Downloads an item's content database at itemVersion, or at the catalog's version when
     * itemVersion is null, then installs it. An item missing from the catalog returns false. A
     * SECURE item whose source name cannot be found throws IllegalStateException from checkNotNull
     * instead of returning.
     */
    suspend fun downloadAndInstallItemFull(itemId: LocaleAndItemId, itemVersion: Int?): Boolean {
        val item = catalogRepository.getItem(itemId) ?: return false
        val sourceType = catalogRepository.getItemSourceTypeBySourceTypeId(item.sourceId, itemId.locale) ?: CatalogItemSourceType.UNKNOWN

        val sourceName = when (sourceType) {
            CatalogItemSourceType.SECURE -> checkNotNull(catalogRepository.getSourceTypeName(item.sourceId, itemId.locale)) { "cannot getSourceTypeBaseUrlName for catalogSourceId: [${item.sourceId}]" }
            else -> ""
        }

        val downloadUrl = downloadUriBuilder.buildContentItemDownloadUri(itemId, sourceType, sourceName, itemVersion ?: item.version)
        // The download path depends only on the item id, as in "content.abc.xz" for item "abc".
        // extractDatabase deletes this file on every exit path.
        val targetFile = fileUtil.getDownloadsDirInternal()
            .resolve("content.${itemId.itemId.value}.xz")

        val directDownloadRequest = DirectDownloadRequest(
            downloadUrl = downloadUrl,
            targetFile = targetFile,
            headers = createRoleHeaders(sourceName, sourceType)
        )

        val downloadResult = DirectDownloader().download(httpClient, directDownloadRequest)

        if (!downloadResult.success) {
            Logger.e("Failed to download content item.  itemId: [${itemId.itemId}]  errorCode: [${downloadResult.code}]  message: [${downloadResult.message}]")
            return false
        }

        // Music files are checked only after a successful install. That check fetches the PDFs and
        // MusicXML that extractDatabase removed through deleteItem.
        return installItem(itemId, targetFile.toFile()).also { success ->
            if (success) {
                checkAndInstallItemMusicFiles(itemId)
            }
        }
    }

    /**
     * Downloads a content diff to "contentdiff-<item>-{from}-[to].xz" in the downloads directory
     * and applies it on the IO dispatcher. The music file check runs after the install whether it
     * succeeded or not, and the install result is returned unchanged.
     */
    suspend fun downloadAndInstallItemDiff(itemId: LocaleAndItemId, fromVersion: String, toVersion: String): Boolean {
        val downloadFile = fileUtil.getDownloadsDirInternal()
            .resolve("contentdiff-${itemId.itemId.value}-{$fromVersion}-[$toVersion].xz").toFile()

        if (!downloadItemDiff(itemId, fromVersion, toVersion, downloadFile)) {
            return false
        }

        return withContext(ioDispatcher) {
            installItemDiff(downloadFile, itemId, fromVersion, toVersion)
        }.also {
            checkAndInstallItemMusicFiles(itemId)
        }
    }

    /**
     * Updates an installed role catalog by diff from the version stored in its RoleCatalog row. A
     * missing row or version returns false without falling back. A failed download or a diff that
     * does not apply falls through to downloadAndInstallRoleCatalogFull.
     */
    suspend fun downloadAndInstallRoleCatalogDiff(locale: LocaleIso3, roleCatalogDto: CustomCatalogMetaDto, toVersion: String): Boolean {
        val catalogName = roleCatalogDto.name
        val roleCatalog =
            downloadRepository.glDatabase.roleCatalogDao().findByLocaleAndName(locale, catalogName)
        val fromVersion = roleCatalog?.version

        if (roleCatalog == null || fromVersion == null) {
            Logger.e("Failed to update role catalog [$catalogName] for language [$locale]... existing roleCatalog does not exist")
            return false
        }

        // get the first part of the new roleCatalog url
        val url = roleCatalogDto.url + "v4"

        catalogRepository.insertRoleCatalog(roleCatalog)

        // Create the catalog diff download request
        val headers = listOf(
            DirectDownloadHeader(
                name = roleCatalogDto.cdnHeaderName,
                value = roleCatalogDto.cdnHeaderValue
            )
        )
        // The diff URL uses the role catalog's own base URL plus "v4", and the CDN header comes
        // from the catalog's metadata.
        val diffDownloadUrl = downloadUriBuilder.buildCatalogDiffDownloadUri(fromVersion, url, locale)
        // applyRoleCatalogDiff reads the role name and both versions back from this file's name,
        // so whatever name getRoleCatalogDiffFileInternal builds must carry them.
        val diffFinalFile = fileUtil.getRoleCatalogDiffFileInternal(locale, catalogName, fromVersion, toVersion, "xz")
        val diffDownloadRequest =
            DirectDownloadRequest(
                downloadUrl = diffDownloadUrl,
                targetFile = diffFinalFile,
                headers = headers
            )

        // Execute the download
        val result = DirectDownloader().download(httpClient, diffDownloadRequest)

        // If the download fails, this process cascades to downloading the full roleCatalog from the web service
        if (!result.success) {
            Logger.w(
                "Failed to download role catalog diff [${diffDownloadRequest.downloadUrl}] -> [${diffDownloadRequest.targetFile}]" +
                        "  code: [${result.code}]  reason: [${result.message}"
            )
            return downloadAndInstallRoleCatalogFull(locale, roleCatalogDto, toVersion)
        }

        // Apply the downloaded diff file
        val diffFile = diffDownloadRequest.targetFile.toFile()
        val diffApplied = withContext(ioDispatcher) {
            applyRoleCatalogDiff(diffFile, locale)
        }

        // If the role catalog diff applied, we are done
        if (diffApplied) {
            return true
        } else {
            // role catalog diff failed to apply, so attempt a full roleCatalog download
            return downloadAndInstallRoleCatalogFull(locale, roleCatalogDto, toVersion)
        }
    }

    /**
     * Records a new RoleCatalog row with a random id, SECURE source type and the requested version
     * before downloading. The full role catalog is then fetched with its CDN header and merged
     * into the locale's catalog by mergeRoleCatalog.
     */
    suspend fun downloadAndInstallRoleCatalogFull(
        locale: LocaleIso3,
        catalog: CustomCatalogMetaDto,
        version: String,
    ): Boolean {
        val catalogName = catalog.name
        val networkUrl = catalog.url + "v4"

        catalogRepository.insertRoleCatalog(
            RoleCatalog(
                RoleCatalogId(UUID.randomUUID().toString()),
                locale,
                catalogName,
                networkUrl,
                CatalogItemSourceType.SECURE,
                version,
                false,
            )
        )

        val downloadHeaders = listOf(
            DirectDownloadHeader(
                name = catalog.cdnHeaderName,
                value = catalog.cdnHeaderValue,
            )
        )

        val downloadUrl = downloadUriBuilder.buildCatalogDownloadUri(version, networkUrl, locale)

        // For locale value "eng", version "7" and catalog name "Leaders", this is
        // "role-catalog-eng-v7-(Leaders).xz". mergeRoleCatalog takes "Leaders" from between the
        // parentheses, stopping at the first ")" it finds.
        val fileName = "role-catalog-${locale.value}-v$version-($catalogName).xz"
        val downloadsDir = fileUtil.getDownloadsDirInternal()
        // The downloads directory is created when needed, since the target File is built directly
        // inside it.
        fileUtil.checkOrMakeDirectories(downloadsDir)
        val targetFile = File(downloadsDir.toFile(), fileName)

        val request = DirectDownloadRequest(
            downloadUrl = downloadUrl,
            targetFile = targetFile.toOkioPath(),
            headers = downloadHeaders,
        )

        val result = DirectDownloader().download(httpClient, request)
        if (!result.success) {
            Logger.e { "Failed to download role catalog full [" + request.downloadUrl + "] -> [" + request.targetFile + "]  code: [" + result.code + "]  reason: [" + result.message }
            return false
        }

        return mergeRoleCatalog(locale, request.targetFile.toFile(), version)
    }

    /**
     * Downloads a content item diff between two version tags into temporaryTargetFile. It returns
     * false when the item is missing from the catalog or the download fails. A SECURE item whose
     * source name is missing throws through error().
     */
    suspend fun downloadItemDiff(
        itemId: LocaleAndItemId,
        previousRenditionTag: String,
        catalogRenditionTag: String,
        temporaryTargetFile: File
    ): Boolean {
        val item = catalogRepository.getItem(itemId) ?: return false

        val sourceType = catalogRepository.getItemSourceTypeBySourceTypeId(
            sourceTypeId = item.sourceId,
            locale = itemId.locale
        ) ?: CatalogItemSourceType.UNKNOWN
        // only secure sources have a named source type used for the download url and headers
        val sourceTypeName = if (sourceType == CatalogItemSourceType.SECURE) {
            catalogRepository.getSourceTypeName(
                sourceTypeId = item.sourceId,
                locale = itemId.locale
            )
        } else ""

        // Only the SECURE branch can produce null, because other source types get an empty name.
        if (sourceTypeName == null) {
            error("cannot getSourceTypeBaseUrlName for catalogSourceId: [${item.sourceId}]")
        }

        val downloadUrl = downloadUriBuilder.buildContentItemDiffDownloadUri(
            itemId,
            sourceType,
            sourceTypeName,
            previousRenditionTag,
            catalogRenditionTag
        )

        val downloadHeaders = createRoleHeaders(sourceTypeName, sourceType)

        val request = DirectDownloadRequest(
            downloadUrl = downloadUrl,
            targetFile = temporaryTargetFile.toOkioPath(),
            headers = downloadHeaders,
        )

        val result = DirectDownloader().download(httpClient, request)
        if (result.success) {
            return true
        }

        Logger.e { "Failed to download content item DIFF.  itemId: [" + itemId.itemId + "]  versions: [" + previousRenditionTag + " -> " + catalogRenditionTag + "]  errorCode: [" + result.code + "]  message: [" + result.message + "]" }
        return false
    }

    // The catalog's ItemMedia row of the item for the media type; null without a catalog or row.
    private suspend fun findItemMedia(id: LocaleAndItemId, type: ItemMediaType): ItemMedia? {
        val catalogDatabase = catalogRepository.catalogDatabase(id.locale) ?: return null
        return performSuspending(catalogDatabase, true, false, ItemMediaDaoLambda(id.itemId, type, 1)) as ItemMedia?
    }

    /**
     * Downloads the item's MusicXML zip to a temporary file, records the catalog's version for it,
     * then moves it over the final zip. The result is whether the final zip exists, so when the
     * install step fails, an older zip already in place still counts as true.
     */
    suspend fun downloadMusicXml(itemId: LocaleAndItemId): Boolean {
        val musicXmlInfo = findItemMedia(itemId, ItemMediaType.MUSIC_XML_ZIP)

        if (musicXmlInfo == null) {
            Logger.w { "No MusicXml file exists for itemId: [${itemId}]" }
            return false
        }

        // download to a temporary file first, then move it into place once installed
        val temporaryFile = File(
            fileUtil.getDirectory("musicxml").toFile(),
            "downloading-content-${itemId.itemId.value}.zip"
        )
        val contentFile = fileUtil.getContentMusicXmlZipFile(itemId.itemId)

        val request = DirectDownloadRequest(
            downloadUrl = musicXmlInfo.url,
            targetFile = temporaryFile.toOkioPath(),
        )
        val result = DirectDownloader().download(httpClient, request)
        if (!result.success) {
            Logger.e { "Failed to direct download pdf item.  itemId: [" + itemId.itemId + "]  errorCode: [" + result.code + "]  message: [" + result.message + "]" }
            return false
        }
        // The version recorded is the catalog media row's version, the same value that
        // newerMusicXmlFileExists compares against later.
        if (installDownloadedMusicXml(itemId, musicXmlInfo.version, request.targetFile.toFile())) {
            temporaryFile.moveTo(contentFile.toFile(), overwrite = true)
        }

        return contentFile.toFile().exists()
    }

    /**
     * Downloads one PDF of a subitem using the URL in the item's content database, then moves it
     * into place and records it. A missing content database, media row or URL returns false
     * without downloading.
     */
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
        // The temporary name sits in the same directory as the installed PDFs, prefixed
        // "downloading-", and installDownloadedPdf moves it onto the subitem's final file.
        val file = File(stagingDirectory.toFile(), "downloading-${subitemId.value}.pdf")
        val result = DirectDownloader().download(httpClient, DirectDownloadRequest(downloadUrl = url, targetFile = file.toOkioPath()))
        if (!result.success) {
            Logger.e("Failed to direct download pdf item.  itemId: [$itemId]  type: [$type]  errorCode: [${result.code}]  message: [${result.message}]")
            return false
        }

        val version = "${subitemMedia.version}"
        return installDownloadedPdf(id, subitemId, version, file, type)
    }

    /**
     * Both zip kinds are attempted in turn; the second runs even when the first fails, and neither
     * result is returned.
     */
    suspend fun downloadPdfZip(id: LocaleAndItemId) {
        downloadPdfZip(id, ItemMediaType.PDF_ZIP, SubitemMediaType.PDF)
        downloadPdfZip(id, ItemMediaType.PDF_MULTI_PAGE_ZIP, SubitemMediaType.PDF_MULTI_PAGE)
    }

    /**
     * Decompresses the downloaded content database into a per-item staging location, then replaces
     * the installed item with it. The old item is removed with deleteItem only after decompression
     * succeeded, so a bad download leaves the old database in use. The finally block deletes the
     * downloaded file on every path, including exceptions.
     */
    suspend fun extractDatabase(id: LocaleAndItemId, file: File): Boolean {
        val zipFilePath = file.absolutePath
        val itemId = id.itemId
        val stagingDatabaseDir = File(fileUtil.getDirectory("content-staging").toFile(), itemId.value)
        val contentDatabaseFile = getContentDatabasePath(itemId).toFile()

        try {
            val success = file.decompressXz(stagingDatabaseDir)
            if (success.not()) {
                return false
            }

            if (stagingDatabaseDir.exists().not()) {
                val error = "Failed to extract database from zip file: [$zipFilePath]  error: [${stagingDatabaseDir.absolutePath}  does NOT exist after unzip]"
                Logger.d(error)
                logExtractError(file, error)
                return false
            }

            // deleteItem also removes the item's DownloadedItem row, search entries, PDFs and
            // MusicXML, so callers must record the new version and fetch media again, as
            // installItem and downloadAndInstallItemFull do.
            deleteItem(id)

            try {
                stagingDatabaseDir.moveTo(contentDatabaseFile, true)
            } catch (e: Exception) {
                Logger.e("Failed to move staging content database directory [${stagingDatabaseDir.absolutePath}] to destination directory [${contentDatabaseFile.absolutePath}]", e)
                return false
            }

            return true
        } finally {
            File(zipFilePath).deleteQuietly()
        }
    }

    /**
     * Compares the online catalog version with the installed one. With service version "42" and
     * installed "41", the result is newVersion "42", onlineVersion "42" and updateAvailable true.
     * In dev mode a forced version "40" becomes newVersion while onlineVersion stays "42". It
     * returns null when the online version cannot be fetched.
     */
    suspend fun getUpdateVersion(catalogId: LocaleIso3): CatalogUpdateVersion? {
        val serviceVersion = catalogServiceUtil.fetchCatalogVersion(catalogId) ?: return null
        // Without a catalog file an update is always available, at the online version.
        if (!fileSystem.exists(getCatalogDatabasePath(catalogId))) {
            return CatalogUpdateVersion(
                newVersion = serviceVersion,
                onlineVersion = serviceVersion,
                updateAvailable = true,
            )
        }

        val forceCoreVersion = if (GLConfig.devMode) downloadCatalogRepository.getForceCoreVersion(catalogId) else null
        val installedVersion = forceCoreVersion ?: serviceVersion
        val version = catalogRepository.getVersion(catalogId)
        var updateAvailable = false
        if (fileSystem.exists(getCatalogDatabasePath(catalogId))) {
            // A catalog file with no downloaded-catalog record also counts as needing an update.
            if (downloadCatalogRepository.isCatalogInstalled(catalogId).not()) {
                return CatalogUpdateVersion(
                    newVersion = installedVersion,
                    onlineVersion = serviceVersion,
                    updateAvailable = true,
                )
            }
        }
        if (installedVersion != version) {
            updateAvailable = true
        }

        return CatalogUpdateVersion(
            newVersion = installedVersion,
            onlineVersion = serviceVersion,
            updateAvailable = updateAvailable,
        )
    }

    /**
     * The DownloadedMusicXml row is inserted before the file is checked, so it is written even
     * when the method then returns false.
     */
    suspend fun installDownloadedMusicXml(localeAndItemId: LocaleAndItemId, checksum: String, file: File): Boolean {
        val downloadedMusicXml = DownloadedMusicXml(
            itemId = localeAndItemId.itemId,
            locale = localeAndItemId.locale,
            installedVersion = checksum,
        )
        downloadRepository.glDatabase.downloadedMusicXmlDao().insert(downloadedMusicXml)

        return file.exists()
    }

    /**
     * Moves the downloaded PDF onto the subitem's final file, replacing any older one, then
     * records the version and media type in a DownloadedPdf row.
     */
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
            type = mediaType,
        ).toFile()
        LdsFileUtil.moveTo(file, downloadLocation, true)

        val downloadedPdf = DownloadedPdf(
            itemId = localeAndItemId.itemId,
            subitemId = subitemId,
            locale = localeAndItemId.locale,
            installedVersion = version,
            type = mediaType,
        )

        downloadRepository.glDatabase.downloadedPdfDao().insert(downloadedPdf)

        return true
    }

    /**
     * Unzips a PDF zip into the item's directory for the media type and records a DownloadedPdf
     * row for each file whose subitem id appears in the content database's PDF versions. It
     * returns false only when unzipping fails or the directory is empty afterwards. Files with
     * unknown ids are logged, left on disk and not recorded.
     */
    suspend fun installDownloadedPdfZip(
        localeAndItemId: LocaleAndItemId,
        file: File,
        mediaType: SubitemMediaType,
    ): Boolean {
        val destinationDir = fileUtil.getContentPdfDirectory(localeAndItemId.itemId, mediaType).toFile()

        val unzipped = file.unZip(destinationDir)
        if (!unzipped) {
            return false
        }

        val extractedFiles = destinationDir.listFiles()
        // Each file name without its last extension is taken as the subitem id: "p12.pdf" gives
        // "p12" and "a.b.pdf" gives "a.b". Files that were already in the directory are counted as
        // well.
        val subitemIds = extractedFiles?.map { it.name.substringBeforeLast(".") }?.map(::SubitemId)
        if (subitemIds.isNullOrEmpty()) {
            Logger.e("Failed to install downloaded pdf zip file, empty directory after unzip")
            return false
        }

        val itemId = localeAndItemId.itemId
        val versionsMap = contentRepository.getPdfVersionsMap(itemId)
        val downloadedPdfs = subitemIds.mapNotNull { subitemId ->
            val version = versionsMap[subitemId.value]
            if (version != null) {
                DownloadedPdf(
                    itemId = itemId,
                    subitemId = subitemId,
                    locale = localeAndItemId.locale,
                    installedVersion = version,
                    type = mediaType,
                )
            } else {
                Logger.e("Unexpected extracted pdf file for subitemId [${subitemId.value}] (exists in file, but is not in SubitemMedia table) for itemId: [$localeAndItemId]")
                null
            }
        }
        downloadRepository.glDatabase.downloadedPdfDao().insert(downloadedPdfs)

        return true
    }

    /**
     * Installs a downloaded content database for an item that the catalog knows. It extracts the
     * database, records the catalog's version as installed, and schedules search indexing when
     * offline search is on. It then queues annotation sync and logs the install for analytics. A
     * missing item or zip returns false before anything is deleted.
     */
    suspend fun installItem(localeAndItemId: LocaleAndItemId, zipFile: File): Boolean {
        val modelItem = catalogRepository.getItem(localeAndItemId) ?: run {
            Logger.e("Cannot install content because cannot find item id: [${localeAndItemId.itemId}]")
            return false
        }

        if (!zipFile.exists()) {
            val absolutePath = zipFile.absolutePath
            Logger.e("Cannot install content item for zip file that DOES NOT exist [$absolutePath]")
            return false
        }

        if (!extractDatabase(localeAndItemId, zipFile)) return false

        // The version recorded is the catalog item's version, even when the download asked for a
        // different itemVersion.
        recordDownloadedItemAndVersion(localeAndItemId, modelItem.version.toString())

        val offlineSearchEnabled = settingsRepository.devicePreferenceDataSource.offlineSearchEnabledPref.flow.first()
        if (offlineSearchEnabled) {
            workScheduler.scheduleFtsIndex(delay = WorkScheduler.Delay.SHORT)
        }

        startAnnotationSync(localeAndItemId)

        analyticsUtil.logContentItemInstalled(modelItem)

        return true
    }

    /**
     * Installs or updates the items one after another. sync is passed as forceFullDownload, and
     * each result is discarded.
     */
    suspend fun installOrUpdateAllItemFull(
        localeAndItemIds: List<LocaleAndItemId>,
        sync: Boolean = true,
    ) {
        localeAndItemIds.forEach {
            installOrUpdateItemFull(it, sync)
        }
    }

    // Part of the CatalogAssetsUtil class: decides whether the catalogs need to be installed,
    // updated or redownloaded, and carries that out.
    // Members of the class used here, declared in other parts:
    //   deleteCatalogFile, downloadAndInstallCatalogDiff, downloadAndInstallCatalogFull,
    //   downloadAndInstallRoleCatalogDiff, downloadAndInstallRoleCatalogFull, getUpdateVersion,
    //   removeAllRoleBasedContent, shouldAllCatalogsRedownload, shouldAllContentItemsRedownload,
    //   swapCatalog
  public suspend fun installOrUpdateCatalog(
    locale: LocaleIso3,
    forceIncompatibleUpdate: Boolean = false,
  ): Boolean {
    // Only one catalog check runs at a time across the process. A call that finds the flag set
    // returns false at once, and the finally block clears it on every return or exception.
    if (!catalogDownloadCheckInProgress.compareAndSet(false, true)) {
      Logger.w { "Catalog Update skipped (already in process)" }
      return false
    }
    try {
      // An offline device returns false; the flag is still cleared by the finally block.
      if (networkUtil.isConnected(true).not()) return false

      SetLastFontsUpdateDateTimeAsync(settingsRepository, Clock.System.now(), 3)() // lastCatalogUpdateDateTime

      // when set, this version is installed without checking for an update
      val forcedCatalogVersion: String? = null
      // A full redownload is forced when the force-all dates from remote config changed, when diff
      // updates are disabled remotely, or when the dev content environment flag is set. It only
      // applies when a catalog file already exists. The dev flag is cleared before the online
      // version is fetched.
      val forceRedownload = shouldAllCatalogsRedownload() ||
        shouldAllContentItemsRedownload() ||
        remoteConfig.getBoolean("disableCatalogDiffUpdates") ||
        devSettingsRepository.forceContentChangeEnvironmentFlow.first()
      if (forceRedownload && fileSystem.exists(getCatalogDatabasePath(locale))) {
        Logger.i { "Force re-download catalog..." }
        devSettingsRepository.devPreferenceDataSource.forceContentChangeEnvironmentPref.setValue(false)
        val onlineVersion = catalogServiceUtil.fetchCatalogVersion(locale) ?: run {
          Logger.e { "Failed to change catalog environment because failed to fetch online version" }
          return false
        }
        return downloadAndInstallCatalogFull(locale, onlineVersion)
      }

      // A catalog file that has a version but no downloaded-catalog record gets one here.
      // getUpdateVersion below then does not report an update only because the record was missing.
      val currentCatalogVersion: String?
      if (fileSystem.exists(getCatalogDatabasePath(locale))) {
        currentCatalogVersion = catalogRepository.getVersion(locale)
        if (!downloadCatalogRepository.isCatalogInstalled(locale) && currentCatalogVersion != null) {
          val language = languageRepository.getLanguageNativeNameByLocale(locale).orEmpty()
          downloadCatalogRepository.recordCatalogDownloaded(language, currentCatalogVersion, locale)
        }
      } else {
        currentCatalogVersion = null
      }
      // A missing online version ends the check with false.
      val catalogUpdateVersion = forcedCatalogVersion?.let { CatalogUpdateVersion(it, it, true) } ?: getUpdateVersion(locale) ?: return false
      // Fetches the state of the locale's role catalogs, passing deleteItem as the callback for
      // items it reports. The result decides the role catalog branch below.
      val updatesNeeded = catalogServiceUtil.fetchRoleCatalogState(locale) { localeAndItemId -> deleteItem(localeAndItemId) }
      if (catalogUpdateVersion.updateAvailable || updatesNeeded.error) {
        // An existing staging catalog is installed instead of downloading again.
        if (fileSystem.exists(GLFileUtil.getStagingCatalogFile(locale))) {
          swapCatalog(locale)
        } else {
          val newVersion = catalogUpdateVersion.newVersion
          val onlineVersion = catalogUpdateVersion.onlineVersion
          if (forceIncompatibleUpdate) {
            downloadAndInstallCatalogFull(locale, newVersion)
          } else if (currentCatalogVersion == null) {
            // Catalog has not been downloaded
            downloadAndInstallCatalogFull(locale, newVersion)
          } else {
            // When newVersion equals onlineVersion, "42" over an installed "41" takes a diff from
            // "41" to "42". An installed "43" takes a full download, and an equal version returns
            // true. When they differ, newVersion "45" with onlineVersion "42" takes a diff, while
            // "40" takes a full download. Text that is not a number counts as 0. The download
            // results are not returned; the method returns true.
            if (newVersion == onlineVersion) {
              val newVersionNum = newVersion.toLongOrNull() ?: 0L
              val currentVersionNum = currentCatalogVersion.toLongOrNull() ?: 0L
              if (newVersion == currentCatalogVersion) return true
              else if (newVersionNum > currentVersionNum) downloadAndInstallCatalogDiff(locale, currentCatalogVersion, newVersion)
              else downloadAndInstallCatalogFull(locale, newVersion)
            } else {
              val newVersionInt = newVersion.toLongOrNull() ?: 0L
              val onlineVersionInt = onlineVersion.toLongOrNull() ?: 0L
              if (newVersionInt > onlineVersionInt) downloadAndInstallCatalogDiff(locale, currentCatalogVersion, newVersion)
              else downloadAndInstallCatalogFull(locale, newVersion)
            }
          }
        }
      } else {
        // A role catalog rebuild removes all secure content. When nothing was removed, this
        // locale's catalog file is deleted instead. The app then restarts MainActivity, which
        // needs FLAG_ACTIVITY_NEW_TASK because it is started from the application context.
        if (updatesNeeded.rebuild) {
          if (!removeAllRoleBasedContent()) {
            deleteCatalogFile(locale)
          }
          // restart
          Intent(application, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }.also {
            application.startActivity(it)
          }
        } else if (updatesNeeded.missingCatalogs.isNotEmpty() || updatesNeeded.updateCatalogs.isNotEmpty()) {
          // Missing role catalogs are installed whole and outdated ones by diff, one at a time,
          // with their results ignored.
          updatesNeeded.missingCatalogs.forEach { (dto, version) ->
            downloadAndInstallRoleCatalogFull(locale, dto, version)
          }
          updatesNeeded.updateCatalogs.forEach { (dto, version) ->
            downloadAndInstallRoleCatalogDiff(locale, dto, version)
          }
        }
      }
      return true
    } finally {
      catalogDownloadCheckInProgress.set(false)
    }
  }


  /**
   * onlineVersion is the first constructor parameter. The positional call in
   * installOrUpdateCatalog passes the same value for both, and getUpdateVersion uses named
   * arguments, so the order matters only to new callers.
   */
  public data class CatalogUpdateVersion(
    val onlineVersion: String,
    val newVersion: String,
    val updateAvailable: Boolean,
  )

    /**
     * If new download exists then use that,
     *  else if current version exists then use that,
     *  else if the patch version is changed then use diff,
     *  else we are on bundled version and can skip
     */
    suspend fun installOrUpdateItemFull(id: LocaleAndItemId, forceFullDownload: Boolean = false): Boolean {
        val languageStr = id.locale
        val newerItemVersion: Int? = null

        /**
         * A missing catalog file triggers a catalog install first. That call returns false while
         * another catalog check runs, and then this item is not installed.
         */
        val catalogExists = fileSystem.exists(getCatalogDatabasePath(languageStr)) || installOrUpdateCatalog(languageStr)
        if (!catalogExists) {
            return false
        }

        /**
         * An item that is not downloaded, or was corrupt and has just been deleted, is downloaded
         * whole at the catalog's version.
         */
        if (!isItemDownloadedAndOpen(id)) {
            return downloadAndInstallItemFull(id, newerItemVersion)
        }

        /**
         * The catalog's item version is compared with the version stored in the installed content
         * database. If either is missing, nothing is done and true is returned.
         */
        val currentVersion = catalogRepository.itemDao(id.locale)?.getItemVersion(id.itemId) ?: return true
        val bundledVersion = contentRepository.getItemPackageVersion(id.itemId) ?: return true

        /**
         * With installed 3 and catalog 5, a diff from "3" to "5" is tried, with a full download as
         * fallback. With installed 6 and catalog 5, a full download is done. With equal versions,
         * true is returned once a DownloadedItem row exists, and otherwise a row is recreated from
         * the installed version.
         */
        when {
            newerItemVersion != null ->
                return downloadAndInstallItemFull(id, newerItemVersion)
            forceFullDownload || remoteConfig.getBoolean("disableContentDiffUpdates") ->
                return downloadAndInstallItemFull(id, currentVersion)
            bundledVersion < currentVersion ->
                if (!downloadAndInstallItemDiff(id, bundledVersion.toString(), currentVersion.toString()))
                    return downloadAndInstallItemFull(id, null)
            bundledVersion > currentVersion ->
                return downloadAndInstallItemFull(id, null)
            downloadRepository.getDownloadedContentItemExists(id.itemId) -> return true
            else -> {
                Logger.e("Fixing missing DownloadedItem for itemId: ${id.itemId} lang: ${id.locale} (file exists but DownloadItem entry missing)", CrashLogException())
                // ensure downloaded content entry is created
                val version = contentRepository.getItemPackageVersion(id.itemId)
                recordDownloadedItemAndVersion(id, "$version")
            }
        }

        return true
    }

    /**
     * Replaces the installed catalog with the staging file. deleteCatalogFile closes the database
     * and removes its files and record, and the staging file is then renamed onto the catalog
     * path. The rename's own result is not used; the return value is whether the catalog file
     * exists afterwards.
     */
    suspend fun installStagingCatalog(locale: LocaleIso3): Boolean {
        Logger.d("Installing catalog from download/update")
        val file = getCatalogDatabasePath(locale)
        val stagingFile = GLFileUtil.getStagingCatalogFile(locale)

        deleteCatalogFile(locale)

        stagingFile.toFile().renameTo(file.toFile())

        // Create a new catalog download record
        val downloadedCatalogVersion = catalogRepository.getVersion(locale)
        val nativeLangName = languageRepository.getLanguageNativeNameByLocale(locale)
        if (downloadedCatalogVersion != null) {
            downloadCatalogRepository.recordCatalogDownloaded(nativeLangName ?: "", downloadedCatalogVersion, locale)
        }

        // Remember the force-all-catalog update date from remote config
        val lastForceAllCatalogUpdateDate = remoteConfig.getString("forceAllCatalogUpdateDate")
        // Storing the current force-all date makes shouldAllCatalogsRedownload return false until
        // the remote config date changes again.
        settingsRepository.setLastForceAllCatalogUpdateDate(lastForceAllCatalogUpdateDate)

        return fileSystem.exists(file)
    }

    /**
     * Open the item; if it can't be used, delete it so it can be downloaded again
     */
    suspend fun isItemDownloadedAndOpen(id: LocaleAndItemId): Boolean {
        // openItem runs on the IO dispatcher. A missing or never-downloaded item returns false
        // without deleting anything. A corrupt or unopenable item is deleted under the locale the
        // catalog reports for it, so the caller can download it again.
        val itemId = id.itemId

        val openItemResult = withContext(ioDispatcher) {
            openItem(itemId)
        }

        when (openItemResult) {
            DatabaseStatus.OPEN -> return true
            DatabaseStatus.NOT_DOWNLOADED, DatabaseStatus.MISSING_FILE -> {
                return false
            }
            DatabaseStatus.CORRUPT, DatabaseStatus.FAILED_TO_OPEN -> {
                val locale = catalogRepository.getLocaleByItemId(id.locale, id.itemId)
                if (locale != null) deleteItem(LocaleAndItemId(id.itemId, locale))
            }
        }

        return false
    }

    /**
     * Logs a failed extraction to Logcat and Crashlytics. For an existing file under 10,000 bytes,
     * its text is logged too, and the start of that text is stored as the last download error.
     * Larger files are only noted, and a missing or null file logs just its path.
     */
    fun logExtractError(sourceZipFile: File?, message: String) {
        if (sourceZipFile?.exists() == true) {
            if (sourceZipFile.length() < 10_000L) {
                val fileContent = try {
                    sourceZipFile.readText()
                } catch (e: Exception) {
                    val m = "Failed to read source zip content${e.message}"
                    Logger.e("Failed to read source zip content", e)
                    m
                }
                Logger.e("$message source zip content [$fileContent]")
                crashlytics.log(fileContent)
                crashlytics.log(message)
                Logger.e("extract-content-database error")
                // The stored excerpt is one character shorter than 100 or the text's length. Text
                // of 250 characters keeps 99, text of 1 character keeps none, and coerceAtLeast
                // keeps the end index from going below zero for empty text.
                val data = fileContent.substring(0, (100.coerceAtMost(fileContent.length) - 1).coerceAtLeast(0))
                val dateTime = OffsetDateTime.now()
                // The error is saved in appScope because this function does not suspend, so the
                // caller is not held up by the write.
                appScope.launch { settingsRepository.setLastDownloadFailedErrorMessageAsync("DATE [$dateTime]   ERROR MESSAGE [$message]   ERROR CONTENT [$data]") }
            } else {
                Logger.w("Too large to read")
            }
        } else {
            crashlytics.log(sourceZipFile?.absolutePath ?: "null file")
            crashlytics.log(message)
            Logger.e("log extract error: file is null or does not exist")
        }
    }

    /**
     * Applies a downloaded role catalog diff to the installed catalog of the locale and records the
     * role catalog's new version. Returns false at the first failed step; both diff files are
     * deleted either way.
     */
    private suspend fun applyRoleCatalogDiff(diffZipFile: File, locale: LocaleIso3): Boolean {
        if (!diffZipFile.exists()) {
            return false
        }

        // the diff file name carries the role name in (), and the versions as {from} and [to]
        val roleName = diffZipFile.name.substringAfter("(").substringBefore(")")
        val fromVersion = diffZipFile.name.substringAfter("{").substringBefore("}")
        val toVersion = diffZipFile.name.substringAfter("[").substringBefore("]")
        val diffFileInternal = fileUtil.getRoleCatalogDiffFileInternal(locale, roleName, fromVersion, toVersion, "diff").toFile()

        val db = catalogDatabaseRepository.getDatabase(locale)
        // The && chain stops at the first failure: without a database nothing is decompressed, and
        // a failed decompression skips the merge.
        val applied = db != null && diffZipFile.decompressXz(diffFileInternal) && applySqlFileMerge(db, diffFileInternal)
        diffZipFile.deleteQuietly()
        diffFileInternal.deleteQuietly()
        if (!applied) {
            Logger.e { "Error while applying role catalog [$roleName] diff from version [$fromVersion] to [$toVersion]" }
            return false
        }

        // The new version is stored only after the SQL merge succeeded, so a later diff starts
        // from the version actually applied.
        catalogRepository.updateRoleCatalogStatus(locale, roleName, toVersion)
        badgeRepository.updateBadgesForNewCatalog(locale, true)
        return true
    }

    /**
     * Decompresses a full role catalog into a database file named after its role, merges it into
     * the locale's catalog, and stores the version. Both files are deleted only after a successful
     * merge.
     */
    suspend fun mergeRoleCatalog(languageId: LocaleIso3, zipFile: File, version: String): Boolean {
        if (!zipFile.exists()) {
            Logger.e { "Cannot merge catalog... zip file [${zipFile.absolutePath}] does not exist" }
            return false
        }

        // The role name is the text between the parentheses of the file name
        val roleName = zipFile.name.substringAfter("(").substringBefore(")")

        Logger.d { "Unzipping: ${zipFile.absolutePath}" }
        val dbFile = application.getDatabasePath("role-catalog-$roleName.db")
        val unzipped = zipFile.decompressXz(dbFile)

        // Both the result of the extraction and the presence of the output file are checked.
        if (!unzipped || !dbFile.exists()) {
            Logger.e { "Failed to extract role catalog from xz file [${zipFile.absolutePath}]" }
            return false
        }

        if (!mergeRoleCatalogFile(languageId, dbFile)) {
            return false
        }

        // The role catalog status is updated before cleanup and the badge refresh.
        catalogRepository.updateRoleCatalogStatus(languageId, roleName, version)

        // Cleaning up files
        LdsFileUtil.deleteQuietly(dbFile)
        LdsFileUtil.deleteQuietly(zipFile)

        badgeRepository.updateBadgesForNewCatalog(languageId, true)
        return true
    }

    /**
     * Merges the role catalog database file into the locale's catalog through a writer connection
     * on the IO dispatcher. A missing catalog, a false merge result or any exception returns
     * false.
     */
    suspend fun mergeRoleCatalogFile(languageId: LocaleIso3, dbFile: File): Boolean {
        Logger.i { "Merging role catalog [$dbFile]..." }
        val catalogDatabase = catalogDatabaseRepository.getDatabase(languageId)
        if (catalogDatabase == null) {
            Logger.e { "Cannot merge Role Catalog into catalog for language id [$languageId] because catalog is not installed" }
            return false
        } else {
            try {
                val success = withContext(ioDispatcher) {
                    catalogDatabase.useWriterConnection { transactor -> transactor.mergeDatabase(dbFile.absolutePath) }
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

    /**
     * Items that hold only the full (multi-page) PDFs get their single-page PDFs. The full PDFs stay,
     * since checkForPdfUpdates keeps both kinds up to date.
     */
    suspend fun migrateFullPdfToSinglePdf() {
        downloadRepository.getAllInstalledItemIdsFlow().first().forEach { itemId ->
            val fullPdfDirectory = fileUtil.getContentPdfDirectory(itemId, SubitemMediaType.PDF_MULTI_PAGE)
            val singlePdfDirectory = fileUtil.getContentPdfDirectory(itemId, SubitemMediaType.PDF)
            // Only items that have multi-page PDFs and no single-page PDFs are changed.
            if (fileSystem.listOrNull(fullPdfDirectory).isNullOrEmpty()) return@forEach
            if (!fileSystem.listOrNull(singlePdfDirectory).isNullOrEmpty()) return@forEach

            // The locale comes from the item's content database; an item without one is skipped.
            val locale = contentRepository.getLocale(itemId)?.let { LocaleIso3(it) } ?: return@forEach
            // Only the single-page zip is downloaded, since the multi-page files are already in
            // place.
            downloadPdfZip(LocaleAndItemId(itemId, locale), ItemMediaType.PDF_ZIP, SubitemMediaType.PDF)
        }
    }

    /**
     * True only when both the recorded version and the catalog's version are known and differ. A
     * missing row or missing media returns false, and the missing-file check in
     * checkAndInstallItemMusicFiles covers that case.
     */
    suspend fun newerMusicXmlFileExists(id: LocaleAndItemId): Boolean {
        val downloadedVersion = downloadRepository.glDatabase
            .downloadedMusicXmlDao()
            .findByIdVersion(id.itemId)
        val catalogVersion = findItemMedia(id, ItemMediaType.MUSIC_XML_ZIP)?.version
        if (downloadedVersion != null && catalogVersion != null && downloadedVersion != catalogVersion) {
            return true
        }
        return false
    }

    /**
     * Writes a DownloadedItem row with a fresh random id and the item's source type, falling back
     * to UNKNOWN. Its last field is whether the item's URI is in the remote config's initial
     * content downloads.
     */
    suspend fun recordDownloadedItemAndVersion(id: LocaleAndItemId, version: String) {
        val itemSourceType = catalogRepository.getSourceTypeByItemId(id.locale, id.itemId)
            ?: CatalogItemSourceType.UNKNOWN
        val itemUri = catalogRepository.getItemUriByItemId(id.locale, id.itemId)
        downloadRepository.glDatabase.downloadedItemDao().insert(
            DownloadedItem(
                DownloadedItemId(UUID.randomUUID().toString()),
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

    /**
     * For each downloaded catalog locale with secure content, every secure item is deleted and
     * queued for unindexing, and the locale's catalog file is deleted. All role catalog rows are
     * then cleared. Returns true when at least one locale had secure content.
     */
    suspend fun removeAllRoleBasedContent(): Boolean {
        var removed = false

        downloadCatalogRepository.getDownloadedCatalogLocales().forEach { locale ->
            Logger.i { "Removing role based content..." }

            if (catalogRepository.getSecureContentCount(locale) > 0) {
                catalogRepository.getAllItemIdsBySourceType(locale, CatalogItemSourceType.SECURE).forEach { itemId ->
                    deleteItem(LocaleAndItemId(itemId, locale))
                    downloadRepository.addItemToFtsRemoveQueue(FtsRemoveQueue(itemId, locale))
                }
                // KEEP leaves an unindex worker that is already pending in place; it reads the
                // same queue, so the items added here are still removed.
                val workRequest = OneTimeWorkRequest.Builder(FtsUnindexWorker::class.java).build()
                workScheduler.workManager
                    .beginUniqueWork(
                        "FtsUnindexWorker",
                        ExistingWorkPolicy.KEEP,
                        workRequest
                    ).enqueue()
                deleteCatalogFile(locale)
                downloadRepository.glDatabase.roleCatalogDao().deleteAll()
                removed = true
            }
        }

        return removed
    }

    /**
     * Puts back the first-run data after a sign-in: the default home screen items when the home
     * screen has not been set up yet, and the copyright and version flags.
     */
    suspend fun seedDb(homeScreenRepository: HomeScreenRepository) {
        if (!settingsRepository.devicePreferenceDataSource.initialHomeScreenCreatedPref.flow.first()) {
            homeScreenRepository.resetHomeScreen()
            settingsRepository.setHomeScreenInitialized(true)
        }
        settingsRepository.setCopyrightInitialized(true)
        settingsRepository.setVersionInitialized(true)
    }

    /**
     * A blank stored date returns false, so the check only fires after a date has been saved and
     * the remote config's date then differs from it.
     */
    suspend fun shouldAllCatalogsRedownload(): Boolean {
        val lastForceAllCatalogUpdateDate = settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.flow.first()
        return lastForceAllCatalogUpdateDate.isNotBlank() && lastForceAllCatalogUpdateDate != remoteConfig.getString("forceAllCatalogUpdateDate")
    }

    /**
     * The same rule as for catalogs, applied to the force-all content date.
     */
    suspend fun shouldAllContentItemsRedownload(): Boolean {
        val lastForceAllContentUpdateDate = settingsRepository.devicePreferenceDataSource.lastForceAllContentUpdateDatePref.flow.first()
        return lastForceAllContentUpdateDate.isNotBlank() && lastForceAllContentUpdateDate != remoteConfig.getString("forceAllContentUpdateDate")
    }

    /**
     * The item is queued in the user data database before the sync worker is scheduled, so the
     * worker finds it when it runs.
     */
    suspend fun startAnnotationSync(id: LocaleAndItemId) {
        annotationRepository.userDataDatabase.contentItemAnnotationSyncQueueDao().insert(
            ContentItemAnnotationSyncQueue(
                id.itemId,
                id.locale
            )
        )
        workScheduler.scheduleAnnotationSync(Delay.SHORT)
    }

    /**
     * Returns true only when the catalog file exists and reports at least one item. An empty or
     * unreadable catalog is closed and its file deleted, so a later install starts fresh, and
     * false is returned. A missing parent directory that cannot be created also returns false.
     */
    suspend fun startupCatalogDatabaseCheck(locale: LocaleIso3): Boolean {
        Logger.i { "Preparing Catalog Database..." }
        val startupSucceeded = true
        val catalogFile = getCatalogDatabasePath(locale).toFile()
        val parentFile = catalogFile.parentFile
        // && binds tighter than ||, so this reads as a null parent or a parent that neither exists
        // nor can be created.
        if (parentFile == null || !parentFile.exists() && !parentFile.mkdirs()) {
            return false
        }
        if (catalogFile.exists()) {
            try {
                val itemCount = catalogRepository.getItemCount(locale)
                if (itemCount <= 0) {
                    Logger.e { "Failed to init catalog on startup, item count .... deleting existing catalog file..." }
                    catalogDatabaseRepository.closeDatabase(locale)
                    catalogFile.delete()
                    return false
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e("Failed to init catalog on startup.... deleting existing catalog file...", e)
                catalogDatabaseRepository.closeDatabase(locale)
                catalogFile.delete()
                return false
            }
        } else {
            return false
        }
        return startupSucceeded
    }

    suspend fun startupInstallInitialItems(localeIso3: LocaleIso3) {
        val initialContentDownloaded = settingsRepository.devicePreferenceDataSource.initialContentDownloadedPref.flow.first()
        if (initialContentDownloaded) return

        // The flag is set before any checks, so this runs at most once, even when the list is
        // empty or the catalog is missing and nothing is scheduled.
        settingsRepository.devicePreferenceDataSource.initialContentDownloadedPref.setValue(true)

        val urisToDownload = remoteConfig.getInitialContentDownloads()
        if (urisToDownload.isEmpty()) {
            Logger.w { "No initial content to download... urisToDownload is empty" }
            return
        }

        val isLanguageCatalogInstalled = downloadCatalogRepository.isCatalogInstalled(localeIso3)
        if (!isLanguageCatalogInstalled) {
            Logger.e {
                "Could not download initial content because the language catalog was not installed. " +
                        "Missing catalog: [${localeIso3.value}], device language: [${languageRepository.getDeviceLocale()}]"
            }
            return
        }

        // URIs that the locale's catalog does not know are dropped before the download is
        // scheduled.
        val itemIds = catalogRepository.getAllItemIdsByUris(urisToDownload, localeIso3)
        val payload = itemIds.map { itemId ->
            LocaleAndItemId(itemId, localeIso3)
        }

        workScheduler.scheduleBulkContentDownload(payload, false)
    }

    /**
     * Installs the staging catalog and, only on success, schedules content item updates and
     * refreshes badges. It then enqueues the catalog update worker when the user is signed in,
     * enqueues the verse quote worker, and creates a language notification. KEEP leaves an already
     * pending worker of either name in place.
     */
    suspend fun swapCatalog(localeIso3: LocaleIso3): Boolean {
        val swapStagingCatalog = installStagingCatalog(localeIso3)
        if (!swapStagingCatalog) return false

        updateContentItems()

        badgeRepository.updateBadgesForNewCatalog(localeIso3, false)

        if (authenticationManager.getSignInState() == SignInState.SIGNED_IN) {
            val catalogUpdateRequest = WorkScheduler.createCatalogUpdateWorkRequest(localeIso3)
            workScheduler.workManager.beginUniqueWork("OneTimeCatalogUpdateWorker", ExistingWorkPolicy.KEEP, catalogUpdateRequest).enqueue()
        }

        val verseQuoteRequest = WorkScheduler.createVerseQuoteOfTheDayRequest(localeIso3)
        workScheduler.workManager.beginUniqueWork("OneTimeVerseQuoteOfTheDayUpdateWorker", ExistingWorkPolicy.KEEP, verseQuoteRequest).enqueue()

        languageNotificationRepository.createLanguageNotification(localeIso3)

        return true
    }

    suspend fun updateContentItems() {
        // Offline, nothing is scheduled, and the items are picked up on a later call.
        if (!networkUtil.isConnected()) return

        // The force-all content check is read once to choose full downloads and once more as the
        // scheduler's second argument.
        workScheduler.scheduleBulkContentDownload(
            downloadRepository.getAllItemIdsToInstallOrUpdate(
                orderedItemIds = arrayListOf(),
                fullDownload = shouldAllContentItemsRedownload(),
            ),
            shouldAllContentItemsRedownload(),
        )
    }

    /**
     * Compares the content database's PDF versions with the recorded downloads for one media type.
     * With latest {a:1, b:2, c:1} and downloaded {b:1, d:3}, a and c are missing, b is outdated,
     * and d is deleted. Missing and outdated PDFs are downloaded one at a time.
     */
    suspend fun checkForPdfUpdates(localeAndItemId: LocaleAndItemId, subitemMediaType: SubitemMediaType) {
        val itemId = localeAndItemId.itemId
        val latestPdfs = contentRepository.getPdfVersionsMap(itemId).mapKeys { SubitemId(it.key) }
        val downloadedPdfs = downloadRepository.getDownloadedPdfVersionsMap(itemId, subitemMediaType)
        val pdfVersionsWithNoLocal = latestPdfs.filterKeys { subitemId -> subitemId !in downloadedPdfs }.map { it.key }
        val pdfVersionsToDownload = latestPdfs.filterKeys { subitemId -> subitemId in downloadedPdfs }.filterKeys { subitemId -> latestPdfs[subitemId] != downloadedPdfs[subitemId] }.map { it.key }
        val pdfVersionsToDelete = downloadedPdfs.filterKeys { subitemId -> subitemId !in latestPdfs }.map { it.key }
        (pdfVersionsWithNoLocal.toSet() + pdfVersionsToDownload.toSet())
            .forEach { subitemId ->
                downloadPdf(localeAndItemId, subitemId, subitemMediaType)
            }
        pdfVersionsToDelete.forEach { subitemId ->
            val fileDeleted = LdsFileUtil.deleteQuietly(fileUtil.getSubitemPdfFile(itemId, subitemId, subitemMediaType).toFile())
            // The row is removed only when its file was deleted, so a file that could not be
            // deleted stays recorded.
            if (fileDeleted) {
                downloadRepository.glDatabase.downloadedPdfDao().delete(itemId.value, subitemId.value, subitemMediaType)
            }
        }
    }

    /**
     * Downloads one kind of PDF zip from the catalog's media URL into a temporary file in the
     * "pdf" directory and installs it. The temporary file is deleted after success and failure
     * alike. It returns false when the catalog has no media of that type.
     */
    suspend fun downloadPdfZip(id: LocaleAndItemId, type: ItemMediaType, subitemMediaType: SubitemMediaType): Boolean {
        val existingMedia = findItemMedia(id, type)
        if (existingMedia == null) {
            Logger.w { "No PDF zip file exists for itemId: [$id]" }
            return false
        }

        val pdfDir = fileUtil.getDirectory("pdf").toFile()

        // download to a temporary file that is removed once installed (or on failure)
        val cacheFile = File(pdfDir, "downloading-content-pdf-${id.itemId.value}.zip")
        val request = DirectDownloadRequest(
            downloadUrl = existingMedia.url,
            targetFile = cacheFile.toOkioPath(),
        )
        val downloadResult = DirectDownloader().download(httpClient, request)
        val result = if (!downloadResult.success) {
            Logger.e { "Failed to direct download pdf zip item.  itemId: [${id.itemId}]  errorCode: [${downloadResult.code}]  message: [${downloadResult.message}]" }
            false
        } else {
            installDownloadedPdfZip(id, cacheFile, subitemMediaType)
        }

        LdsFileUtil.deleteQuietly(cacheFile)

        return result
    }

    /**
     * Copies the appendix style sheet that the app ships (assets/appendix.css) into the styles
     * directory, where content pages link every style sheet, unless it is there already.
     */
    suspend fun extractAppendixStyleSheet(locale: LocaleIso3) = withContext(ioDispatcher) {
        val styleSheet = fileUtil.getStylesDirectory() / "appendix.css"
        // assets.list("") lists the names at the root of the app's assets, so the copy happens
        // only when the file is missing from the styles directory and shipped at that root.
        if (!fileSystem.exists(styleSheet) && application.assets.list("").orEmpty().contains("appendix.css")) {
            fileSystem.write(styleSheet) { application.assets.open("appendix.css").source().use { writeAll(it) } }
        }
    }
}

/*
 * Keeps one catalog database per language current, deciding when a new one is needed and getting
 * it onto disk. checkForCatalogUpdate lets one check run at a time and hands off to
 * checkAndInstallCatalogUpdates, which compares versions through getUpdateVersion and then
 * installs a staged file, starts a download, rebuilds, or queues role catalog downloads. A
 * downloaded full catalog goes through prepareDownloadedCatalogZip, which decompresses, validates
 * and stages it, and then through swapCatalog/installStagingCatalog, which closes, replaces and
 * records it. Incremental changes come in through applyCatalogDiff, applyRoleCatalogDiff and
 * mergeRoleCatalog. After a catalog changes, most paths refresh downloaded content and badges and
 * schedule full-text-search work.
 */
package org.valnoria.ldssa.util

import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import org.dbtools.android.room.ext.applySqlFile
import org.dbtools.android.room.sqliteorg.SqliteOrgDatabaseUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.util.ext.decompressXz
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.download.DownloadRequestData
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

/**
 * A singleton, so the update LiveData and the stored download id are seen the same way by every
 * caller in the app.
 */
@Singleton
class CatalogUtil @Inject constructor(
    private val prefs: Prefs,
    private val internalIntents: InternalIntents,
    private val catalogServiceUtil: CatalogServiceUtil,
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val downloadManager: GLDownloadManager,
    private val fileUtil: GLFileUtil,
    private val contentItemUtil: ContentItemUtil,
    private val downloadManagerHelper: DownloadManagerHelper,
    private val networkUtil: NetworkUtil,
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val languageRepository: LanguageRepository,
    private val workScheduler: WorkScheduler,
    private val authenticationManager: AuthenticationManager,
    private val downloadRepository: DownloadRepository,
    private val badgeRepository: BadgeRepository,
) {

    /**
     * True only while checkForCatalogUpdate is running. postValue is used so it can be set from
     * any thread, and the init block posts false so observers start with a value.
     */
    val checkingForUpdateLiveData = MutableLiveData<Boolean>()
    init {
        checkingForUpdateLiveData.postValue(false)
    }

    /**
     * Returns the stored catalog download id while that download is still running, and -1
     * otherwise. A finished id is reset to 0 in prefs so later calls skip the helper: a stored 42
     * that is still running returns 42, and a stored 42 that has finished clears the pref and
     * returns -1.
     */
    private fun getCatalogDownloadAndroidDownloadId(): Long {
        val catalogAndroidDownloadId = prefs.catalogAndroidDownloadId
        if (catalogAndroidDownloadId > 0) {
            if (downloadManagerHelper.isDownloadFinished(catalogAndroidDownloadId)) {
                prefs.catalogAndroidDownloadId = 0
            } else {
                return catalogAndroidDownloadId
            }
        }

        return -1
    }

    /**
     * Prepares the catalog database, installing a staged catalog first if there is one.
     *
     * @return true if a usable catalog is installed
     */
    suspend fun initCatalogDatabase(languageId: Long): Boolean {
        Timber.i("Preparing Catalog Database...")
        val databaseFile = fileUtil.getCatalogDatabaseFile(languageId)
        val parentFile = databaseFile.parentFile
        // The catalog's directory must already exist or be creatable. If mkdirs fails, the method
        // reports no usable catalog without touching any file.
        if (parentFile == null || (!parentFile.exists() && !parentFile.mkdirs())) {
            return false
        }

        // Is there a staging file? Then it was downloaded but not installed yet. Install.
        if (fileUtil.getStagingCatalogFile(languageId).exists()) {
            // The result of swapCatalog is ignored here. Whether a catalog is usable is decided by
            // the existence check and the query that follow.
            swapCatalog(languageId)
        }

        if (!databaseFile.exists()) {
            return false
        }

        // An item count of zero or less, or any failure while reading, marks the file as unusable.
        // The database is closed before the file is deleted so no open handle points at a removed
        // file.
        try {
            // perform simple query to see if catalog is there
            val itemCount = catalogRepository.getItemCount(languageId)
            if (itemCount <= 0) {
                Timber.e("Failed to init catalog on startup, item count .... deleting existing catalog file...")
                catalogDatabaseRepository.closeDatabase(languageId.toString())
                databaseFile.delete()
                return false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to init catalog on startup.... deleting existing catalog file...")
            catalogDatabaseRepository.closeDatabase(languageId.toString())
            databaseFile.delete()
            return false
        }

        return true
    }

    /**
     * Checks for and installs catalog updates, skipping if a check is already running
     */
    suspend fun checkForCatalogUpdate(languageId: Long) {
        // The flag lives in the companion, so this is a process-wide guard. A second caller
        // returns at once rather than waiting, and the LiveData is not touched for that caller.
        if (!checkInProgress.compareAndSet(false, true)) {
            Timber.w("Catalog Update skipped (already in process)")
            return
        }

        try {
            Timber.i("Check and Install Catalog Updates...")
            checkingForUpdateLiveData.postValue(true)

            checkAndInstallCatalogUpdates(languageId)
        } catch (e: Throwable) {
            checkInProgress.set(false)
            checkingForUpdateLiveData.postValue(false)
            throw e
        }
        // The success path resets the same state as the failure path above.
        checkInProgress.set(false)
        checkingForUpdateLiveData.postValue(false)
    }

    internal suspend fun checkAndInstallCatalogUpdates(languageId: Long, forceDownloadFullCoreCatalog: Boolean = false): CatalogUpdateState {
        // The timestamp is written before any early return, so it records an attempt even when
        // offline or when a download is already pending.
        prefs.lastCatalogUpdateCheckTs = System.currentTimeMillis()

        val ongoingDownloadId = getCatalogDownloadAndroidDownloadId()
        // Returning the running download's id prevents a second catalog download from being queued
        // on top of it.
        if (ongoingDownloadId > 0) { // Download in progress, let's wait for it to finish
            return CatalogUpdateState(ongoingDownloadId)
        }

        if (!networkUtil.isConnected()) {
            return CatalogUpdateState()
        }

        // The one-shot environment change applies only when a catalog already exists. The flag is
        // cleared before the fetch, so a failed fetch does not retry on the next check. The online
        // version is passed as both the new and online version, with forced full download set.
        if (prefs.forceContentChangeEnv && fileUtil.getCatalogDatabaseFile(languageId).exists()) {
            prefs.forceContentChangeEnv = false
            val onlineVersion = catalogServiceUtil.fetchCatalogVersion(languageId)
            if (onlineVersion != null) {
                val downloadId = downloadManager.downloadCatalog(languageId, onlineVersion, onlineVersion, true)
                return CatalogUpdateState(downloadId)
            } else {
                Timber.e("Failed to change catalog environment because failed to fetch online version")
                return CatalogUpdateState()
            }
        }

        // No online version means nothing can be compared, so an empty state (id -1) is returned.
        val catalogVersion = getUpdateVersion(languageId) ?: return CatalogUpdateState()
        val roleCatalogState = catalogServiceUtil.fetchRoleCatalogState(languageId)
        return when {
            // The branches are checked in order. A core update or a role state error wins over a
            // rebuild, and a rebuild wins over role catalog downloads. A staged file is installed
            // in place of downloading again.
            catalogVersion.updateAvailable || roleCatalogState.error -> {
                // Do we have the catalog archive file? If so, perform swap.
                // Catalog version will be correct because it's retrieved from the archive database
                if (fileUtil.getStagingCatalogFile(languageId).exists()) {
                    swapCatalog(languageId)
                    CatalogUpdateState()
                } else {
                    val downloadId = downloadManager.downloadCatalog(
                        languageId,
                        catalogVersion.newVersion,
                        catalogVersion.onlineVersion,
                        forceDownloadFullCoreCatalog,
                    )
                    CatalogUpdateState(downloadId)
                }
            }

            // If removeAllRoleBasedContent removed anything, it already removed the catalogs of
            // the languages that had secure content. Otherwise only this language's catalog is
            // removed here. The app is restarted in both cases.
            roleCatalogState.rebuild -> {
                // Remove all role based catalog
                // remove catalog
                // restart app
                if (!removeAllRoleBasedContent()) {
                    removeExistingCatalog(languageId) // Now that all content is out, we can remove catalog
                }
                internalIntents.restart()
                CatalogUpdateState()
            }

            // New role catalogs are downloaded in full and known ones as updates. Each entry is
            // destructured into its meta and its name.
            roleCatalogState.updateAvailable() -> {
                // We have access to all role based content that is available to download

                roleCatalogState.missingCatalogs.forEach { (catalogMeta, catalogName) -> // download anything new
                    downloadManager.downloadRoleBasedCatalog(languageId, catalogMeta, catalogName)
                }

                roleCatalogState.updateCatalogs.forEach { (catalogMeta, catalogName) -> // download any updates
                    downloadManager.downloadRoleBasedCatalogUpdate(languageId, catalogMeta, catalogName)
                }

                CatalogUpdateState()
            }

            else -> {
                CatalogUpdateState()
            }
        }
    }

    /**
     * Gives request data only when getUpdateVersion reports an update. A null online version or an
     * up-to-date catalog both yield null.
     */
    suspend fun getFullCatalogDownloadRequestData(languageId: Long): DownloadRequestData? {
        val catalogVersion = getUpdateVersion(languageId) ?: return null
        return if (catalogVersion.updateAvailable) {
            downloadManager.getFullCatalogDownloadRequestData(languageId, catalogVersion.newVersion)
        } else {
            Timber.e("Invalid catalog version [" + catalogVersion.newVersion + "]")
            null
        }
    }

    /**
     * Yields null if the online version cannot be fetched. With no local file, it reports an
     * update whose new and online versions are the same.
     */
    internal suspend fun getUpdateVersion(languageId: Long): CatalogUpdateVersion? {
        val onlineVersion = catalogServiceUtil.fetchCatalogVersion(languageId) ?: return null
        if (!fileUtil.getCatalogDatabaseFile(languageId).exists()) {
            return CatalogUpdateVersion(true, onlineVersion, onlineVersion)
        }

        // Only in developer mode can a forced core version replace the online one. For example,
        // online "100", forced "95" and current "100" give updateAvailable true with newVersion
        // "95".
        val newVersion = if (prefs.developerMode) {
            downloadCatalogRepository.getForceCoreVersion(languageId) ?: onlineVersion
        } else {
            onlineVersion
        }

        val currentVersion = catalogRepository.getVersion(languageId)

        return if (!fileUtil.getCatalogDatabaseFile(languageId).exists()) {
            CatalogUpdateVersion(newVersion != currentVersion, newVersion, onlineVersion)
        } else if (!downloadCatalogRepository.isCatalogInstalled(languageId)) {
            // Catalog is not recorded as installed, so always treat it as an update
            CatalogUpdateVersion(true, newVersion, onlineVersion)
        } else {
            // Otherwise an update exists only when the chosen version differs from the installed
            // one by string comparison.
            CatalogUpdateVersion(newVersion != currentVersion, newVersion, onlineVersion)
        }
    }

    /**
     * Fails without swapping if decompression or validation fails. Otherwise the result is whether
     * the swap succeeded.
     */
    suspend fun installDownloadedCompressedCatalog(languageId: Long, downloadedFile: File): Boolean {
        if (!prepareDownloadedCatalogZip(languageId, downloadedFile)) {
            return false
        }

        return swapCatalog(languageId)
    }

    /**
     * Swap out old catalog with the newly downloaded catalog.
     *
     * @param languageId the language id of the catalog to swap
     * @return true if new catalog is ready
     */
    internal suspend fun swapCatalog(languageId: Long): Boolean {
        // Content refresh, badge updates and scheduling run only after the staged file was
        // installed.
        if (!installStagingCatalog(languageId)) {
            return false
        }
        downloadManager.updateContent()

        badgeRepository.updateBadgesForNewCatalog(languageId)

        // Catalog update work is scheduled only for a signed-in user, while the FTS position work
        // below is scheduled regardless.
        if (authenticationManager.isSignedIn(true)) {
            workScheduler.scheduleCatalogUpdate(languageId)
        }

        workScheduler.scheduleCatalogUpdateFtsPosition(languageId)

        return true
    }

    /**
     * Transfers staging catalog to the catalog location
     *
     * @param languageId the catalog language id
     */
    internal suspend fun installStagingCatalog(languageId: Long): Boolean {
        Timber.d("Installing catalog from download/update")

        val catalogFile = fileUtil.getCatalogDatabaseFile(languageId)
        val stagingCatalogFile = fileUtil.getStagingCatalogFile(languageId)

        // The existing database is closed and its download record and this language's role catalog
        // rows are deleted before the rename. The replaced file is therefore not in use and no
        // stale records remain.
        removeExistingCatalog(languageId)

        // The rename's result is not checked. Success is judged by the final existence check on
        // the catalog file.
        stagingCatalogFile.renameTo(catalogFile)

        // The version is read from the newly installed file, and a download is recorded only when
        // a version could be read.
        val version = catalogRepository.getVersion(languageId)
        val languageName = languageRepository.getLanguageNameByLanguageId(languageId)
        if (version != null) {
            downloadCatalogRepository.recordCatalogDownloaded(languageId, languageName ?: "", version)
        }

        return catalogFile.exists()
    }

    /**
     * Closing first means the later repository deletes and any file replacement happen with no
     * handle open on the old database.
     */
    suspend fun removeExistingCatalog(languageId: Long) {
        catalogDatabaseRepository.closeDatabase(languageId.toString(), true)
        downloadCatalogRepository.delete(languageId)
        catalogRepository.deleteAllRoleCatalogByLanguageId(languageId)
    }

    /**
     * Versions are read from the diff file, and the diff is applied only if the database is
     * registered and its version equals the diff's from-version. For example, current "10" and a
     * diff from 10 to 11 is applied and must then read back as "11"; current "11" makes the diff
     * stale and it is deleted.
     */
    suspend fun applyCatalogDiff(languageId: Long, catalogDiffZipFile: File): Boolean {
        if (!catalogDiffZipFile.exists()) {
            return false
        }

        Timber.d("Applying catalog diff [" + catalogDiffZipFile.name + "]...")

        val fromVersion = fileUtil.getCatalogDiffFileFromVersion(catalogDiffZipFile)
        val toVersion = fileUtil.getCatalogDiffFileToVersion(catalogDiffZipFile)

        if (!catalogDatabaseRepository.isDatabaseRegistered(languageId.toString())) {
            LdsFileUtil.deleteQuietly(catalogDiffZipFile)
            return false
        }

        // Check the current catalog version to make sure this diff file is still needed
        val currentCatalogVersion = getCurrentCatalogVersion(languageId)
        if (currentCatalogVersion != fromVersion) {
            LdsFileUtil.deleteQuietly(catalogDiffZipFile)
            return false
        }

        // Get the catalog diff file
        val catalogDiffFile = fileUtil.getCatalogDiffFile(languageId, fromVersion, toVersion)
        // In this branch the downloaded zip is kept, unlike the other failure paths, which delete
        // it.
        if (catalogDiffFile == null) {
            Timber.e("Failed to create catalogDiffFile for [" + catalogDiffZipFile.name + "]")
            return false
        }

        val unzipped = decompressXz(catalogDiffZipFile, catalogDiffFile)
        if (!unzipped || !catalogDiffFile.exists()) {
            Timber.e("Failed to unzip catalog diff (catalog diff file does NOT exist)... deleting downloaded catalog diff zip file...")
            LdsFileUtil.deleteQuietly(catalogDiffZipFile)
            return false
        }

        // Get the database to apply the update to.
        val database = catalogDatabaseRepository.getDatabase(languageId.toString())
        if (database == null) {
            LdsFileUtil.deleteQuietly(catalogDiffZipFile)
            LdsFileUtil.deleteQuietly(catalogDiffFile)
            Timber.e("Error while applying catalog diff from version [%s] to [%s]... target database for languageId [$languageId] does not exist", currentCatalogVersion, toVersion)
            return false
        }

        // Apply the sql diff to the catalog
        val success = database.applySqlFile(catalogDiffFile)
        if (!success) {
            LdsFileUtil.deleteQuietly(catalogDiffZipFile)
            LdsFileUtil.deleteQuietly(catalogDiffFile)
            Timber.e("Error while applying catalog diff from version [%s] to [%s]", currentCatalogVersion, toVersion)
            Timber.i("Requesting to download full catalog because diff failed")
            checkAndInstallCatalogUpdates(languageId, true)
            return false
        }

        // Verify that the database version equals the expected to version
        val updatedVersion = catalogRepository.getVersion(languageId)
        // A version mismatch after applying deletes the files and returns false without requesting
        // a full download.
        if (updatedVersion != toVersion) {
            LdsFileUtil.deleteQuietly(catalogDiffZipFile)
            LdsFileUtil.deleteQuietly(catalogDiffFile)
            Timber.e("Failed to apply catalog diff: updated version [%s] != expected version [%s]", updatedVersion, toVersion)
            return false
        }

        // Cleanup
        LdsFileUtil.deleteQuietly(catalogDiffZipFile)
        LdsFileUtil.deleteQuietly(catalogDiffFile)

        // Unlike swapCatalog, a diff does not schedule catalog update work; it only refreshes
        // content and badges and schedules the FTS position.
        downloadManager.updateContent()

        badgeRepository.updateBadgesForNewCatalog(languageId)

        workScheduler.scheduleCatalogUpdateFtsPosition(languageId)

        return true
    }

    /**
     * Follows the same steps as applyCatalogDiff, but the current version comes from the named
     * role catalog's row. A failed apply does not request a full download.
     */
    suspend fun applyRoleCatalogDiff(languageId: Long, roleCatalogDiffZipFile: File): Boolean {
        if (!roleCatalogDiffZipFile.exists()) {
            return false
        }

        Timber.d("Applying role catalog diff [" + roleCatalogDiffZipFile.name + "]...")

        val fromVersion = fileUtil.getCatalogDiffFileFromVersion(roleCatalogDiffZipFile)
        val toVersion = fileUtil.getCatalogDiffFileToVersion(roleCatalogDiffZipFile)
        val catalogName = fileUtil.getRoleCatalogDiffFileCatalogName(roleCatalogDiffZipFile)

        if (!catalogDatabaseRepository.isDatabaseRegistered(languageId.toString())) {
            LdsFileUtil.deleteQuietly(roleCatalogDiffZipFile)
            return false
        }

        // Check the current catalog version to make sure this diff file is still needed
        val currentCatalogVersion = catalogRepository.getRoleCatalogVersionByNameAndLanguage(languageId, catalogName)
        if (currentCatalogVersion != fromVersion) {
            LdsFileUtil.deleteQuietly(roleCatalogDiffZipFile)
            return false
        }

        // Get the catalog diff file
        val roleCatalogDiffFile = fileUtil.getRoleCatalogDiffFile(languageId, catalogName, fromVersion, toVersion)
        if (roleCatalogDiffFile == null) {
            Timber.e("Failed to create roleCatalogDiffFile for [" + roleCatalogDiffZipFile.name + "]")
            return false
        }

        val unzipped = decompressXz(roleCatalogDiffZipFile, roleCatalogDiffFile)
        if (!unzipped || !roleCatalogDiffFile.exists()) {
            Timber.e("Failed to unzip role catalog diff (catalog diff file does NOT exist)... deleting downloaded role catalog diff zip file...")
            LdsFileUtil.deleteQuietly(roleCatalogDiffZipFile)
            return false
        }

        // Get the database to apply the update to.
        val database = catalogDatabaseRepository.getDatabase(languageId.toString())
        if (database == null) {
            LdsFileUtil.deleteQuietly(roleCatalogDiffZipFile)
            LdsFileUtil.deleteQuietly(roleCatalogDiffFile)
            Timber.e("Error while applying role catalog diff from version [%s] to [%s]... target databse for languageId [$languageId] does not exist", currentCatalogVersion, toVersion)
            return false
        }

        // Apply the sql diff to the catalog
        val success = database.applySqlFile(roleCatalogDiffFile)
        if (!success) {
            LdsFileUtil.deleteQuietly(roleCatalogDiffZipFile)
            LdsFileUtil.deleteQuietly(roleCatalogDiffFile)
            Timber.e("Error while applying role catalog diff from version [%s] to [%s]", currentCatalogVersion, toVersion)
            return false
        }

        // The new version is recorded only after the SQL applied successfully, so a failed diff
        // leaves the old version in place for the next attempt.
        catalogRepository.updateRoleCatalogStatus(languageId, catalogName, toVersion, true)

        // Cleanup
        LdsFileUtil.deleteQuietly(roleCatalogDiffZipFile)
        LdsFileUtil.deleteQuietly(roleCatalogDiffFile)

        downloadManager.updateContent()
        // The role variant of the badge update is used here. No FTS position work is scheduled for
        // role diffs.
        badgeRepository.updateBadgesForNewCatalog(languageId, true)

        return true
    }

    /**
     * Visits each language with a downloaded catalog, but acts only on those with secure content.
     * The result is true if at least one language was cleared.
     */
    suspend fun removeAllRoleBasedContent(): Boolean {
        var removed = false
        downloadCatalogRepository.getDownloadedCatalogIds().forEach { languageId ->
            Timber.i("Removing role based content...")
            if (catalogRepository.getSecureContentCount(languageId) > 0) {
                catalogRepository.getAllItemIdsBySourceType(languageId, CatalogItemSourceType.SECURE).forEach { itemId ->
                    contentItemUtil.deleteItem(languageId, itemId, false)
                    // Each deleted secure item is queued for removal from the search index, and
                    // the unindex worker scheduled below processes the queue.
                    val ftsRemoveQueue = FtsRemoveQueue()
                    ftsRemoveQueue.itemId = itemId
                    ftsRemoveQueue.languageId = languageId
                    downloadRepository.addItemToFtsRemoveQueue(ftsRemoveQueue)
                }

                workScheduler.scheduleFtsUnindex()
                removeExistingCatalog(languageId) // Delete Catalog
                // This deletes role catalog rows for every language, not only the one being
                // visited.
                catalogRepository.deleteAllRoleCatalog()
                removed = true
            }
        }

        return removed
    }

    /**
     * Merges the provided Role Based Catalog into the installed catalog
     *
     * @param languageId the id of the language of the catalog
     * @param roleCatalogXzFile The role catalog zip file which contains the role catalog db
     */
    suspend fun mergeRoleCatalog(languageId: Long, roleCatalogXzFile: File, roleCatalogVersion: String) {
        if (!roleCatalogXzFile.exists()) {
            Timber.e("Cannot merge catalog... zip file [%s] does not exist", roleCatalogXzFile.absolutePath)
            return
        }

        val downloadFilename = roleCatalogXzFile.name
        // The role catalog name is derived from the downloaded file's name and is then used for
        // both the extracted database path and the status row.
        val catalogName = fileUtil.getRoleCatalogZipDownloadName(downloadFilename)

        Timber.d("Unzipping: %s", roleCatalogXzFile.absolutePath)
        val roleCatalogDbName = fileUtil.getRoleCatalogDbName(catalogName)
        // Both the result of decompression and the presence of the extracted database are
        // checked.
        val unzipped = decompressXz(roleCatalogXzFile, roleCatalogDbName)
        if (!unzipped || !roleCatalogDbName.exists()) {
            Timber.e("Failed to extract role catalog from xz file [%s]", roleCatalogXzFile.absolutePath)
            return
        }

        // Merge role catalog first; stop if that fails
        if (!mergeRoleCatalogFile(languageId, roleCatalogDbName)) {
            return
        }

        // The status is recorded only after a successful merge, so a failed merge does not mark
        // the catalog as installed.
        catalogRepository.updateRoleCatalogStatus(languageId, catalogName, roleCatalogVersion, true)

        LdsFileUtil.deleteQuietly(roleCatalogDbName)
        LdsFileUtil.deleteQuietly(roleCatalogXzFile)

        badgeRepository.updateBadgesForNewCatalog(languageId, true)
    }

    /**
     * Synchronized on this instance so two merges into the same catalog database cannot run at
     * once. Any exception becomes false so mergeRoleCatalog stops before recording status.
     */
    @Synchronized
    private fun mergeRoleCatalogFile(languageId: Long, roleCatalogDbFile: File): Boolean {
        Timber.i("Merging role catalog [%s]...", roleCatalogDbFile)

        val database = catalogDatabaseRepository.getDatabase(languageId.toString())
        if (database == null) {
            Timber.e("Cannot merge Role Catalog into catalag for language id [$languageId] because catalog is not installed")
            return false
        }

        return try {
            if (database.mergeDataFromOtherDatabase(roleCatalogDbFile)) {
                Timber.i("MERGED role catalog [%s]", roleCatalogDbFile)
                true
            } else {
                Timber.e("FAILED to merge role catalog [%s] ", roleCatalogDbFile)
                false
            }
        } catch (e: Exception) {
            Timber.e(e, "FAILED to merge role catalog with crash [%s] ", roleCatalogDbFile)
            false
        }
    }

    /**
     * Returns null when the file is missing rather than querying a database that does not exist.
     * applyCatalogDiff then treats that null as a version mismatch.
     */
    internal suspend fun getCurrentCatalogVersion(languageId: Long): String? {
        val catalogFile = fileUtil.getCatalogDatabaseFile(languageId)
        if (!catalogFile.exists()) {
            return null
        }

        return catalogRepository.getVersion(languageId)
    }

    fun prepareDownloadedCatalogZip(languageId: Long, newCatalogZipFile: File): Boolean {
        Timber.d("Preparing downloaded catalog...")
        val stagingCatalogTempFile = fileUtil.getStagingCatalogTempFile(languageId)
        // Any leftover temp file from an earlier attempt is deleted first so the existence check
        // below reflects only this decompression.
        LdsFileUtil.deleteQuietly(stagingCatalogTempFile)

        val unzipped = decompressXz(newCatalogZipFile, stagingCatalogTempFile)
        if (!unzipped || !stagingCatalogTempFile.exists()) {
            Timber.e("Unzipped failed or catalog does not exist after unzip")
            return false
        }

        // we can now remove the catalog zip to free up space
        LdsFileUtil.deleteQuietly(newCatalogZipFile)

        // Make sure the downloaded catalog is a valid database before replacing
        val stagingCatalogTempFileAbsolutePath = stagingCatalogTempFile.absolutePath
        // Only a file that passes validation reaches the staging location, which
        // initCatalogDatabase and checkAndInstallCatalogUpdates treat as ready to install.
        if (!SqliteOrgDatabaseUtil.validateDatabaseFile(stagingCatalogTempFileAbsolutePath, "catalog-$languageId", "language")) {
            Timber.e("Failed to validate unzipped database file")
            LdsFileUtil.deleteQuietly(stagingCatalogTempFile)
            return false
        }

        // Move the validated catalog into the staging location
        val stagingCatalogFile = fileUtil.getStagingCatalogFile(languageId)
        LdsFileUtil.moveTo(stagingCatalogTempFile, stagingCatalogFile, true)

        val exists = stagingCatalogFile.exists()
        Timber.d("Downloaded staging catalog READY [$exists]")

        return exists
    }

    /**
     * newVersion differs from onlineVersion only when developer mode supplies a forced core
     * version.
     */
    class CatalogUpdateVersion(
        val updateAvailable: Boolean,
        val newVersion: String,
        val onlineVersion: String
    )

    /**
     * An id of -1 means this call neither started nor found a pending catalog download.
     */
    class CatalogUpdateState(val androidDownloadId: Long = -1)

    companion object {
        /**
         * Shared across every instance in the process, backing the single-check guard in
         * checkForCatalogUpdate.
         */
        private val checkInProgress = AtomicBoolean(false)
    }
}

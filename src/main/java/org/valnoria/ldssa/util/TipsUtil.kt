/*
 * Keeps the on-device tips database current by comparing a remote tips version against the stored
 * metadata version, starting a download when they differ, and installing the result. A downloaded
 * archive is unzipped into a staging location, checked for a "tips" database with a "tip" table,
 * and renamed to the staging file, which posts onTipsUpdateReadyEvent. The database is then closed
 * and the staging directory and file are renamed over the live ones. initTipsDatabase installs any
 * staging file left from an earlier run. Update checks share a static flag so that only one runs
 * at a time, and they read and write several prefs values.
 */
package org.valnoria.ldssa.util

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import org.dbtools.android.room.sqliteorg.SqliteOrgDatabaseUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.db.tips.TipsDatabaseWrapper
import org.valnoria.ldssa.model.db.types.TipType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.TipsRepository
import org.valnoria.ldssa.model.webservice.tips.TipServiceUtil
import org.valnoria.mobile.download.DownloadRequestData
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.livedata.EmptySingleLiveEvent
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.util.LdsZipUtil

import timber.log.Timber

@Singleton
class TipsUtil @Inject constructor(
        private val prefs: Prefs,
        private val tipsServiceUtil: TipServiceUtil,
        private val networkUtil: NetworkUtil,
        private val tipsRepository: TipsRepository,
        private val fileUtil: GLFileUtil,
        private val ldsZipUtil: LdsZipUtil,
        private val tipsDatabaseWrapper: TipsDatabaseWrapper,
        private val downloadManager: GLDownloadManager,
        private val authenticationManager: AuthenticationManager
) {

    /**
     * Lives in the companion so that every instance shares one guard, not just this singleton.
     */
    companion object {
        private val checkInProgress = AtomicBoolean(false)
    }

    /**
     * Posted from the unzip step only after the staging file exists, so observers learn that new
     * tips are ready.
     */
    val onTipsUpdateReadyEvent = EmptySingleLiveEvent()

    suspend fun getWelcomeTipIds(): List<Long> = tipsRepository.getAllWelcomeTipIds()

    suspend fun getTipIds(languageId: Long, tipType: TipType) = tipsRepository.getAllIdsByLanguageIdAndType(languageId, tipType)

    suspend fun shouldShowWelcomeScreen(): Boolean {
        // Returns false when the stored last-viewed version equals this literal, whatever the
        // other conditions.
        if (prefs.lastViewedWelcomeTipsAppVersion == "5.9.0") return false

        // Shown only when welcome tips are stored, to a user who hasn't viewed them and isn't
        // signed in.
        return tipsRepository.getWelcomeTipCount() > 0 && !prefs.welcomeTipsViewed && !authenticationManager.isSignedIn(true)
    }

    fun initTipsDatabase(): Boolean {
        Timber.i( "Preparing Tips Database...")
        var result = false

        val tipsFile = fileUtil.getTipsFile()
        val tipsFolder = tipsFile.parentFile

        // A tips file with no parent gives a null folder, so the method returns false.
        tipsFolder?.let {
            // make sure the tips dir exists
            if (!tipsFolder.exists() && !tipsFolder.mkdirs()) return false

            // check for staging tips
            if (fileUtil.getTipsStagingFile().exists()) {
                // Staged tips left by an earlier download are installed here before the live file
                // is checked.
                swapTips()
            }

            result = tipsFile.exists()
        }

        return result
    }

    fun installDownloadedCompressedTips(downloadedFile: File): Boolean {
        // Installs only when unzipping and validation succeed, so a bad download leaves the
        // current tips untouched.
        if (prepareDownloadedTipsZip(downloadedFile)) {
            return installStagingTips()
        }

        return false
    }

    /**
     * Unzip downloaded tips and stage them for install
     */
    private fun prepareDownloadedTipsZip(newTipsZipFile: File): Boolean {
        Timber.d( "Preparing downloaded tips...")
        var newTips = fileUtil.getTipsStagingDir()
        val newTipsFile = fileUtil.getTipsStagingFile()
        // Removes any earlier staging file first, so a failed unzip cannot leave an old file to be
        // installed later.
        LdsFileUtil.deleteQuietly(newTipsFile)

        // unzip file
        val unZip = ldsZipUtil.unZip(newTipsZipFile.absolutePath, newTips.absolutePath)

        // The archive must contain this exact file name, or the download is rejected.
        val unzippedDb = File(newTips, "Catalog.sqlite")
        if (unZip && unzippedDb.exists()) {
            // Delete zip file
            LdsFileUtil.deleteQuietly(newTipsZipFile)

            // Validate database
            val path = unzippedDb.absolutePath
            if (!SqliteOrgDatabaseUtil.validateDatabaseFile(path, "tips", "tip")) {
                Timber.e( "Failed to validate unzipped database file")
                LdsFileUtil.deleteQuietly(unzippedDb)

                return false
            }

            unzippedDb.renameTo(newTipsFile)
            val result = newTipsFile.exists()
            if (result) onTipsUpdateReadyEvent.postCall()
            Timber.d( "Downloaded staging tips READY [$result]")

            return result
        } else {
            Timber.e( "Unzipped tips file does not exist")
            LdsFileUtil.deleteQuietly(unzippedDb)
            return false
        }
    }

    private fun installStagingTips(): Boolean {
        Timber.d( "Installing tips from download/update")

        val tipsFile = fileUtil.getTipsFile()
        val tipsDir = fileUtil.getTipsDir()
        val stagingTipsDir = fileUtil.getTipsStagingDir()
        val stagingTipsFile = fileUtil.getTipsStagingFile()

        // Clean up current Tips
        removeExistingTips()

        // use stagingTips (if it exists)
        LdsFileUtil.deleteQuietly(tipsDir)
        // Staging directory becomes the tips directory, then the staging file is moved onto the
        // tips file path.
        stagingTipsDir.renameTo(tipsDir)
        stagingTipsFile.renameTo(tipsFile)

        return tipsFile.exists()
    }

    // ------------------------------------
    // Update/Download Staging Tips
    // ------------------------------------

    private fun removeExistingTips() {
        tipsDatabaseWrapper.closeDatabase(true)
    }

    private fun swapTips() {
        installStagingTips()
    }

    suspend fun checkForTipsUpdate() {
        // If another check holds the flag, this call logs and returns without waiting. The finally
        // block clears the flag even when the update throws.
        if (checkInProgress.compareAndSet(false, true)) {
            try {
                Timber.i( "Tips Update...")
                performUpdateTips()
            } finally {
                checkInProgress.set(false)
            }
        } else {
            Timber.w( "Tips Update skipped (already in process)")
        }
    }

    private suspend fun performUpdateTips(): TipsUpdateState {
        if (!networkUtil.isConnected()) return TipsUpdateState()

        // Records the attempt time before the version fetch, so a failed fetch still counts as a
        // check.
        prefs.lastTipsUpdateCheckTs = System.currentTimeMillis()

        val updateVersion = getUpdateVersion()

        // The force flag makes this branch pass even with no new version, and it is then cleared.
        // Because there is still no version, nothing is downloaded.
        if (!prefs.forceTipsContentChangeEnv && updateVersion == null) {
            // current and no updates
            return TipsUpdateState()
        } else {
            prefs.forceTipsContentChangeEnv = false
        }

        if (updateVersion == null) {
            // no valid tips on device and no update
            return TipsUpdateState()
        }

        // A null id from the download manager becomes -1, the same value as "no download".
        val downloadId = downloadManager.downloadTips(updateVersion) ?: -1L

        return TipsUpdateState(downloadId)
    }

    suspend fun getDownloadRequestData(): DownloadRequestData? {
        val updateVersion = getUpdateVersion()

        if (updateVersion == null) {
            Timber.d( "Invalid tips version [$updateVersion]")
            return null
        }

        return downloadManager.getTipsDownloadRequestData(updateVersion)
    }

    private suspend fun getUpdateVersion(): String? {
        val remoteTipsVersion = tipsServiceUtil.fetchTipsVersion()

        // With no local tips file, any remote version is treated as an update and no comparison is
        // made.
        if (!fileUtil.getTipsFile().exists()) {
            return remoteTipsVersion
        }

        // In developer mode, a developer version other than "0" replaces the remote one.
        val compareVersionKey = if (prefs.developerMode && prefs.developerTipsVersion != "0") {
            prefs.developerTipsVersion
        } else {
            remoteTipsVersion
        }

        // For example, a stored version "12" and a compare key "13" return "13". Equal values
        // return null.
        val shouldUpdate = compareVersionKey != tipsRepository.getTipMetadataVersion()

        return if (shouldUpdate) compareVersionKey else null
    }

    /**
     * The default of -1 means no download was started.
     */
    class TipsUpdateState(val androidDownloadId: Long = -1L)
}

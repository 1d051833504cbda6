/*
 * Keeps a local styles bundle in step with a remote version. installOrUpdateStyles lets only one
 * run proceed at a time, checks connectivity, records the check time, asks getUpdateVersion for a
 * target, downloads the matching zip and passes it to installDownloadedStyles. That method unzips
 * into a staging directory, stores the version parsed from the file name, clears the styles cache
 * except "fonts", and moves the staged entries in. initStyles treats a cache with fewer than two
 * entries as missing and resets a positive stored version to 0. The in-progress flag lives in the
 * companion object, so all instances share it.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.http.getRemoteConfigFullUrl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SetFontsVersionAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.download.direct.DirectDownloader

@OptIn(ExperimentalTime::class)
class StylesUpdateUtil(
    private val fileSystem: FileSystem,
    private val settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val fileUtil: GLFileUtil,
    private val networkUtil: NetworkUtil,
    private val catalogServiceUtil: CatalogServiceUtil,
    private val remoteConfig: RemoteConfig,
    private val httpClient: HttpClient
) {

    // Returns the version to update to, or null when it matches the installed version
    suspend fun getUpdateVersion(): String? {
        // If the service gives null and no dev override applies, the comparison below still
        // differs and null is returned, so null always means "nothing to install".
        var updateToVersion: String? = catalogServiceUtil.fetchStylesVersion()

        if (GLConfig.devMode) {
            // A dev setting of "0" keeps the version from the service
            if (devSettingsRepository.stylesVersionFlow.first() != "0") {
                updateToVersion = devSettingsRepository.stylesVersionFlow.first()
            }
        }

        // The stored version is a number turned into text, so the match is textual: stored 12
        // becomes "12", and a service value "012" would count as a different version.
        val currentVersionString = settingsRepository.devicePreferenceDataSource.stylesVersionPref.flow.first().toString()

        return if (updateToVersion != currentVersionString) {
            updateToVersion
        } else {
            null
        }
    }

    // Checks for installed styles, resetting the stored styles version if they are missing
    suspend fun initStyles(): Boolean {
        Logger.i { "Preparing Styles..." }

        val stylesCache = fileUtil.getDirectory(StylesDirName)
        // Needs at least two entries, so a cache holding only the preserved "fonts" folder counts
        // as not installed.
        if (fileSystem.exists(stylesCache) && fileSystem.list(stylesCache).size >= 2) {
            return true
        } else {
            val stylesVersion = settingsRepository.devicePreferenceDataSource.stylesVersionPref.flow.first()
            if (stylesVersion > 0) {
                Logger.e { "Styles missing!  stylesVersion > 0 but there are no styles... resetting" }
                // Launched on the app scope, so this method returns false before the reset is
                // saved.
                settingsRepository.appScope.launch { SetFontsVersionAsync(settingsRepository, 0, 7)() } // stylesVersion
            }
            return false
        }
    }

    fun installDownloadedStyles(stylesDownload: Path): Boolean {
        Logger.i { "Processing downloaded styles for [$stylesDownload]" }

        if (!fileSystem.exists(stylesDownload)) {
            Logger.e { "downloaded styles zip file does not exist" }
            return false
        }

        val stylesStaging = fileUtil.getDirectory(StylesStagingDirName)
        // Success is judged afterwards by whether staging exists and has entries, not by this call
        // itself.
        unzip(
            zipFileSystem = fileSystem,
            path = stylesDownload,
            outputPath = stylesStaging,
        )
        if (!fileSystem.exists(stylesStaging)) {
            Logger.e { "Failed to unzip styles zip file" }
            fileSystem.delete(stylesDownload)
            return false
        }

        if (fileSystem.exists(stylesStaging) && fileSystem.list(stylesStaging).isNotEmpty()) {
            // The version comes from the name built in installOrUpdateStyles: "styles-v12.zip"
            // gives "12.zip" after the first "v", then "12", then 12; a name with no number there
            // stores 0.
            val version = stylesDownload.name.substringAfter("v").substringBefore(".").toIntOrNull() ?: 0
            settingsRepository.appScope.launch { SetFontsVersionAsync(settingsRepository, version, 7)() } // stylesVersion

            // Delete old versions of the unpacked styles folder
            val stylesCache = fileUtil.getDirectory(StylesDirName)
            // "fonts" is kept across updates, while every other old entry is removed before the
            // new ones arrive.
            fileSystem.list(stylesCache).filter { it.name != "fonts" }.forEach { fileSystem.deleteRecursively(it) }

            // Move the unzipped files from staging to the styles cache directory
            fileSystem.list(stylesStaging).forEach {
                val destinationFile = stylesCache / it.name
                // Clears any existing entry at the destination first so the move does not collide
                // with it.
                fileSystem.deleteRecursively(destinationFile)
                fileSystem.atomicMove(it, destinationFile)
            }
            fileSystem.deleteRecursively(stylesStaging)

            // Every exit from here on deletes the downloaded zip, whatever the result.
            if (fileSystem.exists(stylesCache) && fileSystem.list(stylesCache).isNotEmpty()) {
                fileSystem.delete(stylesDownload)
                return true
            } else {
                Logger.e { "failed to move styles folder from staging to final location" }
                fileSystem.delete(stylesDownload)
                return false
            }
        } else {
            Logger.e { "styles zip file contained no files" }
            fileSystem.delete(stylesDownload)
            return false
        }
    }

    suspend fun installOrUpdateStyles(): Boolean {
        // Because the flag is shared by all instances, a second caller returns false at once
        // instead of waiting for the running update.
        if (!checkInProgress.compareAndSet(false, true)) {
            Logger.w { "Styles Update skipped (already in process)" }
            return false
        }

        try {
            if (!networkUtil.isConnected(true)) {
                return false
            }

            // Recorded before the version check, so a check that finds nothing to update still
            // counts as done.
            settingsRepository.setLastFontsUpdateDateTimeAsync(Clock.System.now())

            val updateToVersion = getUpdateVersion()
            if (updateToVersion == null) {
                Logger.d { "Invalid styles version [$updateToVersion]" }
                return false
            }

            val contentServerType = devSettingsRepository.contentServerTypeFlow.first()
            // With version 12 this fetches "<base>/languages/styles/12.zip" and saves it as
            // "styles-v12.zip", the name installDownloadedStyles parses back to 12.
            val downloadUrl = contentServerType.getRemoteConfigFullUrl(remoteConfig) + "/languages/styles/$updateToVersion.zip"
            val targetFile = fileUtil.getDownloadsDirInternal().resolve("styles-v$updateToVersion.zip")
            val stylesDownloadRequest = DirectDownloadRequest(
                downloadUrl = downloadUrl,
                fileSystem = fileSystem,
                targetFile = targetFile
            )

            val result = DirectDownloader().download(httpClient, stylesDownloadRequest)

            return when {
                result.success -> installDownloadedStyles(stylesDownloadRequest.targetFile)
                else -> {
                    Logger.e(CrashLogException()) {
                        "Failed to download [${stylesDownloadRequest.downloadUrl}] -> [${stylesDownloadRequest.targetFile}]  " +
                                "code: [${result.code}]" +
                                "  reason: [${result.message}"
                    }
                    false
                }
            }
        } finally {
            // Runs on every return and on exceptions, so a failed run does not leave later updates
            // blocked.
            checkInProgress.set(false)
        }
    }

    companion object {
        private const val StylesDirName = "styles"
        private const val StylesStagingDirName = "styles-staging"

        /**
         * Set by installOrUpdateStyles for the length of one run and cleared in its finally block.
         */
        private val checkInProgress = AtomicBoolean(false)
    }
}

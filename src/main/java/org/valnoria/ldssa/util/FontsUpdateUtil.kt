/*
 * Keeps the installed font files in step with the fonts version the catalog service reports.
 * installOrUpdateFonts is the entry point: it asks getUpdateVersion whether that version differs
 * from the stored one, downloads the matching zip, and passes it to installDownloadedFonts.
 * installDownloadedFonts unzips into a staging directory and swaps that into the fonts directory.
 * The stored fonts version in settings is the shared state: installDownloadedFonts sets it from
 * the zip's file name, and initFonts resets it to 0 when the fonts are missing. A process-wide
 * flag keeps update runs from overlapping.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.http.getRemoteConfigFullUrl
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path
import java.util.concurrent.atomic.AtomicBoolean
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.download.direct.DirectDownloader

class FontsUpdateUtil(
    val fileSystem: FileSystem,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val fileUtil: GLFileUtil,
    val networkUtil: NetworkUtil,
    val catalogServiceUtil: CatalogServiceUtil,
    val remoteConfig: RemoteConfig,
    val httpClient: HttpClient,
) {
    suspend fun getUpdateVersion(): String? {
        val version = catalogServiceUtil.fetchFontsVersion()

        // In dev mode, a dev-settings fonts version other than "0" replaces the catalog's version,
        // while "0" keeps the catalog value.
        val updateVersion = if (GLConfig.devMode) {
            devSettingsRepository.fontsVersionFlow.first().let { devFontsVersion ->
                if (devFontsVersion != "0") {
                    devSettingsRepository.fontsVersionFlow.first()
                } else {
                    version
                }
            }
        } else {
            version
        }

        // The stored version is an Int and is compared by its string form, so a chosen "12"
        // against a stored 12 returns null, meaning there is nothing to update.
        return if (updateVersion != settingsRepository.fontsVersionFlow.first().toString()) {
            updateVersion
        } else {
            null
        }
    }

    suspend fun initFonts(): Boolean {
        Logger.i("Preparing Fonts...")
        val fontsDirectory = fileUtil.getFontsDirectory()
        // Any entry in the fonts directory counts as installed, and the files themselves are not
        // checked.
        if (fileSystem.exists(fontsDirectory) && fileSystem.list(fontsDirectory).isNotEmpty()) {
            return true
        }

        // else fonts are missing!
        val fontsVersion = settingsRepository.fontsVersionFlow.first()
        // Resetting to 0 makes the string comparison in getUpdateVersion differ from any real
        // version, so the next installOrUpdateFonts call downloads the fonts again.
        if (fontsVersion > 0) {
            Logger.e("Fonts missing!  fontsVersion > 0 but there are no fonts... resetting")
            settingsRepository.setFontsVersionAsync(0)
        }

        return false
    }

    fun installDownloadedFonts(path: Path): Boolean {
        Logger.i("Processing downloaded fonts for [${path}]")
        if (!fileSystem.exists(path)) {
            Logger.e("downloaded fonts zip file does not exist")
            return false
        }

        // Unzipping into staging first leaves the current fonts in place when the zip turns out to
        // be empty.
        val unzipDirectory = fileUtil.getDirectory("fonts-staging")
        fileSystem.unzip(path, unzipDirectory)
        if (!fileSystem.exists(unzipDirectory)) {
            Logger.e("Failed to unzip fonts zip file")
            fileSystem.delete(path)
            return false
        }

        val fontsDownloadSucceeded = fileSystem.exists(unzipDirectory) && fileSystem.list(unzipDirectory).isNotEmpty()
        if (fontsDownloadSucceeded) {
            // The version is read back from the name installOrUpdateFonts gave the file:
            // "fonts-v12.zip" becomes "12.zip", then "12", then 12. A name that doesn't parse
            // stores 0.
            val fontsVersion = path.name
                .substringAfter("v")
                .substringBefore(".")
                .toIntOrNull() ?: 0

            settingsRepository.setFontsVersionAsync(fontsVersion)

            val fontsDirectory = fileUtil.getFontsDirectory()
            // The old fonts are deleted before the move so that atomicMove has a free target. The
            // new version is already saved by this point, even if the move then fails.
            fileSystem.deleteRecursively(fontsDirectory)
            fileSystem.atomicMove(unzipDirectory, fontsDirectory)

            if (fileSystem.exists(fontsDirectory) && fileSystem.list(fontsDirectory).isNotEmpty()) {
                fileSystem.delete(path)
                return true
            } else {
                Logger.e("failed to move fonts folder from staging to final location")
                fileSystem.delete(path)
                return false
            }

        } else {
            Logger.e("fonts zip file contained no files")
            fileSystem.delete(path)
            return false
        }
    }

    suspend fun installOrUpdateFonts(): Boolean {
        // The flag lives in the companion object, so every instance shares it. Only one caller
        // gets past this check, and the finally block clears the flag on every exit path.
        if (!checkInProgress.compareAndSet(false, true)) {
            Logger.w("Fonts Update skipped (already in process)")
            return false
        }

        try {
            if (!networkUtil.isConnected(true)) {
                return false
            }
            // The update time is recorded once a connection exists, even when no newer version is
            // then found.
            settingsRepository.setLastFontsUpdateDateTimeAsync(Clock.System.now())

            val updateVersion = getUpdateVersion()
            if (updateVersion == null) {
                Logger.d("Invalid fonts version [$updateVersion]")
                return false
            } else {
                val contentServerType = devSettingsRepository.contentServerTypeFlow.first()
                val url = "${contentServerType.getRemoteConfigFullUrl(remoteConfig)}/languages/fonts/$updateVersion.zip"
                // The "fonts-v<version>.zip" target name is what installDownloadedFonts parses
                // back into the stored fonts version.
                val request = DirectDownloadRequest(
                    downloadUrl = url,
                    fileSystem = fileSystem,
                    targetFile = fileUtil.getDownloadsDirInternal().resolve("fonts-v${updateVersion}.zip"),
                )
                val downloader = DirectDownloader()
                val response = downloader.download(httpClient, request)

                return if (response.success) {
                    installDownloadedFonts(request.targetFile)
                } else {
                    Logger.e(
                        "Failed to download [${request.downloadUrl}] -> [${request.targetFile}]  code: [${response.code}]  " +
                                "reason: [${response.message}", CrashLogException()
                    )

                    false
                }
            }
        } finally {
            checkInProgress.set(false)
        }
    }

    companion object {
        val checkInProgress = AtomicBoolean(false)
    }
}

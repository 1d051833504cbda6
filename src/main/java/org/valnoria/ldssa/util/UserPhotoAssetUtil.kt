/*
 * Fetches the user profile image from the annotation server selected in the developer settings and
 * saves it as a file under the user-photo directory, using the injected HTTP client and file
 * system. If the download result reports failure, the code and message from that result are logged
 * as an error with a crash-log exception attached, and the function then returns normally.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.download.direct.DirectDownloader

class UserPhotoAssetUtil(
    private val fileSystem: FileSystem,
    private val glFileUtil: GLFileUtil,
    private val devSettingsRepository: DevSettingsRepository,
    private val httpClient: HttpClient,
) {

    suspend fun downloadUserProfileImage() {
        // Only the first value emitted by the server-type flow is used, so a later change to the
        // setting does not affect a call that is already running.
        val baseUrl = devSettingsRepository.annotationServerTypeFlow.first().baseUrl
        val url = baseUrl + "/ws/annotation/v1.5/rest/user/profileImage"
        // Every call targets the same file name in the same directory.
        val destination: Path = glFileUtil.getDirectory("user-photo").resolve("profile-image")

        val result = DirectDownloader()
            .download(
                client = httpClient,
                request = DirectDownloadRequest(
                    downloadUrl = url,
                    fileSystem = fileSystem,
                    targetFile = destination,
                ),
            )

        if (!result.success) {
            val message = "Failed to download User Photo (code = ${result.code}, message = ${result.message})"
            Logger.e(message, CrashLogException(message))
        }
    }
}

/*
 * Fetches the user's profile image info and refreshes the locally stored profile image when it has
 * changed. sync runs on the I/O dispatcher, checks sign-in and connectivity through
 * canPerformSync, then calls the user service. A successful response goes to saveUserImage in
 * appScope, so sync does not wait for the download. saveUserImage downloads only when the server's
 * creation time differs from the stored one or the file is absent.
 */
package org.valnoria.ldssa.sync.user

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.FileSystem
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.model.webservice.user.UserService
import org.valnoria.ldssa.model.webservice.user.fetchImageInfo
import org.valnoria.ldssa.model.repository.setUserServicePhotoCreatedMsFlowAsync
import org.valnoria.ldssa.model.webservice.user.dto.UserImageInfoDto
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.UserPhotoAssetUtil

class UserInfoSync(
    private val authenticationManager: AuthenticationManager,
    private val userService: UserService,
    private val photoAssetUtil: UserPhotoAssetUtil,
    private val settingsRepository: SettingsRepository,
    private val networkUtil: NetworkUtil,
    private val timeUtil: LdsTimeUtil,
    private val fileSystem: FileSystem,
    private val glFileUtil: GLFileUtil,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Fetches the user image info and processes it in the app scope.
     * Returns false if the sync could not be performed.
     */
    suspend fun sync() = withContext(ioDispatcher) {
        val startTime = System.currentTimeMillis()
        // Returning false here skips the timing log, so only attempted syncs are timed.
        if (!canPerformSync()) return@withContext false

        val response = userService.fetchImageInfo()
        if (response is ApiResponse.Success<UserImageInfoDto>) {
            val userInfo: UserImageInfoDto = response.data
            // Launched in appScope rather than awaited, so cancelling the caller does not stop the
            // image save.
            appScope.launch {
                photoAssetUtil.saveUserImage(userInfo)
            }
        }
        // Other failure kinds are not logged; only exceptions are.
        if (response is ApiResponse.Failure.Exception) {
            Logger.e("Failed to fetch Patriarchal Blessing", response.throwable)
        }

        timeUtil.logTimeElapsedFromNow(startTime, "BannerSync", "Banner Sync Finished")
    }

    /**
     * Downloads the profile image when the server's image is not the one stored (its creation
     * time differs from the stored one) or the stored file is missing, then stores its creation
     * time.
     */
    private suspend fun UserPhotoAssetUtil.saveUserImage(userInfo: UserImageInfoDto) {
        // first() reads the current stored creation time once instead of collecting the flow.
        val storedCreatedMs = settingsRepository.userPreferenceDataSource.userServicePhotoCreatedMs.flow.first()
        val photoFile = glFileUtil.getDirectory("user-photo").resolve("profile-image")
        // Example: stored 1000, server 1000 and the file present returns early; server 2000 or a
        // missing file triggers a download.
        if (storedCreatedMs == userInfo.createdDate && fileSystem.exists(photoFile)) return
        downloadUserProfileImage()
        // Stored only after the download, so if downloadUserProfileImage throws, the old time
        // stays and the next sync retries.
        settingsRepository.setUserServicePhotoCreatedMsFlowAsync(userInfo.createdDate)
    }

    private suspend fun canPerformSync(): Boolean {
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            return false
        }
        if (!networkUtil.isConnected()) {
            Logger.w("Network connection not available.")
            return false
        }
        return true
    }
}

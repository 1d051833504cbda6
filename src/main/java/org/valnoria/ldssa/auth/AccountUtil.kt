/*
 * Builds the text for the account settings row from the sign-in state and annotation sync
 * progress, builds the sign-in and sign-out option dialogs, and runs setup or teardown work around
 * account changes. getAccountSettingsStateFlow combines the sync progress flow with the sign-in
 * state flow and maps each pair through accountSettingsState, which picks the primary and
 * secondary text by state. onSuccessfulSignIn resets initialization flags, refreshes well-knowns,
 * seeds the catalog, syncs annotations and then schedules background work, in that order. The
 * prompt methods do not display anything themselves: they pass dialog UI states to caller-supplied
 * callbacks, and each option calls back into resetError, the result launcher or clearAuthData.
 */
package org.valnoria.ldssa.auth

import android.app.Application
import android.text.format.DateUtils
import androidx.compose.ui.res.stringResource
import androidx.room.RoomDatabase
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.ChurchAccountType.Loading as ChurchAccountTypeLoading
import org.valnoria.ldsaccount.okta.ChurchAccountType.None as ChurchAccountTypeNone
import org.valnoria.ldsaccount.okta.ChurchAccountType.Unknown as ChurchAccountTypeUnknown
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.signInApplication
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgress
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgressType
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.util.UserPhotoAssetUtil
import org.valnoria.ldssa.work.UserInfoUpdateWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.AlertDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState

/**
 * Coroutines started by onSuccessfulSignIn and by dialog option clicks run in the injected
 * appScope, not in the caller's scope, so they continue after the caller returns.
 */
@Suppress("unused")
class AccountUtil(
    val application: Application,
    val authenticationManager: AuthenticationManager,
    val oauthConfiguration: OauthConfiguration,
    val userDataDatabase: UserDataDatabase,
    val aiSearchAssistantDatabase: AiSearchAssistantDatabase,
    val unitProgramDatabase: UnitProgramDatabase,
    val settingsRepository: SettingsRepository,
    val annotationRepository: AnnotationRepository,
    val playlistRepository: PlaylistRepository,
    val homeScreenRepository: HomeScreenRepository,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val annotationSync: AnnotationSync,
    val workScheduler: WorkScheduler,
    val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    val userPhotoAssetUtil: UserPhotoAssetUtil,
    val analytics: Analytics,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {
    /**
     * Text for one emission of the settings row; signInState is passed through unchanged so the UI
     * can branch on it as well as on the text.
     */
    data class AccountSettingsState(
        val signInState: SignInState,
        val primaryText: String,
        val secondaryText: String,
    )

    /**
     * Example: SIGNED_IN with showUsername true formats the display name and username with
     * title_space_parentheses_text; EXPIRED gives sign_in_again over the expiry message; any other
     * state gives signin over account_summary.
     */
    private suspend fun accountSettingsState(
        progress: AnnotationSyncProgress,
        state: SignInState,
        showUsername: Boolean,
    ): AccountSettingsState {
        /**
         * The username is fetched only for SIGNED_IN or EXPIRED, and a missing username becomes an
         * empty string; only the showUsername branch below uses it.
         */
        val username =
            when (state) {
                SignInState.SIGNED_IN, SignInState.EXPIRED -> {
                    authenticationManager.getCurrentUsername()?.value.orEmpty()
                }
                else -> {
                    ""
                }
            }

        val primaryText =
            when {
                // This branch must stay above the plain SIGNED_IN branch, because the first
                // matching condition wins and it would otherwise never be reached.
                state == SignInState.SIGNED_IN && showUsername -> {
                    application.getString(
                        R.string.title_space_parentheses_text,
                        authenticationManager.getUserDisplayName()?.value.orEmpty(),
                        username
                    )
                }
                state == SignInState.SIGNED_IN -> {
                    authenticationManager.getUserDisplayName()?.value.orEmpty()
                }
                state == SignInState.EXPIRED -> {
                    application.getString(R.string.sign_in_again)
                }
                else -> {
                    application.getString(R.string.signin)
                }
            }

        val secondaryText =
            when {
                // Show sync indicators when signed in
                state == SignInState.SIGNED_IN && progress.active -> {
                    // While a sync is active, each stage maps to its own string; if the stage is
                    // null, let yields null and orEmpty leaves the secondary text empty.
                    progress.annotationSyncProgressType?.let { stage ->
                        val stageText =
                            application.getString(
                                when (stage) {
                                    AnnotationSyncProgressType.GATHERING_CHANGES -> {
                                        R.string.sync_notification_gathering_changes
                                    }
                                    AnnotationSyncProgressType.PROCESSING_CHANGES -> {
                                        R.string.sync_notification_processing_changes
                                    }
                                    AnnotationSyncProgressType.SEND_CHANGES -> {
                                        R.string.sync_notification_sending_changes
                                    }
                                    AnnotationSyncProgressType.RECEIVE_UPDATE_LIST -> {
                                        R.string.sync_notification_receiving_update_list
                                    }
                                    AnnotationSyncProgressType.SEND_UPDATE_REQUEST -> {
                                        R.string.sync_notification_sending_update_request
                                    }
                                    AnnotationSyncProgressType.RECEIVE_CHANGES -> {
                                        R.string.sync_notification_receiving_changes
                                    }
                                    AnnotationSyncProgressType.FINISHED -> {
                                        R.string.sync_notification_finished
                                    }
                                }
                            )
                        var resultProgress = stageText
                        // Example: progress 3 with maxProgress 10 appends "(3 / 10)" directly
                        // after the stage text; a maxProgress of 0 or less shows the stage text
                        // alone.
                        if (progress.maxProgress > 0) {
                            resultProgress += "(${progress.progress} / ${progress.maxProgress})"
                        }
                        resultProgress
                    }.orEmpty()
                }
                // Signed in and not syncing
                state == SignInState.SIGNED_IN -> {
                    // When signed in with no sync running, the row shows the last-sync summary
                    // instead of progress.
                    getSignOutSummary()
                }
                // Show expiration message when expired
                state == SignInState.EXPIRED -> {
                    application.getString(R.string.sign_in_expired_sign_in_again_to_preserve)
                }
                // Not signed in
                else -> {
                    application.getString(R.string.account_summary)
                }
            }

        return AccountSettingsState(
            signInState = state,
            primaryText = primaryText,
            secondaryText = secondaryText
        )
    }

    /**
     * Clears the three Room databases in sequence and then resets the home screen through its
     * repository.
     */
    private suspend fun clearUserdataDatabases() {
        // Clear all data
        userDataDatabase.clearAllTables()
        unitProgramDatabase.clearAllTables()
        aiSearchAssistantDatabase.clearAllTables()

        homeScreenRepository.resetHomeScreen()
    }

    suspend fun removedUserdata() {
        // Room's clearAllTables blocks the calling thread, so the work is moved onto ioDispatcher
        // here.
        withContext(ioDispatcher) {
            clearUserdataDatabases()
        }
    }

    /**
     * annotationSync.sync is awaited before anything else is queued, so every scheduling call
     * below runs only after it returns.
     */
    private suspend fun scheduleUserInfoUpdate() {
        // Brings the user's annotation data up to date before the other syncs are queued.
        annotationSync.sync(downloadRoleBasedCatalogPostSync = false)
        // The same no-delay setting applies to both the playlist sync and the unit program sync.
        val delay = WorkScheduler.Delay.NONE
        workScheduler.schedulePlaylistSync(delay)
        workScheduler.scheduleSharedWithMeSync()
        workScheduler.scheduleUnitProgramSync(delay)
        workScheduler.scheduleDailyStudyStreakSync()
        workScheduler.schedulePatriarchalBlessingSync()

        // One-time user info update, requires a network connection
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The worker gets an empty Data object, so it receives no parameters through its input.
        val request = OneTimeWorkRequest.Builder(UserInfoUpdateWorker::class.java)
            .setConstraints(constraints)
            .setInputData(Data.Builder().build())
            .build()
        // With ExistingWorkPolicy.REPLACE, any pending or running work under this unique name is
        // cancelled and replaced, so repeated calls leave one queued user info update.
        workScheduler.workManager
            .beginUniqueWork("OneTimeUserInfoUpdateWorker", ExistingWorkPolicy.REPLACE, request)
            .enqueue()

        workScheduler.scheduleAiSearchAssistantAccessCheck()
    }

    /**
     * Wraps the raw username string in Username, or returns null when no user is signed in.
     */
    private suspend fun currentUsernameOrNull(): Username? {
        return authenticationManager.getCurrentUsername()?.value?.let(::Username)
    }

    /**
     * Delegates to the repository to get the number of personal data records marked dirty.
     */
    private suspend fun personalDataDirtyCount(): Int {
        return annotationRepository.getPersonalDataDirtyCount()
    }

    /**
     * Re-emits whenever the sync progress or the sign-in state changes.
     */
    fun getAccountSettingsStateFlow(showUsername: Boolean) = combine(
        annotationSync.syncStateFlow,
        authenticationManager.oauthPrefs.getSignInStateFlow(),
    ) { progress, state ->
        accountSettingsState(progress, state, showUsername)
    }

    /**
     * Text with the relative time of the last full annotation sync, followed by the last sync error if there is one.
     */
    @OptIn(ExperimentalTime::class)
    private suspend fun getSignOutSummary(): String {
        // first() reads the stored value once rather than observing it; a null value means no full
        // sync has been recorded.
        val lastSyncDateTime = settingsRepository.userPreferenceDataSource.lastAnnotationFullSyncDateTimePref.flow.first()
        val lastSyncText = if (lastSyncDateTime != null) {
            // The timestamp is shown relative to the current time with second resolution; for
            // example, in an English locale a sync 30 seconds ago reads as "30 seconds ago".
            DateUtils.getRelativeTimeSpanString(
                lastSyncDateTime.toEpochMilliseconds(),
                Clock.System.now().toEpochMilliseconds(),
                DateUtils.SECOND_IN_MILLIS,
            )?.toString() ?: application.getString(R.string.never)
        } else {
            application.getString(R.string.never)
        }
        val summary = application.getString(R.string.settings_last_sync, lastSyncText)

        val lastSyncResult = settingsRepository.userPreferenceDataSource.lastAnnotationSyncResultPref.flow.first()
        // A blank stored result adds nothing; any other text is appended on a new line after
        // "Error: ".
        if (!lastSyncResult.isBlank()) {
            return "$summary\nError: $lastSyncResult"
        }
        return summary
    }

    fun onSuccessfulSignIn() {
        appScope.launch {
            settingsRepository.setCopyrightInitialized(false)
            settingsRepository.setVersionInitialized(false)
            settingsRepository.setHomeScreenInitialized(false)

            // The well-knowns update runs on ioDispatcher and finishes before seeding starts.
            withContext(ioDispatcher) { authenticationManager.wellKnowns.updateIfNeeded(oauthConfiguration) }
            catalogAssetsUtil.seedDb(homeScreenRepository)

            // The annotation pull and push finish before any sync is scheduled. The playlist sync
            // runs as a child coroutine, so the annotation and photo scheduling calls below do not
            // wait for it.
            annotationSync.pullAndPushHighlighterTagsAndAnnotations()
            launch { workScheduler.schedulePlaylistSync(WorkScheduler.Delay.NONE) }

            workScheduler.scheduleAnnotationSync()
            workScheduler.scheduleUserPhotoSyncWorker()
        }
    }

    /**
     * Suspends until the church account type is known, which means non-null and neither Loading
     * nor Unknown. If the flow never reaches such a value, no dialog is shown.
     */
    suspend fun signInPrompt(
        showMenuOptionsDialog: (MenuOptionsDialogUiState) -> Unit,
        startResultLauncher: () -> Unit,
        showAlertDialog: (AlertDialogUiState) -> Unit,
        signInTopDrawer: () -> Unit,
        resetError: () -> Unit,
    ) = coroutineScope {
        val currentChurchAccountType = authenticationManager.currentChurchAccountTypeFlow
            .filterNotNull()
            .first { it != ChurchAccountTypeLoading && it != ChurchAccountTypeUnknown }

        val title = application.getString(R.string.sign_in_to_ldsorg)
        // The prompt closes before sign-in starts (the dialogs don't close themselves).
        val startSignIn = { resetError(); startResultLauncher() }
        val activeDirectoryItem = MenuOptionsDialogItem(
            text = { title },
            onClick = startSignIn,
        )
        val disconnectedItem = MenuOptionsDialogItem(
            text = { application.getString(R.string.sign_in_without_ldsorg_title) },
            onClick = {
                showAlertDialog(
                    disconnectedSignInDialogUiState(
                        confirmHandler = startSignIn,
                        cancelHandler = resetError,
                    )
                )
            },
        )
        // Guest sign-in skips the result launcher and calls signInApplication in appScope.
        val guestSignInItem = MenuOptionsDialogItem(
            text = { application.getString(R.string.sign_in_as_guest) },
            onClick = {
                resetError()
                appScope.launch { authenticationManager.signInApplication() }
            }
        )
        val subtitle = application.getString(R.string.min_reading_member_authorization)

        // The directory option gets the subtitle only when the account type is not None, while the
        // disconnected option always gets it.
        if (currentChurchAccountType != ChurchAccountTypeNone) {
            activeDirectoryItem.subtitle = subtitle
        }
        disconnectedItem.subtitle = subtitle

        showMenuOptionsDialog(
            MenuOptionsDialogUiState(
                title = { title },
                onDismiss = resetError,
                options = listOf(activeDirectoryItem, disconnectedItem, guestSignInItem)
            )
        )
    }

    /**
     * The text lambdas call stringResource, so they are resolved during composition when the
     * dialog is drawn. Dismissing the dialog and cancelling it both go to cancelHandler.
     */
    private fun disconnectedSignInDialogUiState(
        confirmHandler: () -> Unit,
        cancelHandler: () -> Unit,
    ) = AlertDialogUiState(
        title = { stringResource(R.string.sign_in_without_ldsorg_title) },
        text = { stringResource(R.string.sign_in_without_ldsorg_message) },
        confirmButtonText = { stringResource(R.string.signin) },
        onConfirm = { confirmHandler() },
        onDismiss = cancelHandler,
        onDismissRequest = cancelHandler,
    )

    /**
     * Offers three ways to sign out: sync first, delete local data first, or just clear the
     * sign-in on this device.
     */
    fun signOutPrompt(
        showMenuOptionsDialog: (MenuOptionsDialogUiState) -> Unit,
        showAlertDialog: (AlertDialogUiState) -> Unit,
        resetError: () -> Unit,
        clearAuthData: () -> Unit,
    ) {
        showMenuOptionsDialog(
            MenuOptionsDialogUiState(
                title = { stringResource(R.string.sign_out) },
                options = listOf(
                    MenuOptionsDialogItem(
                        text = { stringResource(R.string.sign_out_sync) },
                        onClick = {
                            appScope.launch {
                                // clearAuthData is called only when the merge reports success; on
                                // failure only resetError runs, and the auth data is kept.
                                annotationSync.smartMerge { success ->
                                    if (success)
                                        clearAuthData()
                                    else
                                        resetError()
                                }
                            }
                        },
                    ),
                    MenuOptionsDialogItem(
                        text = { stringResource(R.string.delete_all_annotations) },
                        onClick = {
                            appScope.launch {
                                // The steps run in this fixed order: media notifications, a
                                // two-second pause, annotations, playlists and flames, and only
                                // then clearAuthData.
                                unitProgramDatabase.mediaFileNotificationDao().deleteAllMediaFileNotifications()

                                delay(2.seconds)
                                annotationRepository.deleteAllAnnotations()
                                playlistRepository.deleteAllPlaylists()
                                homeScreenRepository.deleteAllFlames()
                                clearAuthData()
                            }
                        },
                    ),
                    MenuOptionsDialogItem(
                        text = { stringResource(R.string.sign_out_device) },
                        onClick = { clearAuthData() },
                    )
                )
            )
        )
    }
}

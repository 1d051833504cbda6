package org.valnoria.ldssa.auth

import android.app.Application
import androidx.room.RoomDatabase
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgress
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgressType
import org.valnoria.ldssa.work.UserInfoUpdateWorker
import org.valnoria.ldssa.work.WorkScheduler

@Suppress("unused")
class AccountUtil(
    private val workScheduler: WorkScheduler,
    private val annotationRepository: AnnotationRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val aiSearchAssistantDatabase: RoomDatabase,
    private val authenticationManager: AuthenticationManager,
    private val application: Application,
    private val userDataDatabase: RoomDatabase,
    private val unitProgramDatabase: RoomDatabase,
    private val annotationSync: AnnotationSync,
    private val ioDispatcher: CoroutineDispatcher,
) {
    data class AccountSettingsState(
        val signInState: SignInState,
        val primaryText: String,
        val secondaryText: String,
    )

    private suspend fun accountSettingsState(
        progress: AnnotationSyncProgress,
        state: SignInState,
        showUsername: Boolean,
    ): AccountSettingsState {
        /**
         * The username is looked up only for SIGNED_IN and EXPIRED. Every other state gets an
         * empty string without asking the authentication manager.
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
                // The username appears in parentheses after the display name only when
                // showUsername is set. A missing display name or username becomes an empty string
                // instead of failing.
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
                    // A null progress type gives an empty secondary text, even while a sync is
                    // active.
                    progress.annotationSyncProgressType?.let { stage ->
                        val stageText =
                            application.getString(
                                when (stage) {
                                    AnnotationSyncProgressType.GATHERING -> {
                                        R.string.sync_notification_gathering_changes
                                    }
                                    AnnotationSyncProgressType.PROCESSING -> {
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
                        // The counter is added only when there is a maximum, so an unknown total
                        // never shows "(0 / 0)". For example, progress 3 of 10 appends "(3 / 10)"
                        // directly after the stage text.
                        if (progress.maxProgress > 0) {
                            resultProgress += "(${progress.progress} / ${progress.maxProgress})"
                        }
                        resultProgress
                    }.orEmpty()
                }
                // Signed in and not syncing
                state == SignInState.SIGNED_IN -> {
                    // Only shown while signed in and no sync is active. An active sync takes
                    // priority over this summary.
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
     * Room's clearAllTables blocks and must not run on the main thread. Call this through
     * removedUserdata, which moves it to ioDispatcher.
     */
    private suspend fun clearUserdataDatabases() {
        // Clear all data
        userDataDatabase.clearAllTables()
        unitProgramDatabase.clearAllTables()
        aiSearchAssistantDatabase.clearAllTables()

        // Runs after the databases are emptied, so the home screen is reset once no user data is
        // left.
        homeScreenRepository.resetHomeScreen()
    }

    private suspend fun removedUserdata() {
        withContext(ioDispatcher) {
            clearUserdataDatabases()
        }
    }

    private suspend fun scheduleUserInfoUpdate() {
        // Forces a user settings sync before the other syncs are queued.
        annotationSync.userSettings(force = true)
        // The playlist and unit program syncs use this delay and are queued with no wait.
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
        val request = OneTimeWorkRequest.Builder(UserInfoUpdateWorker::class.java)
            .setConstraints(constraints)
            .setInputData(Data.Builder().build())
            .build()
        // REPLACE under a fixed unique name cancels any pending or running update with that name.
        // Repeated calls leave a single queued request, which waits for a network connection.
        workScheduler.workManager
            .beginUniqueWork("OneTimeUserInfoUpdateWorker", ExistingWorkPolicy.REPLACE, request)
            .enqueue()

        workScheduler.scheduleAiSearchAssistantAccessCheck()
    }

    private suspend fun currentUsernameOrNull(): Username? {
        // Null when there is no current username. Otherwise the raw value is wrapped as a
        // Username.
        return authenticationManager.getCurrentUsername()?.value?.let(::Username)
    }

    private suspend fun personalDataDirtyCount(): Int {
        return annotationRepository.getPersonalDataDirtyCount()
    }
}

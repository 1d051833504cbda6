package org.valnoria.ldssa.auth

import android.app.Application
import android.text.format.DateUtils
import androidx.compose.ui.res.stringResource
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
import org.valnoria.ldsaccount.okta.AuthenticationManager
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
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.util.UserPhotoAssetUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.AlertDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState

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
     * Re-emits whenever the sync state or the signed-in account id changes. anyDownloads is fixed
     * per call, and the account type is the StateFlow value read at emission time, so a type
     * change alone does not re-emit.
     */
    fun getAccountSettingsStateFlow(anyDownloads: Boolean) = combine(
        annotationSync.syncStateFlow,
        authenticationManager.oauthPrefs.currentChurchAccountIdFlow.transformLatest {
            emit(authenticationManager.currentAccountDisplayName())
        },
    ) { syncState, accountDisplayName ->
            SettingsScreenState(
                accountDisplayName = accountDisplayName,
                accountType = authenticationManager.currentChurchAccountTypeFlow.value ?: ChurchAccountType.NotSignedIn,
                anyDownloads = anyDownloads,
                isSyncStateError = syncState.isSyncStateError,
                signOutSummary = getSignOutSummary(),
            )
        }

    /**
     * Text with the relative time of the last full annotation sync, followed by the last sync error if there is one.
     */
    @OptIn(ExperimentalTime::class)
    private suspend fun getSignOutSummary(): String {
        // Reads only the current stored value once. The summary is rebuilt on each state emission,
        // not when this preference changes.
        val lastSyncDateTime = settingsRepository.userPreferenceDataSource.lastAnnotationFullSyncDateTimePref.flow.first()
        val lastSyncText = if (lastSyncDateTime != null) {
            // Relative to the current time with one-second granularity. A null result falls back
            // to the same "never" text as a missing sync date.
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
        // A blank stored result means no error to report. Otherwise the error goes on a second
        // line under the last-sync text.
        if (!lastSyncResult.isBlank()) {
            return "$summary\nError: $lastSyncResult"
        }
        return summary
    }

    fun onSuccessfulSignIn() {
        // Runs in appScope so the post-sign-in work continues after the calling screen goes away.
        appScope.launch {
            settingsRepository.setCopyrightInitialized(false)
            settingsRepository.setVersionInitialized(false)
            settingsRepository.setHomeScreenInitialized(false)

            // Configuration is initialized before seeding and syncing, since each step here waits
            // for the previous one.
            oauthConfiguration.initialize()
            catalogAssetsUtil.seedDb()

            annotationSync.pullAndPushHighlighterTagsAndAnnotations()
            // Child launch: the playlist sync runs alongside, so worker scheduling does not wait
            // for it.
            launch { playlistRepository.syncPlaylists("primary") }

            workScheduler.scheduleAnnotationSyncWorker()
            workScheduler.scheduleUserPhotoSyncWorker()
        }
    }

    suspend fun signInPrompt(
        showMenuOptionsDialog: (MenuOptionsDialogUiState) -> Unit,
        startResultLauncher: () -> Unit,
        showAlertDialog: (AlertDialogUiState) -> Unit,
        signInTopDrawer: () -> Unit,
        resetError: () -> Unit,
    ) = coroutineScope {
        // Suspends until the account type settles past null, loading and unknown. If it never
        // settles, the dialog is never shown.
        val currentChurchAccountType = authenticationManager.currentChurchAccountTypeFlow
            .filterNotNull()
            .first { it != ChurchAccountTypeLoading && it != ChurchAccountTypeUnknown }

        val title = application.getString(R.string.sign_in_to_ldsorg)
        val activeDirectoryItem = MenuOptionsDialogItem(
            title = { title },
            onClick = startResultLauncher,
        )
        val disconnectedItem = MenuOptionsDialogItem(
            title = { application.getString(R.string.sign_in_without_ldsorg_title) },
            onClick = {
                showAlertDialog(
                    disconnectedSignInDialogUiState(
                        confirmHandler = startResultLauncher,
                        cancelHandler = resetError,
                    )
                )
            },
        )
        val guestSignInItem = MenuOptionsDialogItem(
            title = { application.getString(R.string.sign_in_as_guest) },
            onClick = {
                appScope.launch { authenticationManager.signInGuest() }
            }
        )
        val subtitle = application.getString(R.string.min_reading_member_authorization)

        // The authorization subtitle goes on the first option only for account types other than
        // None. The disconnected option always gets it.
        if (currentChurchAccountType != ChurchAccountTypeNone) {
            activeDirectoryItem.subtitle = subtitle
        }
        disconnectedItem.subtitle = subtitle

        showMenuOptionsDialog(
            MenuOptionsDialogUiState(
                title = { title },
                onDismiss = resetError,
                items = listOf(activeDirectoryItem, disconnectedItem, guestSignInItem)
            )
        )
    }

    fun signOutPrompt(
        showMenuOptionsDialog: (MenuOptionsDialogUiState) -> Unit,
        showAlertDialog: (AlertDialogUiState) -> Unit,
        resetError: () -> Unit,
        clearAuthData: () -> Unit,
    ) {
        showMenuOptionsDialog(
            MenuOptionsDialogUiState(
                title = { stringResource(R.string.sign_out) },
                items = listOf(
                    MenuOptionsDialogItem(
                        title = { stringResource(R.string.sign_out_sync) },
                        onClick = {
                            appScope.launch {
                                // Auth data is cleared only after a successful merge. On failure
                                // the user stays signed in and the error state is reset.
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
                        title = { stringResource(R.string.delete_all_annotations) },
                        onClick = {
                            appScope.launch {
                                // Local data is removed in this order, with notifications first
                                // and auth data cleared last, only after all deletions finish.
                                unitProgramDatabase.mediaFileNotificationDao().deleteAllMediaFileNotifications()

                                delay(2.seconds)
                                annotationRepository.deleteAllAnnotations()
                                playlistRepository.deleteAllPlaylists()
                                homeScreenRepository.deleteAllFlames()
                                // Reached only if every deletion above completes without throwing.
                                clearAuthData()
                            }
                        },
                    ),
                    MenuOptionsDialogItem(
                        title = { stringResource(R.string.sign_out_device) },
                        onClick = { clearAuthData() },
                    )
                )
            )
        )
    }
}

/*
 * Guards and records a PDS sync run. sync() lets only one run proceed at a time, and
 * syncInternal() checks preconditions through canPerformSync() and writes timestamps and error
 * state to Prefs. Failures from the checks or from thrown exceptions are logged rather than
 * propagated, and the Boolean outcome is discarded by sync().
 */
package org.valnoria.ldssa.sync.pds

import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.wam.WamAccountUtil
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.ui.notification.AuthenticationFailureNotification
import org.valnoria.mobile.util.LdsNetworkUtil
import org.valnoria.mobile.util.LdsThreadUtil
import org.valnoria.mobile.util.LdsTimeUtil
import timber.log.Timber

@Singleton
class PdsSync
@Inject
constructor(
    private val prefs: Prefs,
    private val remoteConfig: RemoteConfig,
    private val networkUtil: LdsNetworkUtil,
    private val wamAccountUtil: WamAccountUtil,
    private val timeUtil: LdsTimeUtil,
    private val authenticationFailureNotification: AuthenticationFailureNotification,
    private val threadUtil: LdsThreadUtil,
    private val noteSyncClient: GlPdsNoteSyncClient,
    private val reminderSyncClient: GlPdsRemindersSyncClient
) {
    // Shared by all callers of this singleton; a second concurrent call is rejected rather than
    // queued.
    private val syncInProgress = AtomicBoolean(false)

    suspend fun sync() {
        threadUtil.assertNotMainThread("PdsSync.sync()")

        // Atomically claims the flag; if it is already set, this call only logs a warning.
        if (syncInProgress.compareAndSet(false, true)) {
            try {
                syncInternal()

            } finally {
                // Cleared in finally so an exception cannot leave the flag stuck and block later
                // syncs.
                syncInProgress.set(false)
            }

        } else {
            Timber.w("Pds Sync: FAILED (sync already in progress)")
        }
    }

    internal suspend fun syncInternal(): Boolean {
        val startTimeMillis = System.currentTimeMillis()
        Timber.i("Pds Sync: Started ")
        // Stamped before the checks, so rejected attempts are recorded too.
        prefs.lastPdsSyncTs = System.currentTimeMillis()

        var syncSuccess = false
        try {
            // Check for sync restrictions
            if (!canPerformSync()) return false

            prefs.lastPdsSyncErrorCount = 0
            prefs.lastPdsFullSyncTime = System.currentTimeMillis()

            syncSuccess = true

        } catch (ex: Exception) {
            // Exceptions stop here, so syncInternal returns false instead of throwing.
            Timber.e(ex, "Pds Sync error")
            prefs.logLastPdsSyncFailure("Error: [${ex.message}]")

        } finally {
            // Runs on every exit path, including the early return from a failed check.
            timeUtil.logTimeElapsedFromNow("PdsSync", "Pds Sync Finished", startTimeMillis)
        }

        return syncSuccess
    }

    private fun canPerformSync(): Boolean {
        // The first failing check decides the result. Example: SDK 26 with minSyncAndroidSdk 28
        // fails at the second branch, so the network is never checked.
        return when {
            !remoteConfig.isStudyPlanSyncEnabled -> {
                prefs.logLastSyncFailure("Pds Sync disabled")
                Timber.w("Pds Sync disabled")
                false
            }
            Build.VERSION.SDK_INT < remoteConfig.minSyncAndroidSdk -> {
                val msg = "Version of Android not supported.  (Current: [${Build.VERSION.SDK_INT}]  Required: [${remoteConfig.minSyncAndroidSdk}])"
                prefs.logLastSyncFailure(msg)
                Timber.w(msg)
                false
            }
            !networkUtil.isConnected() -> {
                prefs.logLastPdsSyncFailure("PDS: Network connection not available.")
                Timber.w("SYNC FAILED: Not connected to the Internet")
                false
            }
            !wamAccountUtil.hasCredentials() -> {
                prefs.logLastPdsSyncFailure("PDS: Invalid Username/Password")
                Timber.w("SYNC FAILED: Not signed in")
                false
            }
            else -> {
                val authServerType = prefs.authServerType
                when {
                    // Only INVALID_CREDENTIALS shows the notification; any other non-SUCCESS
                    // status fails quietly.
                    wamAccountUtil.checkAuthenticatedConnection(authServerType, Build.VERSION.SDK_INT) == AuthStatus.INVALID_CREDENTIALS -> {
                        prefs.logLastPdsSyncFailure("PDS: Invalid Username/Password")
                        Timber.w("SYNC FAILED: Invalid Credentials")
                        authenticationFailureNotification.show()
                        false
                    }
                    wamAccountUtil.checkAuthenticatedConnection(authServerType, Build.VERSION.SDK_INT) != AuthStatus.SUCCESS -> {
                        Timber.w("SYNC FAILED: Unable to authenticate")
                        false
                    }
                    else -> {
                        // Clears a notification left by an earlier credential failure.
                        authenticationFailureNotification.dismiss()
                        true
                    }
                }
            }
        }
    }
}

/*
 * Runs a background sync of shared-with-me data, but only when a developer setting allows it and
 * the user is signed in. It reads the setting's current value once, then checks sign-in state, and
 * only then calls the sync, turning its boolean outcome into a WorkManager result.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.sync.sharedwithme.SharedWithMeSync

@HiltWorker
class SharedWithMeSyncWorker @AssistedInject constructor(
    private val devSettingsRepository: DevSettingsRepository,
    private val sharedWithMeSync: SharedWithMeSync,
    private val authenticationManager: AuthenticationManager,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // first() suspends until the flow emits, takes that single value and stops collecting.
        val enabled = devSettingsRepository.annotationSyncEnabledFlow.first()
        // Both skip paths return success rather than failure, so a skipped run is not reported as
        // failed.
        return if (!enabled) {
            Logger.i("Skipping SharedWithMe Sync... DISABLED")
            Result.success()
        } else if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.i("Skipping SharedWithMe Sync... not signed in")
            Result.success()
        } else {
            val result = sharedWithMeSync.sync()
            // A false return marks this run as failed; true marks it as succeeded.
            if (!result) Result.failure() else Result.success()
        }
    }
}

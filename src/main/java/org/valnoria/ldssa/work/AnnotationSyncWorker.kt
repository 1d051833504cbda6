/*
 * Runs one annotation sync as a WorkManager job, but only when the dev setting is enabled and the
 * user is signed in. The two checks run in that order. A failed check returns success, so a
 * skipped sync is never retried or reported as a failure. The sync runs on annotationSync's I/O
 * dispatcher and is awaited before success is returned.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync

class AnnotationSyncWorker(
    val devSettingsRepository: DevSettingsRepository,
    val annotationSync: AnnotationSync,
    val authenticationManager: AuthenticationManager,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParams
) {

    override suspend fun doWork(): Result {
        // first() takes the setting's current emission and suspends until the flow emits.
        val annotationSyncEnabled = devSettingsRepository.annotationSyncEnabledFlow.first()
        if (!annotationSyncEnabled) {
            Logger.i("Skipping Annotation Sync... DISABLED")
            return Result.success()
        }

        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.i("Skipping Annotation Sync... not signed in")
            return Result.success()
        }

        withContext(annotationSync.ioDispatcher) {
            annotationSync.sync(false)
        }

        return Result.success()
    }

}

/*
 * Runs a WorkManager coroutine job that syncs personal playlists, but only when the
 * annotation-sync dev setting is on and the user is signed in. Both checks end the run as a
 * success when they fail, so skipped runs are not retried.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.sync.playlist.PlaylistSync

class PlaylistSyncWorker(
    private val devSettingsRepository: DevSettingsRepository,
    private val playlistSync: PlaylistSync,
    private val authenticationManager: AuthenticationManager,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // first() takes one value from the settings flow, suspending until it emits, rather than
        // collecting further changes.
        if (!devSettingsRepository.annotationSyncEnabledFlow.first()) {
            Logger.i { "Skipping Playlist Sync... DISABLED" }
            //Disabled
            return Result.success()
        }

        // Any sign-in state other than SIGNED_IN counts as not signed in.
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.i { "Skipping Playlist Sync... not signed in" }
            //Not signed in means that there is nothing to do
            return Result.success()
        }

        // Only ShareType.PERSONAL is synced, and a false return becomes Result.failure instead of
        // success.
        if (!playlistSync.sync(ShareType.PERSONAL)) {
            return Result.failure()
        }
        return Result.success()
    }
}

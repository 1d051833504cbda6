/*
 * Runs one annotation sync pass if the developer setting allows it, and uses the shared
 * syncInProgress flag so that only one pass runs at a time. The sync itself runs on ioDispatcher.
 * If that succeeds, the pass may queue a catalog update job and then refreshes the bookmark
 * widget.
 */
package org.valnoria.ldssa.sync.annotation

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun AnnotationSync.syncBody2(downloadRoleBasedCatalogPostSync: Boolean) {
    val annotationSyncEnabled = devSettingsRepository.annotationSyncEnabledFlow.first()
    if (!annotationSyncEnabled) {
        Logger.i { "Skipping Annotation Sync (internal)... DISABLED" }
        return
    }

    // compareAndSet checks the flag and claims it in one atomic step, so two callers cannot both
    // get past this point; the caller that loses returns at once without waiting.
    if (!syncInProgress.compareAndSet(false, true)) {
        Logger.w { "Annotation Sync: FAILED (sync already in progress)" }
        return
    }

    try {
        withContext(ioDispatcher) {
            syncInternal()
        }

        if (downloadRoleBasedCatalogPostSync) {
            val request: OneTimeWorkRequest = workScheduler.createCatalogUpdateWorkRequest(null)
            // APPEND_OR_REPLACE queues this request behind any pending work with the same name, or
            // starts a new chain if that work failed or was cancelled.
            workScheduler.workManager.beginUniqueWork("OneTimeCatalogUpdateWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue()
        }

        externalIntents.updateBookmarkWidget()
    } finally {
        // The flag is released in finally, so an exception from syncInternal, the work request or
        // the widget update cannot leave it stuck at true and block every later sync. Any steps
        // after the throwing one are skipped.
        syncInProgress.set(false)
    }
}

package org.valnoria.ldssa.inject

import androidx.work.ExistingWorkPolicy
import org.valnoria.ldssa.work.WorkScheduler

/**
 * The "schedule a sync" functions the component hands to repositories and sync classes, merged
 * into one class by R8; classId selects the work: 0 (the annotation sync's catalog update) appends
 * a catalog update of every downloaded language to the unique work "OneTimeCatalogUpdateWorker", 2
 * and 4 schedule the annotation sync, with WorkScheduler's default delay, 3 the playlist sync.
 */
class `SyncModule$$ExternalSyntheticLambda1`(
    private val workScheduler: WorkScheduler,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> workScheduler.workManager.beginUniqueWork("OneTimeCatalogUpdateWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, WorkScheduler.createCatalogUpdateWorkRequest(null)).enqueue()
            2, 4 -> workScheduler.scheduleAnnotationSync()
            3 -> workScheduler.schedulePlaylistSync(WorkScheduler.Delay.LONG)
            else -> throw IllegalArgumentException("Unknown classId $classId")
        }
    }
}

/**
 * The same class under the name the component's source-form code uses.
 */
typealias SyncModuleLambda1 = `SyncModule$$ExternalSyntheticLambda1`

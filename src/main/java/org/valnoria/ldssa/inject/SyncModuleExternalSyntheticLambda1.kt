package org.valnoria.ldssa.inject

import org.valnoria.ldssa.work.WorkScheduler

/**
 * The "schedule a sync" functions the component hands to repositories and sync classes, merged
 * into one class by R8; classId selects the work: 0, 2 and 4 schedule the annotation sync, 3 the
 * playlist sync, each with WorkScheduler's default delay.
 */
class `SyncModule$$ExternalSyntheticLambda1`(
    private val workScheduler: WorkScheduler,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0, 2, 4 -> workScheduler.scheduleAnnotationSync()
            3 -> workScheduler.schedulePlaylistSync(WorkScheduler.Delay.LONG)
            else -> throw IllegalArgumentException("Unknown classId $classId")
        }
    }
}

/**
 * The same class under the name the component's source-form code uses.
 */
typealias SyncModuleLambda1 = `SyncModule$$ExternalSyntheticLambda1`

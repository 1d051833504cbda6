/*
 * Backfills image asset ids into stored study plans, custom collections, history items and unit
 * program subitems, one repository after another, in a single run.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.repository.addImageAssetIdToCustomCollections
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository

@HiltWorker
class ImageAssetIdMigrationWorker @AssistedInject constructor(
    private val studyPlanRepository: StudyPlanRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val historyRepository: HistoryRepository,
    private val unitProgramRepository: UnitProgramRepository,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The four calls run strictly in order, each suspending until its repository finishes; an
     * exception stops the later steps and escapes doWork, so success is returned only when all
     * four have completed.
     */
    override suspend fun doWork(): Result {
        studyPlanRepository.addImageAssetIdToStudyPlans()
        // This one is a top-level function imported from the shared repository package, called
        // with the repository as its receiver.
        customCollectionRepository.addImageAssetIdToCustomCollections()
        historyRepository.addImageAssetIdToHistoryItems()
        unitProgramRepository.addImageAssetIdToUnitProgramSubitems()
        return Result.success()
    }
}

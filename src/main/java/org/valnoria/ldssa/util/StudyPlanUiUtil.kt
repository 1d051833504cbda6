/*
 * Turns the user-data database's flows of active and completed study plans into flows of UI models
 * for the study plans screen. Both methods read the same DAO and build each model the same way,
 * with a subtitle from StudyPlanUtil.createStudyPlanReadingInfo using the plan's item total,
 * schedule days and end date. They differ only in which query they observe and whether rows can be
 * dragged.
 */
package org.valnoria.ldssa.util

import android.app.Application
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel

class StudyPlanUiUtil(
    private val application: Application,
    private val studyPlanRepository: StudyPlanRepository,
    private val studyPlanUtil: StudyPlanUtil,
) {

    fun getAllActivePlansFlow() : Flow<List<StudyPlansViewModel.StudyPlanUiModel>> {
        // mapLatest cancels any mapping still running when the DAO emits a newer list, so
        // collectors see only the latest database state.
        return studyPlanRepository.userDataDatabase.studyPlanListDao().findAllActiveFlow()
            .mapLatest { list ->
                if (list.isEmpty()) {
                    // An empty result gives an empty SnapshotStateList, but a non-empty one gives
                    // a plain mapped List, so collectors can receive either type.
                    return@mapLatest SnapshotStateList<StudyPlansViewModel.StudyPlanUiModel>()
                } else {
                    // Every active plan can be dragged.
                    return@mapLatest list.map { StudyPlansViewModel.StudyPlanUiModel(
                        subtitle = StudyPlanUtil.createStudyPlanReadingInfo(
                            application,
                            it.totalItems,
                            it.scheduleDaysOfWeek,
                            it.scheduleEndDate
                        ),
                        studyPlanListItem = it,
                        isDraggable = true,
                    ) }
                }
            }
    }

    fun getAllCompletedPlansFlow() : Flow<List<StudyPlansViewModel.StudyPlanUiModel>> {
        // Completed plans go through the same per-row mapping as the active flow, including the
        // empty-list case.
        return studyPlanRepository.userDataDatabase.studyPlanListDao().findAllCompletedFlow()
            .mapLatest { list ->
                if (list.isEmpty()) {
                    return@mapLatest SnapshotStateList<StudyPlansViewModel.StudyPlanUiModel>()
                } else {
                    // Completed plans keep their order and cannot be dragged.
                    return@mapLatest list.map { StudyPlansViewModel.StudyPlanUiModel(
                        subtitle = StudyPlanUtil.createStudyPlanReadingInfo(
                            application,
                            it.totalItems,
                            it.scheduleDaysOfWeek,
                            it.scheduleEndDate
                        ),
                        studyPlanListItem = it,
                        isDraggable = false,
                    ) }
                }
            }
    }
}

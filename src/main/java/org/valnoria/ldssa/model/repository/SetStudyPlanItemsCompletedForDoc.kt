/*
 * Marks each item of one study plan that belongs to a given document as completed, then schedules
 * a long-delayed annotation sync; item ids come from a raw SQL query and are completed one at a
 * time.
 */
package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import coil.util._Lifecycles
import org.valnoria.ldssa.model.db.userdata.studyplanitem.`StudyPlanItemDao_Impl$findById$2`
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.work.WorkScheduler

internal suspend fun StudyPlanRepository.setStudyPlanItemsCompletedForDoc(studyPlanId: String, docId: String) {
    // Find the ids of all items of the study plan that belong to the document
    val itemDao = studyPlanItemDao()
    val query = ErrorUtils.acquire(
        2,
        "SELECT StudyPlanItem.id FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = ? AND StudyPlanItem.docId = ?"
    )
    // Index 1 binds the plan id and index 2 the document id, in the order of the query's
    // placeholders.
    query.bindString(1, studyPlanId)
    query.bindString(2, docId)
    @Suppress("UNCHECKED_CAST")
    val studyPlanItemIds = _Lifecycles.execute(
        itemDao.__db,
        CancellationSignal(),
        `StudyPlanItemDao_Impl$findById$2`(itemDao, query, 5)
    ) as List<StudyPlanItemId>

    studyPlanItemIds.forEach { studyPlanItemId ->
        setStudyPlanElementCompleted(studyPlanItemId, true)
    }
    // Runs once after the loop, even when the query matched no items.
    workScheduler.scheduleAnnotationSync(delay = WorkScheduler.Delay.LONG)
}

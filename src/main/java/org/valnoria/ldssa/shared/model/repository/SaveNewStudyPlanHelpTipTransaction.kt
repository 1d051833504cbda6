/*
 * Runs one repository insert of a study plan with its items inside an immediate Room transaction,
 * so both are written together or not at all.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem

class SaveNewStudyPlanHelpTipTransaction(
    private val repository: StudyPlanRepository,
    private val studyPlan: StudyPlan,
    private val studyPlanItems: List<StudyPlanItem>,
) {
    suspend operator fun invoke(transactor: Transactor) =
        transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            repository.insertStudyPlanWithItems(
                studyPlan = studyPlan,
                studyPlanItems = studyPlanItems,
            )
        }
}

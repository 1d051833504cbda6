package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem

/**
 * Toggles the completed state of the study plan item, then navigates back.
 */
class ContentItemWebViewModelStudyPlanCompleteClickLambda(
    private val model: ContentItemWebViewModel,
    private val item: StudyPlanItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The item is toggled by id, so the item held here is never changed.
        model.studyPlanRepository.toggleStudyPlanItemCompleted_AW5jmTw(
            item.id
        )
        // Runs only after the toggle returns, so if the toggle throws, the screen stays open.
        model.popBackStack_3LVlRwE(null, false)
    }
}

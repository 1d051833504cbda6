package org.valnoria.ldssa.inject

import kotlin.coroutines.Continuation
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

/**
 * Suspend functions the component hands to repositories and sync classes, merged into one class by
 * R8; classId selects the function. 6 is StudyPlanRepository's enableHomeScreenStudyPlanCard: it
 * turns the study plans card of the home screen on.
 */
class SyncModuleProvideAnnotationSync4(
    private val captured: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val classId: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (classId) {
            6 -> (captured as HomeScreenRepository).updateHomeScreenItemEnabled(HomeScreenItemType.STUDY_PLANS, true)
            else -> throw IllegalArgumentException("Unknown classId $classId")
        }
    }
}

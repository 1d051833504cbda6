package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [flow] into the fragment's reminder collector while the lifecycle
 * held by [events] is at least STARTED.
 */
class StudyPlanWizardReminderFlowCollection(
    private val events: Events,
    private val flow: StateFlow<*>,
    private val fragment: StudyPlanWizardReminderFragment,
) {
    /**
     * Returns only when the lifecycle is destroyed, keeping the calling coroutine suspended until
     * then.
     */
    suspend fun invokeSuspend() {
        (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Cancelled below STARTED; each return to STARTED reruns this with a new collector.
            flow.collect(ReminderStateCollector(fragment, 4))
        }
    }
}

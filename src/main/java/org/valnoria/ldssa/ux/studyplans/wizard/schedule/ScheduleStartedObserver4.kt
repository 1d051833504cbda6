/*
 * Ties a state flow's collection to the lifecycle of the owner held in events.handlers, running
 * ScheduleStartedBlock4 with the same flow and fragment in each started period.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

// Collects the flow each time the lifecycle reaches STARTED.
class ScheduleStartedObserver4(
    private val events: Events,
    private val flow: StateFlow<*>,
    private val fragment: StudyPlanWizardScheduleFragment,
) {
    private val state = Lifecycle.State.STARTED

    /**
     * Requires handlers to be a LifecycleOwner, or the cast throws; it returns only once that
     * owner is destroyed, and the block is cancelled below STARTED.
     */
    suspend fun observe() {
        (events.handlers as LifecycleOwner).repeatOnLifecycle(state) {
            ScheduleStartedBlock4(flow, fragment).run()
        }
    }
}

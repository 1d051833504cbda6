package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

class StudyPlanWizardScheduleCollector(
    private val flow: StateFlow<StudyPlanWizardScheduleViewState?>,
    private val fragment: StudyPlanWizardScheduleFragment,
    private val events: Events,
) {
    /**
     * Throws ClassCastException when events.handlers is not a LifecycleOwner.
     */
    suspend fun collect() {
        // The lifecycle owner is taken from the events holder, not from the fragment itself
        val owner = events.handlers as LifecycleOwner
        // Collection runs only while STARTED and restarts on each start, so this suspends until
        // the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectScheduleFlow(fragment)
        }
    }
}

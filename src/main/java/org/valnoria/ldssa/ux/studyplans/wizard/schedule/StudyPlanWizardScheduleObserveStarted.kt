/*
 * Collects the flow with classId 0 only while events.handlers, cast to LifecycleOwner, is STARTED;
 * repeatOnLifecycle cancels collection below STARTED and restarts it afterwards.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

private suspend fun StudyPlanWizardScheduleFragment.observeStarted(events: Events, flow: StateFlow<*>) {
    val handlers = events.handlers as LifecycleOwner
    handlers.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(StudyPlanWizardScheduleCollector(this@observeStarted, 0))
    }
}

/*
 * Collects a state flow into the schedule fragment only while the lifecycle taken from the events'
 * handlers is at least started, starting a fresh collection each time it returns to started.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

public suspend fun StudyPlanWizardScheduleFragmentCollectWhenStarted6(
  events: Events,
  state: StateFlow<Any?>,
  fragment: StudyPlanWizardScheduleFragment,
) {
  (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    StudyPlanWizardScheduleFragmentCollectWhenStarted6Collect(state, fragment)
  }
}

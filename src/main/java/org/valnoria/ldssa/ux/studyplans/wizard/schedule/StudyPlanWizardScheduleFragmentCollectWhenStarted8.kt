/*
 * Collects a state flow into the schedule fragment while the handlers' lifecycle is started;
 * collection restarts on every return to started and stops when it drops below started.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

public suspend fun StudyPlanWizardScheduleFragmentCollectWhenStarted8(
  events: Events,
  state: StateFlow<Any?>,
  fragment: StudyPlanWizardScheduleFragment,
) {
  (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    StudyPlanWizardScheduleFragmentCollectWhenStarted8Collect(state, fragment)
  }
}

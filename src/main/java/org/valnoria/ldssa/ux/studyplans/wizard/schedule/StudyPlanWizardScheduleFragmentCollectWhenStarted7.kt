/*
 * Collects a mutable state flow into the schedule fragment while started; repeatOnLifecycle
 * cancels the inner collect when the lifecycle drops below started and returns only once it is
 * destroyed.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.MutableStateFlow

public suspend fun StudyPlanWizardScheduleFragmentCollectWhenStarted7(
  events: Events,
  state: MutableStateFlow<Any?>,
  fragment: StudyPlanWizardScheduleFragment,
) {
  (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    StudyPlanWizardScheduleFragmentCollectWhenStarted7Collect(state, fragment)
  }
}

/*
 * Feeds a StateFlow into a ReminderCollector tagged 0 while the owner found in events.handlers is
 * at least STARTED.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectReminderFlow1(events: Events, flow: StateFlow<*>, fragment: StudyPlanWizardReminderFragment) {
    // handlers holds the lifecycle owner the flow is collected against
    (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A fresh collector is built on each restart, and StateFlow replays its current value at
        // once, so each STARTED entry receives the latest state.
        flow.collect(ReminderCollector(fragment, 0))
    }
}

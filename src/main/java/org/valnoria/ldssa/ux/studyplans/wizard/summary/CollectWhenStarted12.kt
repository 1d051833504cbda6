/*
 * Collects flow into the fragment via collectWhenStartedBlock12, but only while the lifecycle
 * owner held in events.handlers is at least STARTED.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectWhenStarted12(
    events: Events,
    flow: StateFlow<*>,
    fragment: StudyPlanWizardSummaryFragment,
) {
    // The cast throws ClassCastException when handlers is not a LifecycleOwner.
    val handlers = events.handlers as LifecycleOwner
    handlers.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectWhenStartedBlock12(flow, fragment)
    }
}

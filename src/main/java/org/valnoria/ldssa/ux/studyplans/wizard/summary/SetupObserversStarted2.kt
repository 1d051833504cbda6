/*
 * Collects the state flow the same lifecycle-bound way, with 5 passed to the collector;
 * events.handlers must be a LifecycleOwner, or the cast throws.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

internal suspend fun SetupObserversStarted2(
    events: Events,
    flow: StateFlow<Any?>,
    fragment: StudyPlanWizardSummaryFragment,
) {
    (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle cancels this collection when the owner drops below STARTED, and
        // returns only once the owner is destroyed.
        flow.collect(SetupObserversCollector(fragment, 5))
    }
}

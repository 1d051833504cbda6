/*
 * Collects this StateFlow into a SummaryCollector made from fragment f and 10 while the owner from
 * events.handlers is STARTED.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

context(f: StudyPlanWizardSummaryFragment)
/**
 * Collection is cancelled below STARTED and restarted with a new collector, which first receives
 * the StateFlow's current value.
 */
suspend inline fun <T> StateFlow<T>.collectWhenStarted7(events: Events) = (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    this@collectWhenStarted7.collect(SummaryCollector(f, 10))
}

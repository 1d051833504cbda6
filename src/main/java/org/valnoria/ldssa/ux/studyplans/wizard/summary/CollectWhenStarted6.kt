/*
 * Collects this StateFlow into a SummaryCollector made from fragment f and 9, running only while
 * the owner from events.handlers is STARTED.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

context(f: StudyPlanWizardSummaryFragment)
/**
 * The cast throws if handlers is not a LifecycleOwner; the call suspends until that owner is
 * destroyed.
 */
suspend inline fun <T> StateFlow<T>.collectWhenStarted6(events: Events) = (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    this@collectWhenStarted6.collect(SummaryCollector(f, 9))
}

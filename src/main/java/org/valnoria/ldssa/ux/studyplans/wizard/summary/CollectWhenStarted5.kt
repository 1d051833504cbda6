/*
 * Collects this StateFlow into a SummaryCollector built from fragment f and 8, but only while the
 * owner from events.handlers is STARTED.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

context(f: StudyPlanWizardSummaryFragment)
/**
 * Each restart at STARTED builds a fresh collector, and the StateFlow first gives it the current
 * value.
 */
suspend inline fun <T> StateFlow<T>.collectWhenStarted5(events: Events) = (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    this@collectWhenStarted5.collect(SummaryCollector(f, 8))
}

/*
 * Hands this StateFlow to the fragment's summaryBlock4 whenever the lifecycle owner taken from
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
 * The block restarts on each return to STARTED and is cancelled below it; the call suspends until
 * the owner is destroyed.
 */
suspend inline fun <T> StateFlow<T>.collectWhenStarted4(events: Events) = (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
    f.summaryBlock4(this@collectWhenStarted4)
}

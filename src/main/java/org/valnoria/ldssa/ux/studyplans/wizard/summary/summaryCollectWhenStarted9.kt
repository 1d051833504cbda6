/*
 * Collects the summary flow only while the owner is started, through
 * summaryCollectWhenStarted9Body.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

private suspend fun summaryCollectWhenStarted9(lifecycleOwner: LifecycleOwner, flow: StateFlow<Pair<Set<StudyPlanSummaryViewUiModel>, StudyPlanNameModel?>>, it: StudyPlanWizardSummaryFragment) {
    // The block is cancelled when the owner stops and relaunched on each restart, and the
    // StateFlow then re-sends its current value.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        summaryCollectWhenStarted9Body(flow, it)
    }
}

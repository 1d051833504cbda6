/*
 * Drains the wizard view model's event channel for the summary fragment. It handles events one at
 * a time in arrival order and suspends until the channel closes or the coroutine is cancelled. A
 * created plan finishes the host activity. Creation in progress shows a non-cancellable loading
 * dialog, kept in progressDialog. A missing title shows an alert with an OK button. Any other
 * event is ignored.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel.Event

internal suspend fun StudyPlanWizardSummaryFragment.receiveViewModelEvents(receiveChannel: ReceiveChannel<Event>) {
    for (event in receiveChannel) {
        when (event) {
            is Event.StudyPlanCreated -> {
                requireActivity().finish()
            }

            is Event.StudyPlanCreationInProgress -> {
                progressDialog = MaterialAlertDialogBuilder(requireContext())
                    .setTitle(event.text)
                    .setView(R.layout.widget_loading)
                    .setCancelable(false)
                    .show()
            }

            Event.SummaryTitleMissing -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.study_plan_wizard_summary_title_validation_failed_title)
                    .setMessage(R.string.study_plan_wizard_summary_title_validation_failed)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }

            else -> {}
        }
    }
}

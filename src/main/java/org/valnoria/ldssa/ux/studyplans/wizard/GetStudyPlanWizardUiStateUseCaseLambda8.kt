/*
 * Provides the reminder, summary, step and picker-confirm callbacks that take one argument, chosen
 * by index; each casts the Any? argument to the type it expects. Indexes 6 to 8 confirm the
 * pickers that Lambda2 opens: 6 and 7 always dismiss the dialog, while 8 dismisses it only for a
 * non-null date.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class GetStudyPlanWizardUiStateUseCaseLambda8(
    val useCase: GetStudyPlanWizardUiStateUseCase,
    val index: Int,
) : Function1<Any?, Unit> {
    // index selects which wizard action this callback performs
    override fun invoke(value: Any?) {
        when (index) {
            0 -> useCase.setReminderEnabled(value as Boolean)
            1 -> {
                useCase.reminderDaySelectionFlow.value = value as SelectedDaysOfWeek
                useCase.validateReminderNext()
            }
            2 -> useCase.summaryTitleFlow.value = value as String
            // Summary reminder switch: turning it on while the reminder is off enables it and
            // moves to the reminder step. Turning it off rewrites the summary row, and checking it
            // while already on does nothing.
            3 -> {
                val isChecked = value as Boolean
                val reminderEnabledFlow = useCase.reminderEnabledFlow
                if (isChecked && !reminderEnabledFlow.value) {
                    useCase.setReminderEnabled(true)
                    useCase.currentStepFlow.value = StudyPlanWizardStepType.REMINDER
                } else if (!isChecked || !reminderEnabledFlow.value) {
                    reminderEnabledFlow.value = false
                    useCase.loadSummaryReminder()
                }
            }
            4 -> useCase.currentStepFlow.value = value as StudyPlanWizardStepType
            5 -> useCase.reminderTimeFlow.value = value as LocalTime
            6 -> {
                // A null end date is stored as it is.
                useCase.scheduleEndDateFlow.value = value as LocalDate?
                useCase.dialogUiStateFlow.dismissDialog()
            }
            7 -> {
                // A null time falls back to the suggested alarm time.
                useCase.reminderTimeFlow.value = (value as LocalTime?) ?: useCase.studyPlanUtil.getSuggestedAlarmTime()
                useCase.dialogUiStateFlow.dismissDialog()
            }
            // A null date leaves both the start date and the open picker unchanged.
            8 -> {
                (value as LocalDate?)?.let { date ->
                    useCase.scheduleStartDateFlow.value = date
                    useCase.dialogUiStateFlow.dismissDialog()
                }
            }
            else -> useCase.setReminderEnabled(value as Boolean)
        }
    }
}

/*
 * Provides the wizard's callbacks that take no argument, chosen by index: dismissing dialogs,
 * opening the time and date pickers, refreshing the summary rows and rerunning validation. Each
 * picker it opens takes its confirm action from Lambda8 and its dismiss actions from other indexes
 * of this class, so the indexes here and in Lambda8 must stay paired.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class GetStudyPlanWizardUiStateUseCaseLambda2(
    val useCase: GetStudyPlanWizardUiStateUseCase,
    val index: Int,
) : Function0<Unit> {
    // index selects which wizard action this callback performs
    override fun invoke() {
        // Index 0 and indexes 7 to 13 only dismiss the current dialog.
        when (index) {
            0 -> useCase.dialogUiStateFlow.dismissDialog()
            1 -> {
                // The picker opens at the current reminder time. Its confirm is Lambda8 index 7,
                // which falls back to the suggested time when no time is given.
                useCase.dialogUiStateFlow.value = TimePickerDialogUiState(
                    localTime = useCase.reminderTimeFlow.value,
                    onConfirm = GetStudyPlanWizardUiStateUseCaseLambda8(useCase, 7),
                    onDismiss = GetStudyPlanWizardUiStateUseCaseLambda2(useCase, 9),
                    onDismissRequest = GetStudyPlanWizardUiStateUseCaseLambda2(useCase, 10)
                )
            }
            // Rebuilds both summary rows from the current flows; invoke uses this index for
            // loadSummary.
            2 -> {
                useCase.loadSummarySchedule()
                useCase.loadSummaryReminder()
            }
            3 -> useCase.updateScheduleCanBeShown()
            4 -> useCase.validateScheduleNext()
            5 -> {
                // The start picker opens on the current start date, and its confirm is Lambda8
                // index 8.
                useCase.dialogUiStateFlow.value = DatePickerDialogUiState(
                    localDate = useCase.scheduleStartDateFlow.value,
                    onConfirm = GetStudyPlanWizardUiStateUseCaseLambda8(useCase, 8),
                    onDismiss = GetStudyPlanWizardUiStateUseCaseLambda2(useCase, 11),
                    onDismissRequest = GetStudyPlanWizardUiStateUseCaseLambda2(useCase, 12)
                )
                // Opening the picker clears any earlier start-date error.
                useCase.scheduleStartDateErrorFlow.value = null
            }
            6 -> {
                // With no end date set, the picker opens on the default end date. Its confirm is
                // Lambda8 index 6.
                useCase.dialogUiStateFlow.value = DatePickerDialogUiState(
                    localDate = useCase.scheduleEndDateFlow.value ?: GetStudyPlanWizardUiStateUseCase.DEFAULT_SCHEDULE_END_DATE,
                    onConfirm = GetStudyPlanWizardUiStateUseCaseLambda8(useCase, 6),
                    onDismiss = GetStudyPlanWizardUiStateUseCaseLambda2(useCase, 7),
                    onDismissRequest = GetStudyPlanWizardUiStateUseCaseLambda2(useCase, 8)
                )
                useCase.scheduleEndDateErrorFlow.value = null
            }
            7 -> useCase.dialogUiStateFlow.dismissDialog()
            8 -> useCase.dialogUiStateFlow.dismissDialog()
            9 -> useCase.dialogUiStateFlow.dismissDialog()
            10 -> useCase.dialogUiStateFlow.dismissDialog()
            11 -> useCase.dialogUiStateFlow.dismissDialog()
            12 -> useCase.dialogUiStateFlow.dismissDialog()
            13 -> useCase.dialogUiStateFlow.dismissDialog()
            else -> {
                // Any other index (invoke uses 14 for loadReminder) sets the reminder summary from
                // the schedule's days and rechecks Next.
                useCase.reminderSummaryFlow.value =
                    useCase.scheduleDaySelectionFlow.value.toUiString(useCase.application, " ")

                useCase.validateReminderNext()
            }
        }
    }
}

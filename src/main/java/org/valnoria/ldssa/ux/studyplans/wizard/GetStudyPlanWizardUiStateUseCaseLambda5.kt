/*
 * Provides the schedule callbacks that take one argument, chosen by index. The Any? argument is
 * cast to the type each index expects, so a value of the wrong type throws ClassCastException.
 * After storing the value, each index reruns the matching validation, estimate or summary helpers
 * on the use case.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import kotlinx.coroutines.CoroutineScope

import kotlinx.datetime.LocalDate

import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

class GetStudyPlanWizardUiStateUseCaseLambda5(
    val useCase: GetStudyPlanWizardUiStateUseCase,
    val scope: CoroutineScope,
    val index: Int,
) : Function1<Any?, Unit> {
    // index selects which wizard action this callback performs
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                useCase.scheduleEndDateFlow.value = value as LocalDate
                useCase.updateScheduleEstimate(scope)
                useCase.validateScheduleNext()
            }
            // Summary schedule switch: turning it on while the schedule is off enables it and
            // jumps to the schedule step to fill it in. Turning it off clears the schedule, and
            // checking it while already on does nothing.
            1 -> {
                val isChecked = value as Boolean
                val scheduleEnabledFlow = useCase.scheduleEnabledFlow
                val scheduleDaySelectionFlow = useCase.scheduleDaySelectionFlow

                if (isChecked && !scheduleEnabledFlow.value) {
                    useCase.scheduleSwitchCheckedChanged(scope, true)
                    useCase.currentStepFlow.value = StudyPlanWizardStepType.SCHEDULE
                } else if (!isChecked || !scheduleEnabledFlow.value) {
                    scheduleEnabledFlow.value = false

                    // While the schedule was on, the reminder used its days, so those days are
                    // copied into the reminder's own selection to keep them once the schedule is
                    // gone.
                    if (useCase.reminderEnabledFlow.value) {
                        useCase.reminderDaySelectionFlow.value = SelectedDaysOfWeek(
                            scheduleDaySelectionFlow.value.monday,
                            scheduleDaySelectionFlow.value.tuesday,
                            scheduleDaySelectionFlow.value.wednesday,
                            scheduleDaySelectionFlow.value.thursday,
                            scheduleDaySelectionFlow.value.friday,
                            scheduleDaySelectionFlow.value.saturday,
                            scheduleDaySelectionFlow.value.sunday
                        )

                        useCase.loadSummaryReminder()
                    }

                    useCase.loadSummarySchedule()
                }
            }
            // Indexes 2 and 3 behave the same way.
            2 -> useCase.scheduleSwitchCheckedChanged(scope, value as Boolean)
            3 -> useCase.scheduleSwitchCheckedChanged(scope, value as Boolean)
            4 -> {
                useCase.scheduleDaySelectionFlow.value = value as SelectedDaysOfWeek
                useCase.validateScheduleNext()
                useCase.updateScheduleEstimate(scope)
            }
            5 -> {
                useCase.scheduleStartDateFlow.value = value as LocalDate
                useCase.updateScheduleEstimate(scope)
                useCase.validateScheduleNext()
            }
            else -> {
                // Index 6, and any unknown index, sets whether chapters may split.
                useCase.scheduleAllowSplitChaptersFlow.value = value as Boolean
                useCase.updateScheduleEstimate(scope)
            }
        }
    }
}

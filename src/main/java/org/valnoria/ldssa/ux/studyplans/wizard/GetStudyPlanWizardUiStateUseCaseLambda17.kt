/*
 * Handles leaving the wizard or stepping back from the reminder step, chosen by index. invoke
 * wires index 0 to closing the wizard and index 1 to reminder back.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

import org.valnoria.mobile.navigation.NavAction

class GetStudyPlanWizardUiStateUseCaseLambda17(
    val usecase: GetStudyPlanWizardUiStateUseCase,
    val scope: CoroutineScope,
    val navigation: (NavAction) -> Unit,
    val index: Int,
) : () -> Unit {
    // index selects which wizard action this callback performs
    override fun invoke() {
        // Indexes 0 and 2, and any unknown index, pop the wizard.
        when (index) {
            0 -> {
                scope.launch {
                    navigation(NavAction.Pop())
                }
            }
            1 -> {
                // Reminder back: while no content is chosen the wizard pops; otherwise the step
                // returns to the schedule.
                if (usecase.itemIdFlow.value == null) {
                    scope.launch {
                        navigation(NavAction.Pop())
                    }
                } else {
                    usecase.currentStepFlow.value = StudyPlanWizardStepType.SCHEDULE
                }
            }
            2 -> {
                scope.launch {
                    navigation(NavAction.Pop())
                }
            }
            else -> {
                scope.launch {
                    navigation(NavAction.Pop())
                }
            }
        }
    }
}

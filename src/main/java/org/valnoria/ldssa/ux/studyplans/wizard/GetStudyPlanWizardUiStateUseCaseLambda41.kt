/*
 * Pops the navigation stack for every index.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import org.valnoria.mobile.navigation.NavAction

class GetStudyPlanWizardUiStateUseCaseLambda41(
    val navigation: (NavAction) -> Unit,
    val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> navigation(NavAction.Pop())
            else -> navigation(NavAction.Pop())
        }
    }
}

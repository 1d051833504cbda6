/*
 * Starts a coroutine in the given scope that asks the use case to navigate to the music source
 * picker for one subitem subtype.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType

internal fun launchNavigateToMusicSourcePicker(
    useCase: GetSacramentMeetingMusicAdminUseCase,
    scope: CoroutineScope,
    locale: String,
    targetSubType: UnitProgramSubitemSubType,
    navigate: (Any) -> Unit
) {
    // Returns at once; navigation runs when the scope executes this job.
    scope.launch {
        useCase.navigateToMusicSourceSelectionPicker(
            locale = locale,
            unitProgramSubitemSubType = targetSubType,
            navigate = navigate
        )
    }
}

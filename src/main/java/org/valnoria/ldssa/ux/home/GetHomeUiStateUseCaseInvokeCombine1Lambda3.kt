/*
 * Turns each set of combined flow values into the home screen item list. It reads the first value
 * as a Boolean, then emits either the items for the selected unit and the stored locale, or null.
 */
package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class GetHomeUiStateUseCaseInvokeCombine1Lambda3(
    @JvmField val `this$0`: GetHomeUiStateUseCase,
    @JvmField val `$locale$inlined`: LocaleIso3,
) : suspend (FlowCollector<List<*>?>, Array<Any?>) -> Unit {

    /**
     * Emits exactly one value per call. values[0] must be a Boolean or the cast throws, and later
     * values are not read.
     */
    override suspend fun invoke(flowCollector: FlowCollector<List<*>?>, values: Array<Any?>) {
        val homeScreenItems: List<*>?
        val bool = values[0] as Boolean
        // Home screen items are only loaded when the first combined value is true.
        if (bool) {
            val getHomeUiStateUseCase = `this$0`
            val unitProgramRepository: UnitProgramRepository = getHomeUiStateUseCase.unitProgramRepository
            // The selected unit number is read from the repository each time the flag is true, so
            // items follow the current selection.
            val selectedUnitNumber = unitProgramRepository.getSelectedUnitNumber()
            val getHomeScreenItemsUseCase = getHomeUiStateUseCase.getHomeScreenItemsUseCase
            // The items are loaded on the items use case's ioDispatcher through withContext, and
            // this call resumes with the list once loading ends.
            homeScreenItems = withContext(getHomeScreenItemsUseCase.ioDispatcher, GetHomeScreenItemsUseCaseInvoke2(getHomeScreenItemsUseCase, selectedUnitNumber, `$locale$inlined`, null)) as List<*>?
        } else {
            // When the flag is false, null is emitted rather than an empty list, so the two cases
            // stay distinct for whoever collects the flow.
            homeScreenItems = null
        }
        flowCollector.emit(homeScreenItems)
    }
}

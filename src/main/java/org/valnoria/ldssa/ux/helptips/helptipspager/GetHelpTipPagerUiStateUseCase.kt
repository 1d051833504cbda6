/*
 * Builds the help tip pager's state from two mutable flows that belong to one invoke call: the
 * current collection id and the pager position. The tips, the collection, and its next and
 * previous neighbours all derive from the id flow. They start eagerly in the caller's scope, so
 * each begins as null and stays live until that scope ends. The returned callbacks write to the
 * two flows. Changing collection resets the position and swaps every derived flow, and a page
 * change moves the position and logs a view.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsTipAccessMethodType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavRoute

/**
 * The pages of one help tip collection, its neighbouring collections, and the pager's position; a
 * tip's button opens its link, and moving to another page logs that tip as viewed.
 */
class GetHelpTipPagerUiStateUseCase(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val helpTipsRepository: HelpTipsRepository,
    private val navigationUtil: NavigationUtil,
) {
    /**
     * Each call makes fresh flows. selectedTipPosition only seeds the first position; later pages
     * arrive through the page-change callback.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        coroutineScope: CoroutineScope,
        locale: LocaleIso3,
        tipCollectionId: HelpTipCollectionId,
        selectedTipPosition: Int,
        navigate: (NavRoute) -> Unit,
    ): HelpTipPagerUiState {
        // Reads are fixed to this one locale, so showing another locale needs a new invoke call.
        val collectionFlows = HelpTipCollectionFlows(helpTipsRepository, locale)
        // Every flow follows this id, so switching to the next collection swaps all of them.
        val tipCollectionIdFlow = MutableStateFlow(tipCollectionId)
        val tipPagerPositionFlow = MutableStateFlow(selectedTipPosition)

        // flatMapLatest cancels the block for the old id when the id changes, so an earlier
        // collection's emissions stop reaching the state.
        fun stateFlowOfCollection(block: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, HelpTipCollectionId) -> Unit): StateFlow<Any?> =
            tipCollectionIdFlow.flatMapLatest { id -> flow { block(this, id) } }
                .stateIn(coroutineScope, SharingStarted.Eagerly, null)

        val tipPageFlow = stateFlowOfCollection { collector, id -> collectionFlows.emitHelpTips(collector, id) }

        return HelpTipPagerUiState(
            tipPageFlow,
            stateFlowOfCollection { collector, id -> collectionFlows.emitTipCollection(collector, id) },
            tipCollectionIdFlow.flatMapLatest { id -> helpTipsRepository.getNextTipCollectionFlow(locale, id) }
                .stateIn(coroutineScope, SharingStarted.Eagerly, null),
            tipCollectionIdFlow.flatMapLatest { id -> helpTipsRepository.getPreviousTipCollectionFlow(locale, id) }
                .stateIn(coroutineScope, SharingStarted.Eagerly, null),
            tipPagerPositionFlow,
            { helpTip: HelpTip ->
                val link = helpTip.buttonLink
                // A null or blank link makes the button do nothing.
                if (!link.isNullOrBlank()) {
                    coroutineScope.launch { navigate(NavRoute(navigationUtil.getNavRouteFromUri(link, locale))) }
                }
            },
            { nextCollectionId: HelpTipCollectionId ->
                tipPagerPositionFlow.value = 0
                // The position is reset before the id, so the new collection's flows are not
                // paired with the old page index.
                tipCollectionIdFlow.value = nextCollectionId
            },
            { position: Int, helpTip: HelpTip? ->
                if (tipPagerPositionFlow.value != position) {
                    // Logging happens only on a real change, so repeated reports of the same page
                    // log nothing. A null tip still moves the pager but is not logged.
                    tipPagerPositionFlow.value = position
                    helpTip?.let { analyticsUtil.logTipViewed(locale, it, AnalyticsTipAccessMethodType.SWIPE) }
                }
            },
        )
    }
}

/*
 * Builds the help tip pager's UI state from one collection id and one locale. The id is held in a
 * state flow, and the tip list and the current, next and previous collections are each derived
 * from it through the repository. Because every derived flow uses flatMapLatest, a new id would
 * cancel the old repository flow and switch to the new one. Links are resolved to nav routes in a
 * coroutine on the caller's scope and handed to the navigate callback.
 */
package org.valnoria.ldssa.ux.help.helppager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavigationAction

class GetHelpTipPagerUiStateUseCase(private val helpTipsRepository: HelpTipsRepository, private val navigationUtil: NavigationUtil) {
	@OptIn(ExperimentalCoroutinesApi::class)
	operator fun invoke(
		coroutineScope: CoroutineScope,
		locale: String,
		tipCollectionId: HelpTipCollectionId,
		navigate: (NavigationAction) -> Unit,
	): HelpTipPagerUiState {
		// Wrapping the id in a flow gives all four derived flows one shared source. Each collector
		// of a derived flow starts its own repository call.
		val tipCollectionIdFlow = MutableStateFlow(tipCollectionId)

		return HelpTipPagerUiState(
			helpTipListFlow = tipCollectionIdFlow.flatMapLatest { helpTipsRepository.getHelpTipListFlow(locale, it) },
			helpTipCollectionFlow = tipCollectionIdFlow.flatMapLatest { helpTipsRepository.getHelpTipCollection(locale, it) },
			nextHelpTipCollectionFlow = tipCollectionIdFlow.flatMapLatest { helpTipsRepository.getNextHelpTipCollection(locale, it) },
			previousHelpTipCollectionFlow = tipCollectionIdFlow.flatMapLatest { helpTipsRepository.getPreviousHelpTipCollection(locale, it) },
			// Resolves the link to a nav route and navigates to it
			linkHandler = { link ->
				coroutineScope.launch {
					navigate(NavigationAction.Navigate(navigationUtil.getNavRouteFromUri(link)))
				}
			},
		)
	}
}

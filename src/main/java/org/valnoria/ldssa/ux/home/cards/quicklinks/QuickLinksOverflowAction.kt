/*
 * Zero-argument callback; each call launches a repository request in the given scope to hide the
 * quick-links home item.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuickLinksOverflowAction(
    private val useCase: GetQuickLinksUiStateUseCase,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            useCase.homeScreenRepository.hideItem(GetQuickLinksUiStateUseCase.HOME_SCREEN_ITEM_TYPE)
        }
    }
}

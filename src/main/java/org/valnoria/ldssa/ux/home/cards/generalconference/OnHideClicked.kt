/*
 * Hides the general conference card by disabling its home screen item, then logs the card removal
 * for that same item type.
 */
package org.valnoria.ldssa.ux.home.cards.generalconference

import org.valnoria.ldssa.ux.home.cards.generalconference.GetGeneralConferenceCardUiStateUseCase.Companion.HOME_SCREEN_ITEM_TYPE

class OnHideClicked(
    private val useCase: GetGeneralConferenceCardUiStateUseCase,
) {
    suspend operator fun invoke() {
        useCase.homeScreenRepository.updateHomeScreenItemEnabled(
            homeScreenItemType = HOME_SCREEN_ITEM_TYPE,
            enabled = false,
        )
        useCase.analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
    }
}

/*
 * Suspending helpers for the Relief Society card. Hiding disables the card, then logs its removal
 * under the same item type. The unit list comes directly from the repository.
 */
package org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic

import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

internal suspend fun GetReliefSocietyLessonTopicCardUiStateUseCase.removeCardOnHide() {
    val homeScreenItemType: HomeScreenItemType = GetReliefSocietyLessonTopicCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE
    homeScreenRepository.updateHomeScreenItemEnabled(homeScreenItemType, false)
    analyticsUtil.logHomeCardRemoved(GetReliefSocietyLessonTopicCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE)
}

internal suspend fun GetReliefSocietyLessonTopicCardUiStateUseCase.loadAllUnitsOnHide() =
    unitProgramRepository.getAllUnits()

package org.valnoria.ldssa.ux.home.cards.dailystudy

import javax.inject.Inject
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil

class GetDailyStudyCardUiStateUseCase @Inject constructor(
    private val homeScreenRepository: HomeScreenRepository,
    private val streaksRepository: StreaksRepository,
    private val analyticsUtil: AnalyticsUtil,
) {
    companion object {
        /**
         * Home screen item this card is stored under; it identifies the card when its enabled
         * state or analytics are handled.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.DAILY_STUDY
    }
}

package org.valnoria.ldssa.ux.home.cards.helptipoftheweek

import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil

class GetHelpTipOfTheWeekCardUiStateUseCase(
    internal val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val helpTipsRepository: HelpTipsRepository,
    private val homeScreenRepository: HomeScreenRepository,
) {

    companion object {
        /**
         * Fixed home screen card type this use case serves. It lives on the companion so it can be
         * read without an instance.
         */
        val HOME_SCREEN_ITEM_TYPE: HomeScreenItemType = HomeScreenItemType.TIP_OF_THE_WEEK
    }
}

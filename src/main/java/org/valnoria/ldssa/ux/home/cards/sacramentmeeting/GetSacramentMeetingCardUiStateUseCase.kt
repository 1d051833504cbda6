package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil

/**
 * Holds everything the sacrament meeting card's flows and click handlers read. The lambda classes
 * in this package read these fields directly from the instance they are given.
 */
class GetSacramentMeetingCardUiStateUseCase(
    @JvmField val analytics: Analytics,
    @JvmField val analyticsUtil: AnalyticsUtil?,
    @JvmField val homeScreenRepository: HomeScreenRepository,
    @JvmField val catalogRepository: CatalogRepository,
    @JvmField val unitProgramRepository: UnitProgramRepository?,
    @JvmField val languageRepository: LanguageRepository,
    @JvmField val navigationUtil: NavigationUtil,
    @JvmField val getUnitProgramSacramentMeetingUiStateUseCase: GetUnitProgramSacramentMeetingUiStateUseCase?,
    @JvmField val unitSelectDialogUtil: UnitSelectDialogUtil?,
    @JvmField val ioDispatcher: CoroutineDispatcher?,
    @JvmField val appScope: CoroutineScope,
) {

    companion object {
        /**
         * This is the one card type this use case disables and reports as removed. The hide
         * handler reads it, so changing it moves hiding to a different card.
         */
        @JvmField
        val HOME_SCREEN_ITEM_TYPE: HomeScreenItemType = HomeScreenItemType.SACRAMENT_MEETING
    }

}

package org.valnoria.ldssa.ux.home.cards.studytools

import javax.inject.Inject
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil

class GetStudyToolsCardUiStateUseCase @Inject constructor(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val homeScreenRepository: HomeScreenRepository,
) {
    companion object {
        /**
         * Fixed home screen item type for this card; it is always STUDY_TOOLS and shared by every
         * instance.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.STUDY_TOOLS
    }

}

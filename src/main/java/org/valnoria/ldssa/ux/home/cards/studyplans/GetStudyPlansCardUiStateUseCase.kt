package org.valnoria.ldssa.ux.home.cards.studyplans

import android.app.Application
import javax.inject.Inject

import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.StudyPlanUtil

/**
 * All dependencies come in through the injected constructor. The class holds no other state.
 */
class GetStudyPlansCardUiStateUseCase @Inject constructor(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val application: Application,
    val featuredStudyPlansRepository: FeaturedStudyPlansRepository,
    val homeScreenRepository: HomeScreenRepository,
    val studyPlanUtil: StudyPlanUtil,
) {
    companion object {
        /**
         * This is fixed to the STUDY_PLANS home-screen item type. It lives in the companion, so it
         * can be read without an instance.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.STUDY_PLANS
    }
}

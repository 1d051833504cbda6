package org.valnoria.ldssa.ux.home.cards.studyplans

import android.app.Application
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction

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
    /**
     * The card lists the most recently changed plans and ends with the tile that starts a new
     * plan. Featured plans, the plan lists and the start of a new plan open for [locale]; before
     * the locale is known those taps do nothing and no featured images are shown.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ) = StudyPlansCardUiState(
        studyPlansRecentFlow = studyPlanUtil.getRecentStudyPlansFlow(RECENT_STUDY_PLANS_LIMIT).stateInDefault(coroutineScope, null),
        studyPlansCountFlow = studyPlanUtil.getStudyPlanCountFlow().stateInDefault(coroutineScope, 0),
        customStudyPlanFlow = MutableStateFlow(
            CustomStudyPlanItemData(
                imageAssetId = HOME_CUSTOM_STUDY_PLAN_IMAGE_ASSET_ID,
                title = application.getString(R.string.start_new_plan),
                subtitle = application.getString(R.string.start_new_plan_description),
                onClick = { locale?.let { navigate(NavAction.Navigate(FeaturedStudyPlansRoute.createRoute(it))) } },
            )
        ),
        featuredStudyPlansImageAssetIdsFlow = (locale?.let { featuredStudyPlansRepository.getFeaturedStudyPlansFlow(it) } ?: flowOf(emptyList()))
            .map { featuredStudyPlans -> featuredStudyPlans.mapNotNull { it.imageAssetId } }
            .stateInDefault(coroutineScope, emptyList()),
        onStudyPlanClick = { studyPlan ->
            analytics.logAnalytic(AnalyticEvent(Analytic.HomeCardTapped.StudyPlans.event, AnalyticsScopeLevel.BUSINESS, emptyMap()))
            navigate(NavAction.Navigate(StudyPlanItemsRoute.createRoute(studyPlan.studyPlanId, null)))
        },
        onViewAllClick = { locale?.let { navigate(NavAction.Navigate(StudyPlansRoute.createRoute(it))) } },
        onManagePlansClick = { locale?.let { navigate(NavAction.Navigate(StudyPlansRoute.createRoute(it))) } },
        onNotificationSettingsClick = { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) },
        onHideClick = {
            // The card is disabled before the removal is logged.
            coroutineScope.launch {
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
        },
    )

    companion object {
        /**
         * This is fixed to the STUDY_PLANS home-screen item type. It lives in the companion, so it
         * can be read without an instance.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.STUDY_PLANS

        /** Image of the tile that starts a new plan. */
        val HOME_CUSTOM_STUDY_PLAN_IMAGE_ASSET_ID = ImageAssetId("fb40c6fc8907092dc2021c8653bf994c509436fa")

        /** The card lists at most this many plans; more plans add the view-all tile. */
        const val RECENT_STUDY_PLANS_LIMIT = 5
    }
}

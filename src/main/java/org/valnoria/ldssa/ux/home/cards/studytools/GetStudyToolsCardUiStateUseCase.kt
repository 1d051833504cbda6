/*
 * Builds the study tools card's UI state as four click callbacks. The callbacks capture the
 * injected analytics, analytics util and home screen repository, together with the caller's scope,
 * locale and navigate function. Building the state runs nothing; each callback does its work only
 * when invoked. Only the hide callback launches a coroutine.
 */
package org.valnoria.ldssa.ux.home.cards.studytools

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsRoute
import org.valnoria.ldssa.ux.annotations.folders.FoldersRoute
import org.valnoria.ldssa.ux.annotations.tags.TagsRoute
import org.valnoria.mobile.navigation.NavAction

/**
 * The dependencies are public vals, so code that holds the use case can read them directly, as the
 * tags and notebooks click action does with analytics.
 */
class GetStudyToolsCardUiStateUseCase @Inject constructor(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val homeScreenRepository: HomeScreenRepository,
) {
    /**
     * Each click logs its tap, then navigates. Tags and notebooks open for [locale]; before the
     * locale is known they only log the tap.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ) = StudyToolsCardUiState(
        onAnnotationsClick = {
            analytics.logAnalytic(AnalyticEvent("Annotations Tapped", AnalyticsScopeLevel.BUSINESS, null))
            navigate(NavAction.Navigate(AllAnnotationsRoute.createRoute()))
        },
        onTagsClick = {
            analytics.logAnalytic(AnalyticEvent("Tags Tapped", AnalyticsScopeLevel.BUSINESS, null))
            locale?.let { navigate(NavAction.Navigate(TagsRoute.createRoute(it))) }
        },
        onNotebooksClick = {
            analytics.logAnalytic(AnalyticEvent("Notebooks Tapped", AnalyticsScopeLevel.BUSINESS, null))
            locale?.let { navigate(NavAction.Navigate(FoldersRoute.createRoute(it))) }
        },
        onHideClick = {
            // The card is disabled before the removal is logged.
            coroutineScope.launch {
                // Both calls run one after the other in a single coroutine in the caller's scope,
                // so the click returns at once and the work follows asynchronously.
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
        },
    )

    /**
     * The shared constant makes the disabled home screen item and the logged removal always refer
     * to the same item type.
     */
    companion object {
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.STUDY_TOOLS
    }

}

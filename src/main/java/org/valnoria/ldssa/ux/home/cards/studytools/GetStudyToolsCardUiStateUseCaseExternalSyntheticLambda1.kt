/*
 * Runs the tags or notebooks click for the study tools card: one analytics event, then one
 * navigation. It holds the use case, a non-null locale, a navigation callback and a selector.
 * Because the locale cannot be null here, there is no null check, so navigation always follows the
 * log.
 */
package org.valnoria.ldssa.ux.home.cards.studytools

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.annotations.folders.FoldersRoute
import org.valnoria.ldssa.ux.annotations.tags.TagsRoute
import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda15
import org.valnoria.mobile.navigation.NavAction

/**
 * Click action of the study tools card: logs the tap and navigates.
 * [classId] 0 opens tags, any other value opens notebooks.
 */
class GetStudyToolsCardUiStateUseCaseExternalSyntheticLambda1(
    val useCase: GetStudyToolsCardUiStateUseCase,
    val locale: LocaleIso3,
    val onNavigate: HomeScreenKtExternalSyntheticLambda15,
    val classId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                // The analytics instance comes from the use case's public field and is cast to
                // DefaultAnalytics before logging.
                val analytics = useCase.analytics
                (analytics as DefaultAnalytics).logAnalytic(AnalyticEvent("Tags Tapped", AnalyticsScopeLevel.BUSINESS, null))
                // Navigation runs only after the event is logged; the same locale feeds TagsRoute
                // here and FoldersRoute in the other branch.
                onNavigate.invoke(NavAction.Navigate(TagsRoute.createRoute(locale)))
            }
            else -> {
                val analytics = useCase.analytics
                (analytics as DefaultAnalytics).logAnalytic(AnalyticEvent("Notebooks Tapped", AnalyticsScopeLevel.BUSINESS, null))
                onNavigate.invoke(NavAction.Navigate(FoldersRoute.createRoute(locale)))
            }
        }
    }
}

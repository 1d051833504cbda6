/*
 * Builds the UI state for the home screen's help tip of the week card from a locale, a coroutine
 * scope and a navigation callback. The tip info comes from the help tips repository as a flow,
 * which is held as state in the caller's scope. Four click lambdas turn card actions into
 * navigation or, for hiding, a repository update followed by an analytics log.
 */
package org.valnoria.ldssa.ux.home.cards.helptipoftheweek

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.homescreen.HelpTipOfTheWeekCardInfo
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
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

    /**
     * This week's tip for [locale] (none without a locale); a click opens the tip's collection at
     * the tip's position.
     */
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ) = HelpTipOfTheWeekCardUiState(
        locale?.let { helpTipsRepository.getHelpTipOfWeekInfoFlow(it) }?.stateInDefault(scope, null) ?: MutableStateFlow<HelpTipOfTheWeekCardInfo?>(null),
        { navigate(NavAction.Navigate(HelpTipsRoute.createRoute())) },
        { tipCollectionId: HelpTipCollectionId, position: Int ->
            locale?.let { navigate(NavAction.Navigate(HelpTipPagerRoute.createRoute(it, tipCollectionId, position))) }
            // The let yields Unit?, so this line makes the lambda return Unit; with a null locale
            // the click navigates nowhere.
            Unit
        },
        { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) },
        {
            // The card is disabled before the removal is logged.
            scope.launch {
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
            // Ends the lambda with Unit so it does not return the Job from launch; the hide work
            // runs in the caller's scope and is cancelled with it.
            Unit
        },
    )

    companion object {
        // The card type that the hide action turns off and reports as removed.
        val HOME_SCREEN_ITEM_TYPE: HomeScreenItemType = HomeScreenItemType.TIP_OF_THE_WEEK
    }
}

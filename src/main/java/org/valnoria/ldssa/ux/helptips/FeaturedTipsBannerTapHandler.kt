/*
 * Handles a tap on the featured tips banner by acting as a function of a HelpTipCollectionId. It
 * logs a business-scope analytics event first, then passes a navigation action to the injected
 * callback.
 */
package org.valnoria.ldssa.ux.helptips

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.mobile.navigation.NavAction

class FeaturedTipsBannerTapHandler(
    val analytics: Analytics,
    val iso: LocaleIso3,
    val navigate: (NavAction.Navigate) -> Unit,
) : ((HelpTipCollectionId) -> Unit) {
    override fun invoke(tipCollectionId: HelpTipCollectionId) {
        analytics.logAnalytic(AnalyticEvent("Featured Tips Banner Tapped", AnalyticsScopeLevel.BUSINESS, null))
        // Position 0 opens the pager on the first tip of the collection, since the banner carries
        // no single tip.
        navigate(NavAction.Navigate(HelpTipPagerRoute.createRoute(iso, tipCollectionId, 0)))
    }
}

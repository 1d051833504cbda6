/*
 * Handles a tap on a single help tip by acting as a function of the HelpTip. It records a
 * tip-viewed analytics entry, tagged as reached by tap, before navigating.
 */
package org.valnoria.ldssa.ux.helptips

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsTipAccessMethodType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.mobile.navigation.NavAction

class HelpTipTapHandler(
    val analyticsUtil: AnalyticsUtil,
    val iso: LocaleIso3,
    val navigate: (NavAction.Navigate) -> Unit,
) : ((HelpTip) -> Unit) {
    override fun invoke(helpTip: HelpTip) {
        analyticsUtil.logTipViewed(iso, helpTip, AnalyticsTipAccessMethodType.TAP)
        // The pager opens on the tapped tip's own collection and position, not at index 0, so the
        // user lands on the tip they chose.
        navigate(
            NavAction.Navigate(
                HelpTipPagerRoute.createRoute(
                    iso,
                    helpTip.tipCollectionId,
                    helpTip.position,
                ),
            ),
        )
    }
}

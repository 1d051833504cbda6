/*
 * Describes navigation to the hymns view-all screen. It uses the same two argument names, locale
 * and unit number, in the route pattern, in the concrete route built by createRoute and in the
 * fragment destination's declared arguments.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object SacramentMeetingHymnsViewAllRoute : NavFragmentRoute() {
    private const val ROUTE = "sacramentMeetingHymnsViewAll"

    private const val localeArg = "locale"
    private const val unitNumberArg = "unitNumber"

    /**
     * Expands to sacramentMeetingHymnsViewAll?locale={locale}&unitNumber={unitNumber}, so both
     * values travel as query parameters.
     */
    override val routeDefinition = NavRouteDefinition("$ROUTE?${arrayOf(
        localeArg,
        unitNumberArg,
    ).joinToString(separator = "&") { "$it={$it}" }}")

    /**
     * Fills that pattern with the wrapped values' raw value fields. Renaming an argument here
     * without changing the pattern and setupNav would leave the receiving screen unable to read
     * it.
     */
    fun createRoute(locale: LocaleIso3, unitNumber: UnitNumber) =
        "$ROUTE?${
            RouteUtil.optionalArgs(
                localeArg to locale.value,
                unitNumberArg to unitNumber.value,
            )
        }"

    /**
     * Both arguments are declared as strings under the same names the pattern uses.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument(localeArg) { type = NavType.StringType }
        argument(unitNumberArg) { type = NavType.StringType }
    }
}

/*
 * Describes navigation to the help-tip pager fragment. createRoute builds the concrete path from
 * locale, collection id and start position, and setupNav declares the types these arguments are
 * parsed into.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil
import java.net.URLEncoder

object HelpTipPagerRoute : NavFragmentRoute() {
    private const val ROUTE = "helpTipPager"
    override val routeDefinition = NavRouteDefinition("$ROUTE/locale/${RouteUtil.defineArg("locale")}/tipCollectionId/${RouteUtil.defineArg("tipCollectionId")}?${RouteUtil.defineOptionalArgs("selectedTipPosition")}")

    /**
     * The collection id is URL-encoded as UTF-8 while the locale is inserted as is; for example,
     * an id containing a space gets a plus sign in its place.
     */
    fun createRoute(
        locale: LocaleIso3,
        tipCollectionId: HelpTipCollectionId,
        selectedTipPosition: Int,
    ): NavRoute = NavRoute("$ROUTE/locale/${locale.value}/tipCollectionId/${URLEncoder.encode(tipCollectionId.value, "utf-8")}?${RouteUtil.optionalArgs(
        "selectedTipPosition" to selectedTipPosition,
    )}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") {
            type = NavType.StringType
        }

        argument("tipCollectionId") {
            type = NavType.StringType
        }

        argument("selectedTipPosition") {
            type = NavType.IntType
            // Applies when a route omits selectedTipPosition, since that argument is declared
            // optional.
            defaultValue = 0
        }
    }
}

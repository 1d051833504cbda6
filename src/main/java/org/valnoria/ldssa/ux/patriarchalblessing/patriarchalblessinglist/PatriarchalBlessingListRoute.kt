/*
 * Defines the navigation route for the blessing list, which carries an optional locale argument.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.NavFragmentRoute

object PatriarchalBlessingListRoute : NavFragmentRoute() {
    /**
     * Turns each argument name into a placeholder, giving
     * "patriarchalBlessingListRoute?locale={locale}"; these names must match the ones used in
     * createRoute and setupNav.
     */
    override val routeDefinition = NavRouteDefinition("patriarchalBlessingListRoute?" + arrayOf("locale").joinToString("&") { "$it={$it}" })

    fun createRoute(localeIso3: LocaleIso3): String =
        "patriarchalBlessingListRoute?" + RouteUtil.optionalArgs("locale" to localeIso3.value)

    /**
     * Declares locale as a string argument so the navigator reads the placeholder as text.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") {
            type = NavType.StringType
        }
    }
}

/*
 * Route to the help tip search screen, with the locale as a path argument.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object HelpSearchRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("helpSearch/locale/{locale}")

    /**
     * A locale whose value is "eng" gives "helpSearch/locale/eng", which matches the definition's
     * pattern.
     */
    fun createRoute(locale: LocaleIso3): NavRoute = NavRoute("helpSearch/locale/${locale.value}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Declares the placeholder's type so the screen can read it as a string.
        argument("locale") { type = NavType.StringType }
    }
}

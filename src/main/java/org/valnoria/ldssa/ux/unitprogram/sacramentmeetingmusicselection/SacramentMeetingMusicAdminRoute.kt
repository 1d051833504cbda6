/*
 * Builds the navigation path for the music selection screen. createRoute fills the {locale} and
 * {unitNumber} placeholders of routeDefinition, and setupNav declares both as string arguments so
 * the destination can read them back.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object SacramentMeetingMusicAdminRoute : NavFragmentRoute() {

    /**
     * The placeholder names must match the argument names declared in setupNav.
     */
    override val routeDefinition = NavRouteDefinition("sacramentMeetingMusicSelection/{locale}/{unitNumber}")

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(navDestination: FragmentNavigatorDestinationBuilder) {
        navDestination.argument("locale") { type = NavType.StringType }
        navDestination.argument("unitNumber") { type = NavType.StringType }
    }

    fun createRoute(locale: LocaleIso3, unitNumber: UnitNumber): NavRoute {
        // For example, a locale value eng and unit number 12345 give
        // sacramentMeetingMusicSelection/eng/12345.
        return NavRoute("sacramentMeetingMusicSelection/${locale.value}/${unitNumber.value}")
    }
}

/*
 * Defines how the lesson list screen is reached. It declares a route pattern that takes three
 * optional arguments, builds concrete route strings that fill those same argument names, and
 * registers the argument types on a fragment destination. The same three name constants are used
 * in all three places, so a built route and the pattern agree on every argument.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.mobile.navigation.NavComposeRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object EldersQuorumAndReliefSocietyLessonViewAllRoute : NavComposeRoute() {
    private const val ROUTE_BASE = "eldersQuorumAndReliefSocietyLessonViewAll"
    private const val ARG_LOCALE = "locale"
    private const val ARG_SUB_ORG_TYPE = "subOrgType"
    private const val ARG_UNIT_NUMBER = "unitNumber"

    /**
     * The pattern is the base name, a question mark, and the optional argument names as laid out
     * by RouteUtil.
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("$ROUTE_BASE?${RouteUtil.defineOptionalArgs(ARG_LOCALE, ARG_SUB_ORG_TYPE, ARG_UNIT_NUMBER)}")

    /**
     * subOrgType is nullable and is handed to RouteUtil as it is. Locale and unit number are
     * passed as their wrapped values.
     */
    fun createRoute(locale: LocaleIso3, subOrgType: UpsSubOrgType?, unitNumber: UnitNumber): String {
        return "$ROUTE_BASE?" + RouteUtil.optionalArgs(
            ARG_LOCALE to locale.value,
            ARG_SUB_ORG_TYPE to subOrgType,
            ARG_UNIT_NUMBER to unitNumber.value
        )
    }

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument(ARG_LOCALE) { type = NavType.StringType }
        // The sub-org type is read back as a UnitProgramSubOrgType enum by its class. The other
        // two arguments are plain strings.
        builder.argument(ARG_SUB_ORG_TYPE) { type = NavType.EnumType(UnitProgramSubOrgType::class.java) }
        builder.argument(ARG_UNIT_NUMBER) { type = NavType.StringType }
    }
}

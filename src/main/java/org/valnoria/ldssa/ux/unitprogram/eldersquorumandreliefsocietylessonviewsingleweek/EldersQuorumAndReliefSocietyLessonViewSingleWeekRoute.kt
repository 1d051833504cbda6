/*
 * Defines the navigation route for the single-week lesson screen: a pattern with locale,
 * subOrgType and unitNumber query placeholders, a builder of concrete route strings, and the
 * argument types the fragment destination declares. createRoute and setupNav must use the
 * pattern's three argument names for values to reach the destination.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute : NavFragmentRoute() {
    /**
     * Expands to
     * eldersQuorumAndReliefSocietyLessonViewSingleWeek?locale={locale}&subOrgType={subOrgType}&unitNumber={unitNumber}.
     */
    override val routeDefinition = NavRouteDefinition("eldersQuorumAndReliefSocietyLessonViewSingleWeek?" +
        arrayOf("locale", "subOrgType", "unitNumber").joinToString("&") { "$it={$it}" })

    fun createRoute(locale: LocaleIso3, subOrgType: UpsSubOrgType?, unitNumber: UnitNumber): String {
        return "eldersQuorumAndReliefSocietyLessonViewSingleWeek?" + RouteUtil.optionalArgs(
            "locale" to locale.value,
            "subOrgType" to subOrgType,
            "unitNumber" to unitNumber.value,
        )
    }

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // locale and unitNumber travel as strings holding their wrapped values, while subOrgType
        // is parsed as a UnitProgramSubOrgType enum.
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("subOrgType") { type = NavType.EnumType(UnitProgramSubOrgType::class.java) }
        builder.argument("unitNumber") { type = NavType.StringType }
    }
}

/*
 * Defines the lesson selection destination: a route pattern with three optional query
 * placeholders, a builder filling them, and the argument types the destination parses.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.mobile.navigation.RouteUtil

@Suppress("ktlint")
public object EldersQuorumAndReliefSocietyLessonSelectionRoute {
    // Optional query arguments, each in the form name={name}
    public val routeDefinition: String =
        "eldersQuorumAndReliefSocietyLessonTopicSelection?" + arrayOf("locale", "subOrgType", "unitNumber").joinToString("&") { "$it={$it}" }

    /**
     * Must use the same path and argument names as routeDefinition, or the values will not match
     * its placeholders.
     */
    public fun createRoute(
        locale: String,
        subOrgType: UnitProgramSubOrgType,
        unitNumber: String,
    ): String {
        return "eldersQuorumAndReliefSocietyLessonTopicSelection?" + RouteUtil.optionalArgs(Pair("locale", locale), Pair("subOrgType", subOrgType), Pair("unitNumber", unitNumber))
    }

    /**
     * Each name must match a routeDefinition placeholder; subOrgType is read back as a
     * UnitProgramSubOrgType enum constant, the others as strings.
     */
    public fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument("locale") {
            type = NavType.StringType
        }
        builder.argument("subOrgType") {
            type = NavType.EnumType(UnitProgramSubOrgType::class.java)
        }
        builder.argument("unitNumber") {
            type = NavType.StringType
        }
    }
}

/*
 * Declares the navigation route for the lesson admin browser screen. The route carries nine query
 * placeholders, and setupNav gives each one a type. Locale, itemId, navCollectionId, subOrgType
 * and unitNumber have no default. isAprilOrOctober, returnNavRouteDefinition, screenTitle and
 * screenSubtitle have defaults, so a route string may leave them out. Each placeholder name must
 * match its argument name in setupNav for the value to be parsed.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object EQRSLessonAdminBrowserRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition("eqrsLessonAdminBrowserRoute?${
        arrayOf(
            "locale",
            "itemId",
            "navCollectionId",
            "subOrgType",
            "unitNumber",
            "isAprilOrOctober",
            "returnNavRouteDefinition",
            "screenTitle",
            "screenSubtitle",
        ).joinToString("&") { "$it={$it}" }
    }")

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("itemId") { type = NavType.StringType }
        // The value in the route must parse as a Long, for example navCollectionId=42.
        builder.argument("navCollectionId") { type = NavType.LongType }
        builder.argument("subOrgType") { type = NavType.EnumType(UnitProgramSubOrgType::class.java) }
        builder.argument("unitNumber") { type = NavType.StringType }
        // If the route leaves this out, the screen receives false.
        builder.argument("isAprilOrOctober") {
            type = NavType.BoolType
            defaultValue = false
        }
        builder.argument("returnNavRouteDefinition") {
            type = NavType.StringType
            defaultValue = ""
        }
        // Both titles are nullable with a null default, so the screen gets null when they are
        // absent.
        builder.argument("screenTitle") {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        builder.argument("screenSubtitle") {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
}

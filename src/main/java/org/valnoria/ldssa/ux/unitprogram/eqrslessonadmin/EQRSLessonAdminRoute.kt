/*
 * Defines the navigation route for the lesson admin screen. The route pattern holds three query
 * placeholders, setupNav registers their types on the destination builder, and createRoute fills
 * them in. The three names must match across all three places, or the navigator cannot match and
 * parse the arguments.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object EQRSLessonAdminRoute : NavFragmentRoute() {
    /**
     * The joinToString call expands to
     * "eqrsLessonAdminRoute?locale={locale}&subOrgType={subOrgType}&unitNumber={unitNumber}".
     */
    override val routeDefinition = NavRouteDefinition("eqrsLessonAdminRoute?${arrayOf(
        "locale",
        "subOrgType",
        "unitNumber",
    ).joinToString("&") { "$it={$it}" }}")

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("subOrgType") { type = NavType.EnumType(UnitProgramSubOrgType::class.java) }
        builder.argument("unitNumber") { type = NavType.StringType }
    }

    fun createRoute(
        locale: LocaleIso3,
        subOrgType: UnitProgramSubOrgType,
        unitNumber: UnitNumber,
    ): String {
        // The locale and unit number are unwrapped to their raw values to match the StringType
        // arguments, while subOrgType is passed as the enum itself for the EnumType argument.
        return "eqrsLessonAdminRoute?${RouteUtil.optionalArgs(
            "locale" to locale.value,
            "subOrgType" to subOrgType,
            "unitNumber" to unitNumber.value,
        )}"
    }
}

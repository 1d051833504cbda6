/*
 * Declares the navigation route for the source selection screen, using three path arguments:
 * locale, title and unit program subitem subtype. The route definition and createRoute must keep
 * these segments in the same order, since a built path is matched against the definition's
 * placeholders. setupNav declares each argument's type, so the subtype is read back as an enum and
 * falls back to ADDITIONAL when it is not provided.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import android.net.Uri
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.asNavRouteDefinition
import org.valnoria.mobile.navigation.NavFragmentRoute

object SacramentMeetingMusicSourceSelectionRoute : NavFragmentRoute() {
    /**
     * The segment order here is the order createRoute writes values in.
     */
    override val routeDefinition: NavRouteDefinition =
        "sacramentMeetingMusicSourceSelection/${RouteUtil.defineArg("locale")}/${RouteUtil.defineArg("title")}/${RouteUtil.defineArg("unitProgramSubitemSubType")}"
            .asNavRouteDefinition()

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Read back as a string and not parsed into a locale here.
        argument("locale") { type = NavType.StringType }
        argument("title") { type = NavType.StringType }
        // Enum arguments are matched by constant name, which is why createRoute writes
        // unitProgramSubitemSubType.name.
        argument("unitProgramSubitemSubType") {
            type = NavType.EnumType(UnitProgramSubitemSubType::class.java)
            defaultValue = UnitProgramSubitemSubType.ADDITIONAL
        }
    }

    /** The title is URL encoded, so spaces or slashes in it stay in its path segment. */
    fun createRoute(locale: LocaleIso3, title: String, unitProgramSubitemSubType: UnitProgramSubitemSubType): NavRoute =
        NavRoute("sacramentMeetingMusicSourceSelection/${locale.value}/${Uri.encode(title)}/${unitProgramSubitemSubType.name}")
}

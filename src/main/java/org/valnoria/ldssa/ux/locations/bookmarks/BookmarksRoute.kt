/*
 * Defines the bookmarks screen's navigation destination: a route pattern with four optional query
 * arguments, their types for the fragment navigator, and a builder that makes a concrete route to
 * navigate to. The argument names in the pattern, in setupNav and in createRoute must stay
 * identical, since the destination reads its values by those names.
 */
package org.valnoria.ldssa.ux.locations.bookmarks

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object BookmarksRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition(
        "bookmarks?" + RouteUtil.defineOptionalArgs("locale", "referenceItemId", "referenceSubitemId", "referenceParagraphAid"),
    )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Unlike the other three, locale has no default and is not nullable, so a route has to
        // supply it; createRoute always does.
        argument("locale") { type = NavType.StringType }
        // The reference arguments are nullable with a null default, so a route may leave them out.
        argument("referenceItemId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("referenceSubitemId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("referenceParagraphAid") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }

    /**
     * Each id is unwrapped to its value, so a null id passes null for that argument, while locale
     * is required here.
     */
    fun createRoute(
        locale: LocaleIso3,
        id: ItemId? = null,
        subitemId: SubitemId? = null,
        aid: ParagraphAid? = null,
    ): NavRoute = NavRoute(
        "bookmarks?" + RouteUtil.optionalArgs(
            "locale" to locale.value,
            "referenceItemId" to id?.value,
            "referenceSubitemId" to subitemId?.value,
            "referenceParagraphAid" to aid?.value,
        )
    )
}

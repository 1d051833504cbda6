/*
 * Defines the AI search assistant destination, with the item ID in the path and locale, newThread
 * and initialMessageText passed as optional query arguments. createRoute fills the same names that
 * setupNav declares, so renaming one means changing it in both places and in the route pattern.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil
import java.net.URLEncoder

object AiSearchAssistantRoute : NavFragmentRoute() {
    // Route pattern with the optional query arguments appended
    override val routeDefinition = NavRouteDefinition(
        "aiSearchAssistant/itemId/{itemId}?" + RouteUtil.defineOptionalArgs("locale", "newThread", "initialMessageText"),
    )

    fun createRoute(locale: LocaleIso3, itemId: ItemId, newThread: Boolean = false, initialMessageText: String? = null): NavRoute {
        // Encodes the message as form-URL-encoded UTF-8 so characters such as & or ? cannot split
        // the query; for example "a b&c" becomes "a+b%26c". A null message stays null.
        val encodedMessageText = initialMessageText?.let { URLEncoder.encode(it, "utf-8") }
        return NavRoute(
            "aiSearchAssistant/itemId/" + itemId.value + "?" +
                RouteUtil.optionalArgs(
                    Pair("locale", locale.value),
                    Pair("newThread", newThread),
                    Pair("initialMessageText", encodedMessageText),
                )
        )
    }

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") { type = NavType.StringType }
        argument("itemId") { type = NavType.StringType }
        argument("newThread") { type = NavType.BoolType }
        argument("initialMessageText") {
            type = NavType.StringType
            nullable = true
        }
    }
}

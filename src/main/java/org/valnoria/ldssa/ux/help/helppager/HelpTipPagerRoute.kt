/*
 * Defines the help tip pager's route. The pattern carries locale and collection id as path
 * arguments and selectedTipPosition as an optional query argument. createRoute fills in the
 * pattern, and setupNav registers the screen in a nav graph with matching argument types.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import java.net.URLEncoder

import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.mobile.navigation.RouteUtil

object HelpTipPagerRoute : Route {
	/**
	 * The joinToString step yields "selectedTipPosition={selectedTipPosition}", so the pattern
	 * ends in "?selectedTipPosition={selectedTipPosition}".
	 */
	override val routeDefinition =
		"helpTipPager/locale/{locale}/tipCollectionId/{tipCollectionId}?".plus(
			listOf(
				"selectedTipPosition",
			).joinToString(separator = "&") { "$it={$it}" },
		)

	fun createRoute(
		locale: String,
		selectedTipPosition: Int,
		tipCollectionId: HelpTipCollectionId,
	): String {
		// The id becomes a single path segment, so it is URL-encoded to keep characters such as
		// "/" from splitting it.
		val encodedId = URLEncoder.encode(tipCollectionId.value, "utf-8")
		val optionalArgs = RouteUtil.optionalArgs(
			"selectedTipPosition" to selectedTipPosition,
		)

		return "helpTipPager/locale/$locale/tipCollectionId/$encodedId?$optionalArgs"
	}

	fun setupNav(navGraphBuilder: NavGraphBuilder) {
		// When selectedTipPosition is missing from a route, the argument falls back to 0.
		navGraphBuilder.composable(
			route = routeDefinition,
			arguments = listOf(
				navArgument("locale") { type = NavType.StringType },
				navArgument("tipCollectionId") { type = NavType.StringType },
				navArgument("selectedTipPosition") { type = NavType.IntType; defaultValue = 0 },
			),
		) { HelpTipPagerScreen() }
	}
}

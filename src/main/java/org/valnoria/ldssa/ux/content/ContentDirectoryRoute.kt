/*
 * Defines the navigation route for the content directory screen: a pattern with two required path
 * arguments and six optional query arguments, plus a builder that fills that path with real
 * values. createRoute must keep its path segments and optional argument names in step with
 * routeDefinition, or the routes it builds will not match the pattern.
 */
package org.valnoria.ldssa.ux.content

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.mobile.navigation.RouteUtil

public object ContentDirectoryRoute : NavFragmentRoute() {
  public override val routeDefinition: NavRouteDefinition = NavRouteDefinition(buildString {
    val itemIdArg = RouteUtil.defineArg("itemId")
    val navCollectionIdArg = RouteUtil.defineArg("navCollectionId")
    val optionalArgs = RouteUtil.defineOptionalArgs("locale", "scrollPosition", "scrollSection", "browserModeType", "screenTitle", "screenSubtitle")
    append("contentDirectory/itemId/")
    append(itemIdArg)
    append("/navCollectionId/")
    append(navCollectionIdArg)
    append("?")
    append(optionalArgs)
  })

  /**
   * screenSubtitle is always sent as null, so routes built here never carry a subtitle, and locale
   * goes in as its raw value. For itemId 5 and navCollectionId 9 the result starts
   * contentDirectory/itemId/5/navCollectionId/9? followed by the query string
   * RouteUtil.optionalArgs builds.
   */
  public fun createRoute(
    locale: LocaleIso3,
    itemId: ItemId,
    navCollectionId: NavCollectionId,
    scrollPosition: Int = 0,
    scrollSection: Int = 0,
    browserModeType: BrowserModeType = BrowserModeType.DEFAULT,
    screenTitle: String? = null,
  ): String = "contentDirectory/itemId/${itemId.value}/navCollectionId/${navCollectionId.value}?" + RouteUtil.optionalArgs(Pair("locale", locale.value), Pair("scrollPosition", scrollPosition), Pair("scrollSection", scrollSection), Pair("browserModeType", browserModeType), Pair("screenTitle", screenTitle), Pair("screenSubtitle", null))
}

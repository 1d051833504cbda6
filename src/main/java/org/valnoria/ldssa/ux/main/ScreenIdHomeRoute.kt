package org.valnoria.ldssa.ux.main

import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * The route a screen starts on: home. Every new screen (ScreensRepository.newScreen) is created
 * on this route as well.
 */
internal fun ScreenId.toHomeRoute(): NavRoute = HomeRoute.createRoute()

/**
 * The "nav" link of this route ("gospellibrary://nav/home"), the form NavigationUtil.navigateToUri
 * resolves back to the route.
 */
internal fun NavRoute.toUri(): String = "gospellibrary://nav/$value"

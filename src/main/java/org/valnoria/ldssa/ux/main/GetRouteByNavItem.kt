/*
 * Builds a navigation route to the root library collection for the current screen's locale, or
 * returns null when no locale or root collection id is found.
 */
package org.valnoria.ldssa.ux.main

import org.valnoria.ldssa.ux.catalog.LibraryRoute
import org.valnoria.mobile.navigation.NavRoute

internal suspend fun MainViewModel.getRouteByNavItem(): NavRoute? {
    val screenId = screenId

    val locale = screensRepository.getLocaleOrFallbackByScreenId(screenId) ?: return null
    return catalogRepository.getRootCollectionId(locale)?.let { LibraryRoute.createRoute(locale, it) }?.let { NavRoute(it) }
}

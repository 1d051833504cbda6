/*
 * Looks up the catalog's root collection for a locale. When one exists, it sends a navigation
 * action to the catalog browser search screen in item-selection mode, with the featured study
 * plans screen as the route to return to.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

suspend fun navigateToRootCollection(
    catalogRepository: CatalogRepository,
    locale: String,
    navigate: (NavAction) -> Unit,
) {
    // If the repository returns null, navigate is never called and the function simply returns.
    catalogRepository.getRootCollectionId(LocaleIso3(locale))?.let {
        // The route has no playlist, and it uses the same ISO3 locale wrapper as the lookup.
        navigate(
            NavAction.Navigate(
                NavRoute(CatalogBrowserComposeSearchRoute.createRoute(
                    returnNavRouteDefinition = FeaturedStudyPlansRoute.routeDefinition,
                    locale = LocaleIso3(locale),
                    collectionId = it,
                    playlistId = null,
                    browserModeType = CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
                )),
            ),
        )
    }
}

package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRoute
import org.valnoria.mobile.navigation.NavAction

/**
 * Opens the catalog browser in item-selection mode at the locale's root collection.
 */
suspend fun navigateToRootCollection(
    catalogRepository: CatalogRepository,
    locale: String,
    navigate: (NavAction) -> Unit,
) {
    // Null means the locale has no root collection, and then navigate is never called.
    catalogRepository.getRootCollectionId(locale)?.let {
        navigate(
            NavAction.Navigate(
                CatalogBrowserComposeSearchRoute.createRoute(
                    locale = locale,
                    catalogId = it,
                    mode = CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
                ),
            ),
        )
    }
}

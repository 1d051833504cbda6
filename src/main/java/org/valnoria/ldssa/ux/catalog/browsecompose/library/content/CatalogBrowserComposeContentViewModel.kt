/*
 * Builds the content-browser UI state once per ViewModel from the route arguments in
 * SavedStateHandle. The init block reads the locale, ids and route definition, then passes them
 * with viewModelScope to the use case, which returns the state the screen observes. Navigation
 * requests from that state go through navigate, supplied by delegation to ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireNavCollectionId
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireNavRouteDefinition
import org.valnoria.ldssa.ext.getPlaylistId

class CatalogBrowserComposeContentViewModel(
    useCase: GetCatalogBrowserComposeContentUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Assigned only in init and never replaced, so the screen keeps the same flows for the
     * ViewModel's lifetime.
     */
    val uiState: CatalogBrowserComposeContentUiState

    init {
        val locale = savedStateHandle.requireLocale("locale")
        val itemId = savedStateHandle.requireItemId()
        val navCollectionId = savedStateHandle.requireNavCollectionId()
        val navRouteDefinition = savedStateHandle.requireNavRouteDefinition()
        val playlistId = savedStateHandle.getPlaylistId()
        // Defaults to item selection when no mode was passed in the route
        val browserModeType = savedStateHandle.get<CatalogBrowserModeType>("browserModeType")
            ?: CatalogBrowserModeType.CATALOG_ITEM_SELECTION

        // The arguments are positional, so their order must match the use case's parameters; the
        // trailing lambda forwards each route to navigate.
        uiState = useCase.invoke(
            locale,
            itemId,
            navCollectionId,
            playlistId,
            browserModeType,
            viewModelScope,
            navRouteDefinition,
        ) { route -> navigate(route) }
    }
}

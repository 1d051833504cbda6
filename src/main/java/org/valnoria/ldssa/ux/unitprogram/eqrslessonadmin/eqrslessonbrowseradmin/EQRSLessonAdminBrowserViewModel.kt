/*
 * ViewModel for the lesson admin browser. It reads its navigation arguments from SavedStateHandle
 * and builds the catalog browser content state during construction, in subitem selection mode. It
 * then loads its own header state on a coroutine. Navigation requests from the catalog content are
 * routed through the delegated ViewModelNav. Property initializers run in declaration order and
 * the init block runs after them, so locale is ready before the content state is built, and the
 * content state exists before the header load starts.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.GetCatalogBrowserComposeContentUiStateUseCase
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireNavCollectionId
import org.valnoria.ldssa.ext.requireNavRouteDefinition

@HiltViewModel
class EQRSLessonAdminBrowserViewModel @Inject constructor(
    catalogBrowserComposeContentUiStateUseCase: GetCatalogBrowserComposeContentUiStateUseCase,
    eqrsLessonAdminBrowserUiStateUseCase: GetEQRSLessonAdminBrowserUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    // Nav Args
    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    /**
     * Stays null until the coroutine in init assigns the result, so collectors must treat null as
     * not yet loaded.
     */
    private val _uiStateFlow: MutableStateFlow<EQRSLessonAdminBrowserUiState?> = MutableStateFlow(null)
    val uiState: StateFlow<EQRSLessonAdminBrowserUiState?> = _uiStateFlow.asStateFlow()

    /**
     * Reads locale, so this declaration must stay below locale. Moving it above would let it read
     * an unset value during construction.
     */
    val catalogBrowserComposeContentUiState: CatalogBrowserComposeContentUiState =
        catalogBrowserComposeContentUiStateUseCase.invoke(
            localeIso3 = locale,
            itemId = savedStateHandle.requireItemId(),
            navCollectionId = savedStateHandle.requireNavCollectionId(),
            playlistId = null,
            browserModeType = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
            scope = viewModelScope,
            returnNavRouteDefinition = savedStateHandle.requireNavRouteDefinition(),
            navigate = { navAction -> navigate(navAction) },
        )

    init {
        // The load runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // the use case returns.
        viewModelScope.launch {
            _uiStateFlow.value = eqrsLessonAdminBrowserUiStateUseCase.invoke(locale)
        }
    }
}

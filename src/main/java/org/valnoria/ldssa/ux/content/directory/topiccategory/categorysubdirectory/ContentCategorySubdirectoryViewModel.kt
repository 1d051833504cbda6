/*
 * Reads the route's arguments from saved state once, at construction, and builds a single ui
 * state. Its flows are started in viewModelScope with a null initial value, and its callbacks pass
 * the routes they get to navigate() from ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

/**
 * The items of one category of an item's topic/category directory (ContentCategorySubdirectoryRoute).
 */
class ContentCategorySubdirectoryViewModel(
    contentCategorySubdirectoryUiStateUseCase: GetContentCategorySubdirectoryUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Construction fails if the locale or item id is missing from saved state.
     */
    private val locale = savedStateHandle.requireLocale("locale")
    private val itemId = savedStateHandle.requireItemId()
    /**
     * The id is read as a string and parsed: "42" becomes CategoryId(42), while a missing or
     * non-numeric value fails requireNotNull with an IllegalArgumentException carrying
     * createSaveStateErrorMessage's text.
     */
    private val categoryId: CategoryId = requireNotNull(savedStateHandle.get<String>("categoryId")?.toLongOrNull()?.let { CategoryId(it) }) {
        createSaveStateErrorMessage("categoryId")
    }
    /**
     * Optional; when absent, the title stays null.
     */
    private val categoryName: String? = savedStateHandle.get<String>("categoryName")

    /**
     * Built once, so the title and menu items never change. Only the two flows update afterwards.
     */
    val uiState = ContentCategorySubdirectoryUiState(
        title = categoryName,
        appBarMenuItems = contentCategorySubdirectoryUiStateUseCase.getAppBarMenuItems(locale) { navigate(it) },
        listModeFlow = contentCategorySubdirectoryUiStateUseCase.listModeFlow.stateInDefault(viewModelScope, null),
        subdirectoryItemListFlow = contentCategorySubdirectoryUiStateUseCase.getSubdirectoryItemsFlow(itemId, categoryId)
            .stateInDefault(viewModelScope, null),
        onItemClick = { item -> contentCategorySubdirectoryUiStateUseCase.onItemClick(locale, itemId, item) { navigate(it) } },
    )
}

/*
 * Builds the help tip pager's UI state once, when the view model is created, from navigation
 * arguments held in the SavedStateHandle. The locale, collection id and selected tip position are
 * read and checked first. The use case then gets the view model's scope and a callback that routes
 * navigation through the delegated ViewModelNav.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireInt
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

@HiltViewModel
class HelpTipPagerViewModel
    @Inject
    constructor(
        helpTipPagerUiStateUseCase: GetHelpTipPagerUiStateUseCase,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel(),
        ViewModelNav by ViewModelNavImpl() {
        val uiState: HelpTipPagerUiState

        init {
            val locale = savedStateHandle.requireLocale("locale")
            val tipCollectionId = savedStateHandle.get<String>("tipCollectionId")?.let { HelpTipCollectionId(it) }
            // A missing collection id stops construction with an error message that names the key.
            requireNotNull(tipCollectionId) { createSaveStateErrorMessage("tipCollectionId") }
            val selectedTipPosition = savedStateHandle.requireInt("selectedTipPosition")

            uiState =
                helpTipPagerUiStateUseCase(viewModelScope, locale, tipCollectionId, selectedTipPosition) { navigate(it) }
        }
    }

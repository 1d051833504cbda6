/*
 * Builds the list screen's state once, at construction, from the locale in the saved state and
 * from the use case's menu, repository and save step. Menu items and blessing clicks lead to the
 * navigation delegate, and saving runs in viewModelScope. The screen only has to invoke the
 * lambdas held in uiState.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing

class PatriarchalBlessingListViewModel(
    savedStateHandle: SavedStateHandle,
    patriarchalBlessingListUiStateUseCase: GetPatriarchalBlessingListUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: PatriarchalBlessingListUiState

    init {
        val commonMenu = patriarchalBlessingListUiStateUseCase.commonMenu
        // The locale must be in the saved state under "locale". If it is missing, requireNotNull
        // throws IllegalArgumentException with the createSaveStateErrorMessage text, so the
        // ViewModel cannot be built without it.
        val locale = requireNotNull(savedStateHandle.get<String>("locale")?.let { LocaleIso3(it) }) {
            createSaveStateErrorMessage("locale")
        }
        // Icon and overflow items share this lambda, so both navigate the same way, passing false
        // as navigate's second argument.
        val navigateToRoute: (NavRoute) -> Unit = { navigate(it, false) }

        uiState = PatriarchalBlessingListUiState(
            appBarMenuItems = buildList {
                // Icon items come first and overflow items follow them. Only the icon items are
                // given the locale.
                addAll(commonMenu.getAppBarMenuIconItems(locale = locale, onNavigate = { navigateToRoute(it.route) }))
                addAll(commonMenu.getAppBarMenuOverflowItems(onNavigate = { navigateToRoute(it.route) }))
            },
            patriarchalBlessingsFlow = patriarchalBlessingListUiStateUseCase.patriarchalBlessingRepository.getPatriarchalBlessingsFlow()
                .stateInDefault(viewModelScope, emptyList()),
            onClick = { onPatriarchalBlessingSelected({ action -> navigate(action) }, it) },
            saveScreenState = {
                viewModelScope.launch {
                    // Because this runs in viewModelScope, the save is cancelled if the ViewModel
                    // is cleared before it finishes.
                    patriarchalBlessingListUiStateUseCase.saveScreenState(locale)
                }
            },
        )
    }
}

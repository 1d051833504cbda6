/*
 * Backs the help-tip search screen for one locale read from saved state. Typed text goes into a
 * query flow, and each settled query is sent to the search use case. The query and the results are
 * exposed as state flows, together with the callbacks the screen invokes, in one HelpSearchUiState
 * built once in init.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import org.valnoria.ldssa.ext.requireLocale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

import org.valnoria.ldssa.util.stateInDefault

import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.ux.help.helpsearch.GetHelpSearchUiStateUseCase
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class HelpSearchViewModel @Inject constructor(
    helpSearchUiStateUseCase: GetHelpSearchUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: HelpSearchUiState

    init {
        val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

        // Every callback writes here. debounce(400) waits until the text has been unchanged for
        // 400 ms, so typing "ab" then "abc" quickly gives one search for "abc". transformLatest
        // cancels a search that is still running when newer text arrives. Results stay an empty
        // list until the first search, which runs for "" after 400 ms.
        val query = MutableStateFlow("")

        // Results follow the query, debounced while the user types
        val results = query
            .debounce(400)
            .transformLatest { text -> emit(helpSearchUiStateUseCase.search(locale, text)) }
            .stateInDefault(viewModelScope, emptyList())

        // Clearing sets the query to "", which runs a fresh search through the debounce. A result
        // click opens the tip pager at that result's collection and position.
        uiState = HelpSearchUiState(
            query.stateInDefault(viewModelScope, ""),
            results,
            { text: String -> query.value = text },
            { navigate(NavAction.Pop()) },
            { query.value = "" },
            { result: HelpTipSearchResult ->
                navigate(HelpTipPagerRoute.createRoute(locale, result.tipCollectionId, result.position), false)
            },
        )
    }
}

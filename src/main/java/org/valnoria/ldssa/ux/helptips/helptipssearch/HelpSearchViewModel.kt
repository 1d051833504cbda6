package org.valnoria.ldssa.ux.helptips.helptipssearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ConflatedEventBusMapNotNull

import dagger.hilt.android.lifecycle.HiltViewModel

import io.ktor.client.plugins.api.Send1
import io.reactivex.exceptions.CompositeExceptionWrappedPrintStream

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

import kotlin.ranges.stateInDefault

import org.valnoria.ldssa.Hilt_App1
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKtExternalSyntheticLambda20
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseExternalSyntheticLambda10
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseOnSignInClick1ExternalSyntheticLambda3
import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda12
import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda8
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class HelpSearchViewModel @Inject constructor(
    helpSearchUiStateUseCase: Hilt_App1,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: HelpSearchUiState

    init {
        // The locale comes from the saved-state entry "locale" and feeds both the search and the
        // navigation lambda.
        val locale: LocaleIso3 = CompositeExceptionWrappedPrintStream.requireLocale(savedStateHandle, "locale")

        val navigateLambda = HomeScreenKtExternalSyntheticLambda12(this, 18)
        val searchLambda = HomeScreenKtExternalSyntheticLambda8(this, 10)

        // Single source of the query text, starting empty. After debounce(400), a search runs only
        // once the query has been unchanged for 400 ms, and transformLatest drops a running search
        // when a newer query arrives.
        val query = MutableStateFlow("")

        // Results follow the query, debounced while the user types
        val results = ConflatedEventBusMapNotNull(query, 1)
            .debounce(400)
            .transformLatest(Send1(10, helpSearchUiStateUseCase, locale, null))
            .stateInDefault(viewModelScope, emptyList())

        // Both state flows are scoped to viewModelScope with empty initial values, so the screen
        // starts with no query and no results.
        uiState = HelpSearchUiState(
            query.stateInDefault(viewModelScope, ""),
            results,
            GetHomeUiStateUseCaseExternalSyntheticLambda10(query, 8),
            HomeScreenKtExternalSyntheticLambda8(searchLambda, 9),
            GetHomeUiStateUseCaseOnSignInClick1ExternalSyntheticLambda3(query, 3),
            HelpTipsScreenKtExternalSyntheticLambda20(19, navigateLambda, locale),
        )
    }
}

/*
 * Builds the help search screen's state once, at construction, and exposes navigation through a
 * delegate. The typed query lives in one MutableStateFlow. The value-change and clear callbacks
 * are built around that flow, and the results flow is derived from it through a debounced pipeline
 * that calls GetHelpSearchUiStateUseCase with the route's locale. Every ViewModelNav method
 * forwards to a ViewModelNavImpl, whose action flow getNavigationActionFlow returns.
 */
package org.valnoria.ldssa.ux.help.helpsearch;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import io.ktor.client.plugins.api.Send$install$1;

import kotlin.LazyKt__LazyKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okio.Okio;

import org.jsoup.Jsoup;
import org.valnoria.ldssa.ui.menu.CommonMenu$getAnnotationCardMenuIconItems$1$5$6;
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase$invoke$3;
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase$invoke$7$1;
import org.valnoria.ldssa.ux.help.HelpScreenKt$TipRowItem$1$1;
import org.valnoria.ldssa.ux.help.HelpViewModel$uiState$3;
import org.valnoria.ldssa.ux.home.HomeScreenKt$HomeScreenGridItem$1;
import org.valnoria.ldssa.ux.search.SearchViewModel$special$$inlined$map$1;
import org.valnoria.mobile.navigation.NavigationAction;
import org.valnoria.mobile.navigation.ViewModelNav;
import org.valnoria.mobile.navigation.ViewModelNavImpl;
import org.slf4j.helpers.Util;

public final class HelpSearchViewModel extends ViewModel implements ViewModelNav {
    /**
     * Owns the navigation state; each override below forwards its call here unchanged.
     */
    public final ViewModelNavImpl $$delegate_0 = new ViewModelNavImpl();
    /**
     * Built once in the constructor and never replaced, so observers follow the flows inside it
     * rather than the field itself.
     */
    public final HelpSearchUiState uiState;

    public HelpSearchViewModel(GetHelpSearchUiStateUseCase getHelpSearchUiStateUseCase, SavedStateHandle savedStateHandle) {
        LazyKt__LazyKt.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // Reads the locale from the saved state. It is passed both to the search use case and to
        // the tip-click callback.
        String locale = Okio.requireLocale(savedStateHandle, "locale");
        CoroutineScope viewModelScope = LazyKt__LazyKt.getViewModelScope(this);
        HomeScreenKt$HomeScreenGridItem$1 helpTipClickedAction = new HomeScreenKt$HomeScreenGridItem$1(this, 15);
        HelpViewModel$uiState$3 onBackClickedAction = new HelpViewModel$uiState$3(this, 8);
        LazyKt__LazyKt.checkNotNullParameter(locale, "locale");
        // Single source for the query. It starts empty, so the search field first shows no text.
        MutableStateFlow searchText = StateFlowKt.MutableStateFlow("");
        // Search results follow the typed text, debounced by 400 ms
        StateFlow tipSearchResultsFlow = Util.stateInDefault(Jsoup.transformLatest(Jsoup.debounce(new SearchViewModel$special$$inlined$map$1(searchText, 9), 400L), new Send$install$1(null, getHelpSearchUiStateUseCase, locale, 12)), viewModelScope, EmptyList.INSTANCE);
        // Exposes the query as a StateFlow seeded with "", matching the mutable source's starting
        // value.
        StateFlow searchTextFlow = Util.stateInDefault(searchText, viewModelScope, "");
        // The clear and value-change callbacks both hold searchText, so any change they make to it
        // flows into the results pipeline. The back and tip callbacks reach this view model only
        // through the two actions built above.
        this.uiState = new HelpSearchUiState(searchTextFlow, tipSearchResultsFlow, new GetHelpUiStateUseCase$invoke$7$1(searchText, 2), new HelpScreenKt$TipRowItem$1$1(onBackClickedAction, 12), new CommonMenu$getAnnotationCardMenuIconItems$1$5$6(searchText, 4), new GetHelpUiStateUseCase$invoke$3(helpTipClickedAction, locale, 2));
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final StateFlow getNavigationActionFlow() {
        return this.$$delegate_0.navigationActionFlow;
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void navigate(Intent intent, Bundle bundle, boolean clearEntireBackStack) {
        LazyKt__LazyKt.checkNotNullParameter(intent, "intent");
        this.$$delegate_0.navigate(intent, bundle, clearEntireBackStack);
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void navigate_ygR_SGE(String route, boolean clearEntireBackStack) {
        LazyKt__LazyKt.checkNotNullParameter(route, "route");
        this.$$delegate_0.navigate_ygR_SGE(route, clearEntireBackStack);
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void popBackStack_3LVlRwE(String route, boolean inclusive) {
        // Unlike the other forwards, route is not null-checked here and reaches the delegate as
        // given.
        this.$$delegate_0.popBackStack_3LVlRwE(route, inclusive);
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void resetNavigate(NavigationAction navigationAction) {
        LazyKt__LazyKt.checkNotNullParameter(navigationAction, "navigationAction");
        this.$$delegate_0.resetNavigate(navigationAction);
    }
}

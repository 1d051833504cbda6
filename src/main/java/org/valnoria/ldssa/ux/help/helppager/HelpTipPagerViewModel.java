/*
 * Builds the help-tip pager's state from navigation arguments and forwards navigation requests to
 * a delegate. The constructor reads locale, tipCollectionId and selectedTipPosition from
 * SavedStateHandle and seeds two mutable flows with them. It then derives four read-only flows
 * from the collection-ID flow through GetHelpTipPagerUiStateUseCase, all scoped to viewModelScope.
 * The resulting HelpTipPagerUiState stays fixed for the view model's life, and changes travel
 * through its flows.
 */
package org.valnoria.ldssa.ux.help.helppager;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import coil.compose.UtilsKt$onStateOf$1;

import kotlin.LazyKt__LazyKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okio.Okio;

import org.jsoup.Jsoup;
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId;
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase$invoke$7$1;
import org.valnoria.ldssa.ux.help.HelpScreenKt$StandardTipsSection$2;
import org.valnoria.ldssa.ux.home.HomeScreenKt$HomeScreenGridItem$1;
import org.valnoria.mobile.navigation.NavigationAction;
import org.valnoria.mobile.navigation.ViewModelNav;
import org.valnoria.mobile.navigation.ViewModelNavImpl;
import org.slf4j.helpers.Util;

public final class HelpTipPagerViewModel extends ViewModel implements ViewModelNav {
    /**
     * Every ViewModelNav method below forwards to this delegate, so navigation actions from this
     * view model appear on its navigationActionFlow.
     */
    public final ViewModelNavImpl $$delegate_0 = new ViewModelNavImpl();
    public final HelpTipPagerUiState uiState;

    public HelpTipPagerViewModel(SavedStateHandle savedStateHandle, GetHelpTipPagerUiStateUseCase getHelpTipPagerUiStateUseCase) {
        LazyKt__LazyKt.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // Reads the required argument keys in order: locale, then tipCollectionId, then
        // selectedTipPosition. A missing tipCollectionId fails with IllegalArgumentException
        // before any flow is built.
        String requireLocale = Okio.requireLocale(savedStateHandle, "locale");
        HelpTipCollectionId helpTipCollectionId = null;
        Object obj = savedStateHandle.get("tipCollectionId");
        // The saved value is cast to String before it is wrapped, so an argument of another type
        // throws ClassCastException here.
        HelpTipCollectionId savedTipCollectionId = obj != null ? new HelpTipCollectionId((String) obj) : null;
        if (savedTipCollectionId != null) {
            helpTipCollectionId = savedTipCollectionId;
        } else {
            throw new IllegalArgumentException(Okio.createSaveStateErrorMessage("tipCollectionId").toString());
        }
        int requireInt = Okio.requireInt(savedStateHandle, "selectedTipPosition");
        CoroutineScope viewModelScope = LazyKt__LazyKt.getViewModelScope(this);
        // Callback that captures this view model. It is passed into onHelpTipButtonClicked
        // together with viewModelScope and the use case.
        HomeScreenKt$HomeScreenGridItem$1 viewModelCallback = new HomeScreenKt$HomeScreenGridItem$1(this, 13);
        LazyKt__LazyKt.checkNotNullParameter(requireLocale, "locale");
        String tipCollectionIdValue = helpTipCollectionId.value;
        LazyKt__LazyKt.checkNotNullParameter(tipCollectionIdValue, "tipCollectionId");
        // Single source for the collection ID. All four derived flows are built from it, and
        // onNextCollectionClicked is the only callback handed it.
        MutableStateFlow tipCollectionIdFlow = StateFlowKt.MutableStateFlow(new HelpTipCollectionId(tipCollectionIdValue));
        MutableStateFlow tipPagerPositionFlow = StateFlowKt.MutableStateFlow(requireInt);
        // Argument order matches the HelpTipPagerUiState constructor. Use-case variants 0 to 3
        // feed tipPageFlow, tipCollectionFlow, nextCollectionFlow and previousCollectionFlow. Each
        // becomes a StateFlow in viewModelScope that starts at an empty list for variant 0 and at
        // null for the rest, so readers see those values until the use case emits.
        this.uiState = new HelpTipPagerUiState(Util.stateInDefault(Jsoup.transformLatest(tipCollectionIdFlow, new GetHelpTipPagerUiStateUseCase$invoke_ppM69X0$$inlined$flatMapLatest$1(null, getHelpTipPagerUiStateUseCase, requireLocale, 0)), viewModelScope, EmptyList.INSTANCE), Util.stateInDefault(Jsoup.transformLatest(tipCollectionIdFlow, new GetHelpTipPagerUiStateUseCase$invoke_ppM69X0$$inlined$flatMapLatest$1(null, getHelpTipPagerUiStateUseCase, requireLocale, 1)), viewModelScope, null), Util.stateInDefault(Jsoup.transformLatest(tipCollectionIdFlow, new GetHelpTipPagerUiStateUseCase$invoke_ppM69X0$$inlined$flatMapLatest$1(null, getHelpTipPagerUiStateUseCase, requireLocale, 2)), viewModelScope, null), Util.stateInDefault(Jsoup.transformLatest(tipCollectionIdFlow, new GetHelpTipPagerUiStateUseCase$invoke_ppM69X0$$inlined$flatMapLatest$1(null, getHelpTipPagerUiStateUseCase, requireLocale, 3)), viewModelScope, null), tipPagerPositionFlow, new UtilsKt$onStateOf$1(viewModelScope, viewModelCallback, getHelpTipPagerUiStateUseCase, 17), new HelpScreenKt$StandardTipsSection$2(5, tipCollectionIdFlow, tipPagerPositionFlow), new GetHelpUiStateUseCase$invoke$7$1(tipPagerPositionFlow, 1));
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final StateFlow getNavigationActionFlow() {
        return this.$$delegate_0.navigationActionFlow;
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void navigate(Intent intent, Bundle bundle, boolean z) {
        LazyKt__LazyKt.checkNotNullParameter(intent, "intent");
        this.$$delegate_0.navigate(intent, bundle, z);
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void navigate_ygR_SGE(String route, boolean z) {
        LazyKt__LazyKt.checkNotNullParameter(route, "route");
        this.$$delegate_0.navigate_ygR_SGE(route, z);
    }

    /**
     * Unlike the other navigation methods, route is forwarded without a null check.
     */
    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void popBackStack_3LVlRwE(String route, boolean z) {
        this.$$delegate_0.popBackStack_3LVlRwE(route, z);
    }

    @Override // org.valnoria.mobile.navigation.ViewModelNav
    public final void resetNavigate(NavigationAction navigationAction) {
        LazyKt__LazyKt.checkNotNullParameter(navigationAction, "navigationAction");
        this.$$delegate_0.resetNavigate(navigationAction);
    }
}

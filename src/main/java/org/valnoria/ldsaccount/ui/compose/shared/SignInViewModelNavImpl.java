/*
 * Keeps at most one pending navigation request in a state flow that starts as null and is shown to
 * observers only through a read-only wrapper. Both navigate overloads store a request only while
 * that slot is empty. resetNavigate empties the slot only if it still holds an equal request, so
 * an observer acts on the value and then resets it. For example, navigate("a", false) followed by
 * navigate("b", true) leaves Navigate("a") pending; only after it is reset can a new request land.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import android.content.Intent;
import android.os.Bundle;

import kotlin.LazyKt__LazyKt;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SignInViewModelNavImpl implements SignInViewModelNav {
    public final StateFlowImpl _navigatorFlow = StateFlowKt.MutableStateFlow(null);
    public final ReadonlyStateFlow navigatorFlow = new ReadonlyStateFlow(this._navigatorFlow);

    @Override // org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNav
    public final ReadonlyStateFlow getNavigatorFlow() {
        return this.navigatorFlow;
    }

    // Only sets the navigator if no navigation is pending.
    public final void navigate(String route, boolean popBackStack) {
        LazyKt__LazyKt.checkNotNullParameter(route, "route");
        ViewModelNavigator navigator = popBackStack ? new ViewModelNavigator$PopAndNavigate(route) : new ViewModelNavigator$Navigate(route);
        // compareAndSet returns false while a request is pending; that result is ignored, so the
        // new route is dropped silently.
        this._navigatorFlow.compareAndSet(null, navigator);
    }

    @Override // org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNav
    public final void resetNavigate(ViewModelNavigator viewModelNavigator) {
        LazyKt__LazyKt.checkNotNullParameter(viewModelNavigator, "viewModelNavigator");
        this._navigatorFlow.compareAndSet(viewModelNavigator, null);
    }

    public final void navigate(Intent intent, Bundle bundle, boolean popBackStack) {
        ViewModelNavigator navigator = popBackStack ? new ViewModelNavigator$PopAndNavigateIntent(intent, bundle) : new ViewModelNavigator$NavigateIntent(intent, bundle);
        StateFlowImpl stateFlowImpl = this._navigatorFlow;
        stateFlowImpl.compareAndSet(null, navigator);
    }
}

/*
 * Contract for exposing a read-only flow of pending navigation and for clearing a handled
 * navigator.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public interface SignInViewModelNav {
    ReadonlyStateFlow getNavigatorFlow();

    void resetNavigate(ViewModelNavigator viewModelNavigator);
}

/*
 * Holds at most one pending sign-in navigation action in a state flow that observers collect. A
 * new action is published only while none is pending, and it is cleared only by passing back the
 * action being handled.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SignInViewModelNavigationImpl : SignInViewModelNavigation {
    internal val _navigatorFlow: MutableStateFlow<SignInNavigationAction?> = MutableStateFlow(null)
    override fun getNavigationActionFlow(): StateFlow<SignInNavigationAction?> = _navigatorFlow.asStateFlow()

    override fun navigate(intent: Intent, options: Bundle?, clearTaskStack: Boolean) {
        // compareAndSet drops this request while another action is still pending.
        _navigatorFlow.compareAndSet(expect = null, update = SignInNavigationAction.NavigateIntent(intent, options))
    }

    override fun resetNavigate(navigationAction: SignInNavigationAction) {
        _navigatorFlow.compareAndSet(expect = navigationAction, update = null)
    }
}

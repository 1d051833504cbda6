package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Runs the sign-in prompt from the home screen. Dialogs are shown through [dialogUiStateFlow],
 * and the sign-in, sign-in-again and restart requests are sent to their event flows.
 */
class GetHomeUiStateUseCaseOnSignInClick1(private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, private val showSignInEventFlow: MutableEventStateFlow, private val showSignInAgainEventFlow: MutableEventStateFlow, private val restartAppEventFlow: MutableEventStateFlow, private val accountUtil: AccountUtil) {
    suspend fun signIn() {
        // The lambdas are matched to signInPrompt by position, so reordering them swaps which
        // event fires. The first and last both write the one dialog flow, so a newer dialog
        // replaces the shown one.
        accountUtil.signInPrompt(
            { dialogUiStateFlow.value = it },
            { showSignInEventFlow.sendEvent() },
            { showSignInAgainEventFlow.sendEvent() },
            { restartAppEventFlow.sendEvent() },
            { dialogUiStateFlow.value = it },
        )
    }
}

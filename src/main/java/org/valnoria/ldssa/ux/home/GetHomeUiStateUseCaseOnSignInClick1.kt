package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Runs the sign-in prompt from the home screen. Dialogs are shown through [dialogUiStateFlow],
 * and the sign-in and restart requests are sent to their event flows.
 */
class GetHomeUiStateUseCaseOnSignInClick1(private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, private val showSignInEventFlow: MutableEventStateFlow<Boolean>, private val showSignInAgainEventFlow: MutableEventStateFlow<Username?>, private val restartAppEventFlow: MutableEventStateFlow<Boolean>, private val accountUtil: AccountUtil) {
    suspend fun signIn() {
        // The lambdas are matched to signInPrompt by position, so reordering them swaps which
        // event fires. The menu, the alert and the reset all write the one dialog flow, so a
        // newer dialog replaces the shown one.
        accountUtil.signInPrompt(
            { dialogUiStateFlow.value = it },
            { showSignInEventFlow.send(true) },
            { dialogUiStateFlow.value = it },
            { restartAppEventFlow.send(true) },
            { dialogUiStateFlow.value = null },
        )
    }
}

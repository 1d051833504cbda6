/*
 * Forwards each Username it receives as an event on the held MutableEventStateFlow; classId is
 * stored but does not change what is sent.
 */
package org.valnoria.ldssa.ux.home

import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

@Suppress("FunctionName", "unused")
class SignInAgainUsernameLambda(val showSignInAgainEventFlow: MutableEventStateFlow<Username>, val classId: Int): Function1<Username, Unit> {
    override fun invoke(it: Username) {
        showSignInAgainEventFlow.send(it)
    }
}

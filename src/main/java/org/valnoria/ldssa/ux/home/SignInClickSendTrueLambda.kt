/*
 * Sends true on the held MutableEventStateFlow on every invocation; nothing is kept between calls
 * apart from that flow reference.
 */
package org.valnoria.ldssa.ux.home

import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

@Suppress("FunctionName", "unused")
class SignInClickSendTrueLambda(val flow: MutableEventStateFlow<Boolean>, val classId: Int): Function0<Unit> {
    // Every id sends the same event
    override fun invoke() {
        flow.send(true)
    }
}

/*
 * Performs the same hide-then-submit step as the keyboard action but takes no scope argument, so
 * the key-event handler can use it as its next action.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SignInMfaTotpNextAction(
    val keyboardController: SoftwareKeyboardController?,
    val onNextClick: (String) -> Unit,
    val textState: MutableState<String>
): () -> Unit
{
    override fun invoke() = keyboardController?.hide().let { onNextClick.invoke(textState.value) }
}

/*
 * Keyboard action for the code field: hides the soft keyboard if a controller is available, then
 * submits the current text.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SignInMfaTotpKeyboardActions(
    val keyboardController: SoftwareKeyboardController?,
    val onNextClick: (String) -> Unit,
    val textState: MutableState<String>
): (KeyboardActionScope) -> Unit
{
    // let is called without a safe call, so onNextClick runs even when keyboardController is null.
    override fun invoke(
        runner: KeyboardActionScope
    ) = keyboardController?.hide().let { onNextClick.invoke(textState.value) }
}

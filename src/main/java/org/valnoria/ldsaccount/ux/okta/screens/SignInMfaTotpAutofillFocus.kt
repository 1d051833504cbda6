/*
 * Bridges a field's focus changes to autofill: gaining focus requests autofill for the node, and
 * losing focus cancels that request.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

@OptIn(ExperimentalComposeUiApi::class)
class SignInMfaTotpAutofillFocus(
    val node: AutofillNode,
    val autofill: Autofill?
): ((FocusState) -> Unit) {
    override fun invoke(
        focusState: FocusState
    ) = if (node.boundingBox != null && autofill != null) {
        if (focusState.isFocused) {
            autofill.requestAutofillForNode(node)
        } else {
            autofill.cancelAutofillForNode(node)
        }
    } else Unit
}

/*
 * A Function1 that can stand in for a FocusProperties lambda.
 */
package org.valnoria.documenteditor.dialog

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// Sends focus moves in every direction to the same requester.
internal class RedirectFocusProperties(
    private val requester: FocusRequester
) : Function1<FocusProperties, Unit> {
    /**
     * Only next, down, previous and up are set; left and right keep whatever value they already
     * had.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = requester
        focusProperties.down = requester
        focusProperties.previous = requester
        focusProperties.up = requester
    }
}

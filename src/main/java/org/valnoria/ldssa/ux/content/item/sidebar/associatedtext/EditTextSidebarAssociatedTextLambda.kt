/*
 * Wraps a text and its click callback as a parameterless composable. When invoked, it passes both
 * unchanged to the SidebarAssociatedText imported from org.valnoria.mobile.ui.ext.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.mobile.ui.ext.SidebarAssociatedText

private class EditTextSidebarAssociatedTextLambda(
    private val text: AssociatedText,
    private val onClick: (AssociatedText) -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        SidebarAssociatedText(
            text,
            onClick
        )
    }
}

/*
 * Wraps a text and its click callback as a parameterless composable. It has the same shape as the
 * edit-text lambda, but the import makes SidebarAssociatedText resolve to the relatedcontent
 * package's version.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarAssociatedText

private class RelatedContentSidebarAssociatedTextLambda(
    private val text: AssociatedText,
    private val onClick: (AssociatedText) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        SidebarAssociatedText(
            text,
            onClick
        )
    }
}

/*
 * Binds one AssociatedText to a click callback, so calling this no-argument function runs the
 * callback with that text.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText

internal class AssociatedTextClickAction(
    private val onClick: (AssociatedText) -> Unit,
    private val text: AssociatedText
) : (() -> Unit) {

    override fun invoke() {
        onClick(text)
    }
}

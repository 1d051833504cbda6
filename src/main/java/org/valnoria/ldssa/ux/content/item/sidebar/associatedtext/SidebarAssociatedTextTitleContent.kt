/*
 * Renders the title row of an associated-text lazy list as primary-coloured titleSmall text.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText

internal class SidebarAssociatedTextTitleContent(
    private val associatedText: AssociatedText,
) : @Composable ((LazyItemScope) -> Unit) {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A null text falls back to an empty string, so the item keeps its place in the list even
        // when there is nothing to show.
        Text(
            text = associatedText.text ?: "",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

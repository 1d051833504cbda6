/*
 * Renders the citation row of an associated-text lazy list as small, onSurfaceVariant-coloured
 * text, taken from the text's link information.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText

internal class SidebarAssociatedTextCitationContent(
    private val associatedText: AssociatedText,
) : @Composable ((LazyItemScope) -> Unit) {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A null linkInformation or citationTitle falls back to an empty string, so the item is
        // still composed as an empty Text rather than skipped.
        Text(
            text = associatedText.linkInformation?.citationTitle ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
        )
    }
}

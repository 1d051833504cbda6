/*
 * Shows an associated text as a padded lazy list with two items, the title and then the citation.
 * Each item is rendered by its own composable class, and both get the same AssociatedText.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText

private class SidebarAssociatedTextLazyColumnContent(
    private val associatedText: AssociatedText,
) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // remember keyed on associatedText reuses the same list-building lambda until a different
        // text object arrives, so LazyColumn does not get a new content lambda on every
        // recomposition.
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            content = remember<LazyListScope.() -> Unit>(associatedText) {
                {
                    // Item order sets the display order: the title comes first and the citation
                    // second.
                    item(content = SidebarAssociatedTextTitleContent(associatedText))
                    item(content = SidebarAssociatedTextCitationContent(associatedText))
                }
            }
        )
    }
}

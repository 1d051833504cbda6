/*
 * Composes an associated text as a padded vertical pair. The text itself is shown as a small
 * primary-coloured title, with its citation title in small body text below. It is meant for a slot
 * that supplies a ColumnScope.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText

private class SidebarAssociatedTextColumnContent(
    private val associatedText: AssociatedText,
) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // A new Column with 16 dp padding on every side holds the two lines; the caller's
        // ColumnScope is not used for their layout.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null text becomes an empty string, so the title line is always composed, even when
            // blank.
            Text(
                text = associatedText.text ?: "",
                style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary
            )
            // No colour is passed, so this line takes the surrounding content colour; a missing
            // linkInformation or citationTitle shows as empty.
            Text(
                text = associatedText.linkInformation?.citationTitle ?: "",
                style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
            )
        }
    }
}

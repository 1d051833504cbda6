/*
 * Draws a dialog body in one of two layouts chosen by kind. For 0 it shows an optional headline
 * above a scrolling LazyColumn of conflict selection rows. For any other value it shows an
 * optional headline above a plain Column of clickable account menu options. The items list is cast
 * to the element type of the chosen layout, so callers must pair kind with a matching list.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogItem

internal class ConflictSelectionDialogLambda2(
    private val text: String?,
    // 0: conflict selection dialog content, otherwise: account menu options dialog content
    private val kind: Int,
    private val items: List<*>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)) {
                    if (text != null) {
                        Text(
                            text,
                            modifier = Modifier.padding(horizontal = 24.dp),
                            style = MaterialTheme.typography.headlineSmall,
                        )
                    }
                    // This 16dp gap is drawn even when text is null, while the 8dp gap in the
                    // other layout appears only with a headline.
                    Spacer(Modifier.height(16.dp))
                    // weight(1f) gives the list the height left after the title and spacer, so the
                    // list scrolls within the dialog.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        items(items as List<ConflictSelectionListItem>) { item ->
                            ConflictSelectionDialogItem(item)
                        }
                    }
                }
            }
            else -> {
                Column {
                    if (text != null) {
                        Text(
                            text,
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    // Every option is composed at once in a plain loop with no scrolling, and each
                    // row calls that item's onClick when tapped.
                    for (item in items as List<AccountMenuOptionsDialogItem>) {
                        ListItem(
                            headlineContent = { Text(item.text()) },
                            modifier = Modifier.clickable { item.onClick() },
                        )
                    }
                }
            }
        }
    }
}

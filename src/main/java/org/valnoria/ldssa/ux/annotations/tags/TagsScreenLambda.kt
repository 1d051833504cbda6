/*
 * Composable pieces for the tags screen: an overflow menu offering rename and delete, and an
 * add-link panel with a title and two clickable rows, one for content links and one for URL links.
 * Each item only calls the lambda it was given, and no state is kept here.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

@Composable
internal fun TagDropdownMenu(onRename: () -> Unit, onDelete: () -> Unit) {
    OverflowMenu(
        listOf(
            OverflowMenuItem.MenuItem(R.string.rename, onClick = { onRename() }),
            OverflowMenuItem.MenuItem(R.string.delete, onClick = { onDelete() })
        )
    )
}

@Composable
internal fun AddLinkContent(onContentLinkClick: () -> Unit, onUrlLinkClick: () -> Unit) {
    Column {
        Text(
            text = stringResource(R.string.add_link),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        // Gap between the 16dp-padded headline and the first row.
        Spacer(modifier = Modifier.height(8.dp))
        // The click is set on the whole ListItem through its modifier, so a tap anywhere on the
        // row triggers the callback.
        ListItem(
            headlineContent = { Text(stringResource(R.string.link_to_content)) },
            modifier = Modifier.clickable { onContentLinkClick() }
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.link_to_url)) },
            modifier = Modifier.clickable { onUrlLinkClick() }
        )
    }
}

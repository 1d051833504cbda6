/*
 * Parts of the sidebar page for one related content item: its top bar, a section heading, and
 * sample headings for previews. The bar takes its back, close and menu actions from the caller and
 * keeps no state.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The bar over a related content item: back to the list, the item's title, the page's actions,
 * and a close button that closes the sidebar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarRelatedContentItemTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    title: String,
    onClose: () -> Unit,
    onBack: () -> Unit,
    actions: List<AppBarMenuItem>,
) {
    // The title is kept to one line and cut with an ellipsis, so a long title leaves room for the
    // back arrow, the menu and the close button.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            AppBarMenu(menuItems = actions)
            IconButton(onClick = onClose) {
                // Close comes after the menu items, at the far end of the bar; unlike the back
                // arrow, it has a spoken label.
                Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.close))
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The heading above the references of a related content item.
 */
@Composable
fun ListHeader(headerText: String) {
    // Only horizontal padding is set; vertical spacing around the heading comes from where it is
    // placed.
    Text(
        text = headerText,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Header texts for the footnote preview.
 */
class SampleContentTextProvider : PreviewParameterProvider<String> {
    /**
     * Each value gives its own preview, so there are two: a short footnote label and a longer
     * heading.
     */
    override val values: Sequence<String> = sequenceOf("Footnote 2a", "Topical Guide")
}

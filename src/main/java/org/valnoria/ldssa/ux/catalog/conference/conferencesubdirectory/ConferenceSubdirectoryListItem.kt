package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem

/**
 * One talk of a conference subdirectory: cover art, title and subtitle. A talk that is not
 * available (offline and not downloaded) is drawn dimmed.
 */
@Composable
fun ConferenceSubdirectoryListItem(
    item: ConferenceSubdirectoryItem,
    onClick: () -> Unit,
) {
    val alpha = if (item.available) 1f else UNAVAILABLE_ALPHA
    val subtitle = item.subtitle
    ListItem(
        headlineContent = { ConferenceSubdirectoryItemTitle(item, alpha) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = if (subtitle.isNullOrBlank()) null else {
            { ConferenceSubdirectoryText(subtitle, alpha) }
        },
        leadingContent = { ConferenceSubdirectoryItemCoverArt(item, alpha) },
    )
}

private const val UNAVAILABLE_ALPHA = 0.38f

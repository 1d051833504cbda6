/*
 * Groups the media library's overflow menu entries as two fixed items plus a list of optional
 * extra items.
 */
package org.valnoria.media.ux.mediaplayer

import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

internal data class MediaLibraryOverflowMenu(
    val audioVoiceTypeMenuItem: OverflowMenuItem.MenuItem,
    val continuousPlayMenuItem: OverflowMenuItem.MenuItem,
    val optionalOverflowMenuItems: List<OverflowMenuItem.MenuItem>,
)

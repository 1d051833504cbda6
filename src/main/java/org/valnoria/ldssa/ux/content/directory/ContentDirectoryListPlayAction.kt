/*
 * Routes a row tap. In playlist browser mode with an available item, a selected item calls
 * onPlaylistSelected and an unselected one calls onPlaylistDeselected. Every other case calls
 * onBrowse, including an unavailable item in playlist mode.
 */
package org.valnoria.ldssa.ux.content.directory

import org.valnoria.ldssa.ui.type.CatalogBrowserModeType

internal class ContentDirectoryListPlayAction(
    private val type: CatalogBrowserModeType,
    private val isAvailable: Boolean,
    private val isSelected: Boolean,
    private val onPlaylistSelected: () -> Unit,
    private val onPlaylistDeselected: () -> Unit,
    private val onBrowse: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when {
            type.isPlaylistBrowserMode() && isAvailable && isSelected -> onPlaylistSelected()
            type.isPlaylistBrowserMode() && isAvailable && !isSelected -> onPlaylistDeselected()
            else -> onBrowse()
        }
    }
}

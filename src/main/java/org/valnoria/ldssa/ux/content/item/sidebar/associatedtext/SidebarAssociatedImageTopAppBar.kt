/*
 * Builds the top app bar for the associated-image sidebar. It has an empty title, a navigation
 * icon tied to ContentSidebarUiState, and the supplied menu items as actions. Its window insets
 * depend on whether the sidebar is in full-screen mode.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState

@OptIn(ExperimentalMaterial3Api::class)
private class SidebarAssociatedImageTopAppBar(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val contentSidebarUiState: ContentSidebarUiState,
    private val appBarMenuItems: List<AppBarMenuItem>,
    private val isFullScreenState: MutableState<Boolean>,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // only(sides) below trims safeDrawing to the physical right edge, plus the top edge in
        // full screen. For example, when not full screen the bar adds no top inset.
        // isFullScreenState.value is read during composition, so toggling it recomposes the bar
        // with the other set of sides.
        val windowInsets = WindowInsets.safeDrawing
        // the top inset is only applied in full screen
        val sides = if (isFullScreenState.value) WindowInsetsSides.Right + WindowInsetsSides.Top else WindowInsetsSides.Right
        // The title slot is an empty lambda, so the bar shows only the navigation icon on one side
        // and the menu actions on the other.
        TopAppBar(
            scrollBehavior = scrollBehavior,
            windowInsets = windowInsets.only(sides),
            title = {},
            navigationIcon = {
                SidebarNavigationIcon(contentSidebarUiState)
            },
            actions = {
                AppBarMenuLazyColumn(
                    menuItems = appBarMenuItems,
                )
            },
        )
    }
}

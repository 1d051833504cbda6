/*
 * Turns a topic subdirectory UI state into two composable slots: one draws its app bar menu items,
 * and one draws the screen content from that state.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

fun ContentTopicSubdirectoryUiState.contentTopicSubdirectoryAppBarActions(): @Composable RowScope.() -> Unit = {
    AppBarMenu(appBarMenuItems)
}

fun ContentTopicSubdirectoryUiState.contentTopicSubdirectoryContentSlot(): @Composable (PaddingValues) -> Unit = {
    ContentTopicSubdirectoryContent(uiState = this)
}

/*
 * Fills the body of the associated-video sidebar's scaffold. When its MutableState holds a video,
 * it renders it through SidebarAssociatedVideo inside the scaffold's top and end padding. The tap
 * callback opens the existing annotation by the reported id through ContentSidebarUiState.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.widget.SidebarAssociatedVideo

private class SidebarAssociatedVideoScaffoldContent(
    private val associatedVideoState: MutableState<AssociatedVideo?>,
    private val contentSidebarUiState: ContentSidebarUiState,
) : @Composable ((PaddingValues) -> Unit) {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // A null video ends the call before anything is composed, so no Box appears. Since this
        // line reads the state, a later non-null value triggers recomposition and shows the video.
        val associatedVideo = associatedVideoState.value ?: return

        // Start and bottom padding stay at zero; only the top and end of innerPadding are used.
        // consumeWindowInsets keeps inset-aware children from adding that space a second time.
        Box(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current)
                )
                .consumeWindowInsets(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            SidebarAssociatedVideo(
                associatedVideo,
                remember(contentSidebarUiState) {
                    {
                        contentSidebarUiState.openExistingAnnotationUiState(it.id)
                    }
                }
            )
        }
    }
}

/*
 * Shows one associated video in a sidebar pane under a pinned top app bar whose single action
 * opens related content. SidebarAssociatedVideoScreen takes the video and the related-content
 * callback from SidebarAssociatedVideoUiState. It builds the bar from ContentSidebarUiState and
 * passes the video to SidebarAssociatedVideo. That composable wraps VideoSidebarDisplay in a
 * padded, clickable list with one item.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun SidebarAssociatedVideoScreen(
    sidebarAssociatedVideoUiState: SidebarAssociatedVideoUiState,
    contentSidebarUiState: ContentSidebarUiState,
    modifier: Modifier = Modifier,
) {
    // Inside run, onRelatedContentClick and associatedVideo resolve against this state object, so
    // the block below reads them without a prefix.
    sidebarAssociatedVideoUiState.run {
        val appBarMenuItems = listOf(
            AppBarMenuItem.Icon(
                Icons.AutoMirrored.Filled.FormatListBulleted,
                R.string.related_content,
                onClick = { onRelatedContentClick() },
            ),
        )
        // The Scaffold's nestedScroll modifier passes this behavior's connection scroll events
        // from the content, so the top bar can follow scrolling while staying pinned.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        Scaffold(
            modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                SidebarTopAppBar(
                    scrollBehavior = scrollBehavior,
                    contentSidebarUiState = contentSidebarUiState,
                    actions = appBarMenuItems,
                )
            },
            content = {
                Surface(
                    modifier = Modifier
                        .padding(it),
                ) {
                    // A null associatedVideo leaves the Surface empty. The click callback comes
                    // from contentSidebarUiState, not from this screen's own state.
                    associatedVideo?.let {
                        SidebarAssociatedVideo(
                            video = it,
                            onVideoClick = contentSidebarUiState.onAssociatedVideoClick,
                        )
                    }
                }
            },
        )
    }
}

@Composable
fun SidebarAssociatedVideo(
    video: RelatedContent.AssociatedVideo,
    onVideoClick: (RelatedContent.AssociatedVideo) -> Unit,
) {
    // The whole list is clickable, and VideoSidebarDisplay also receives onVideoClick, so both
    // paths pass this same video to the same callback.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { onVideoClick(video) },
    ) {
        item {
            VideoSidebarDisplay(
                video = video,
                onVideoClick = onVideoClick,
            )
        }
    }
}

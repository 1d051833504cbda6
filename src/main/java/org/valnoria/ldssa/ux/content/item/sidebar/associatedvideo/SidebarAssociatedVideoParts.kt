/*
 * Draws two pieces of a sidebar page about an associated video: the top bar with its close button
 * and menu, and the video's tappable still image with a play mark and an optional title. Both take
 * their behavior from the caller. The bar calls onCloseClick on the ContentSidebarUiState it is
 * given. The video display reports taps through onVideoClick, passing the same video it drew.
 * Neither keeps any state of its own.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The bar over a sidebar page: no title, a close button that closes the sidebar, and the page's
 * actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    contentSidebarUiState: ContentSidebarUiState,
    actions: List<AppBarMenuItem>,
) {
    // The title slot is left empty, so the bar holds only the close icon at the start and the menu
    // items at the end; the scroll behavior ties the bar to the scrolling of the page below it.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { contentSidebarUiState.onCloseClick() }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        actions = { AppBarMenu(menuItems = actions) },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The video's still image with a play mark over it, and its title below. A tap on the image plays
 * the video.
 */
@Composable
fun VideoSidebarDisplay(
    video: RelatedContent.AssociatedVideo,
    onVideoClick: (RelatedContent.AssociatedVideo) -> Unit,
) {
    // The 16dp vertical padding sets the video apart from whatever the sidebar shows above and
    // below it.
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        // The Box centers its children, and the play icon is drawn second, so it sits over the
        // middle of the image.
        Box(contentAlignment = Alignment.Center) {
            // Coil loads the still image by its asset id. The 16:9 ratio takes the height from the
            // full width, so a 360dp wide sidebar gives an image about 202dp tall. The
            // surfaceVariant background fills that frame behind the image while it loads, and Crop
            // fills the frame without bands.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(video.stillImageAssetId)
                    .build(),
                contentDescription = video.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        shape = RectangleShape,
                    )
                    .clickable { onVideoClick(video) },
                contentScale = ContentScale.Crop,
            )
            // The play mark is a 48dp icon tinted onPrimary on a primary-colored circle; it only
            // marks the image as a video, so it has no content description.
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier
                    .size(48.dp)
                    .background(color = MaterialTheme.colorScheme.primary, shape = CircleShape),
            )
        }
        // A video without a title shows only the image; a title, when there is one, is also the
        // image's content description above.
        video.title?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

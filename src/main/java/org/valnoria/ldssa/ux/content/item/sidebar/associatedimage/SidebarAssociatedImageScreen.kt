/*
 * Renders the sidebar's associated-image page: a top app bar with a close button and a
 * related-content action, and below it the image with an optional caption. The image comes from
 * SidebarAssociatedImageUiState, while the close and image-click callbacks come from
 * ContentSidebarUiState. The current device orientation picks the landscape or portrait layout.
 * Both layouts make the list area clickable and pass the image back to the caller.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarAssociatedImageScreen(
    sidebarAssociatedImageUiState: SidebarAssociatedImageUiState,
    contentSidebarUiState: ContentSidebarUiState,
    modifier: Modifier = Modifier,
) {
    // When this is null the Box stays empty and only the app bar is shown.
    val associatedImage = sidebarAssociatedImageUiState.associatedImage
    // The single menu action forwards to the state's related-content callback; AppBarMenu decides
    // how the item is displayed.
    val uiMenuItems = listOf(
        AppBarMenuItem.Icon(Icons.AutoMirrored.Outlined.FormatListBulleted, R.string.related_content) { sidebarAssociatedImageUiState.onRelatedContentClick() },
    )
    // A pinned bar stays in place while content scrolls, and the nestedScroll connection on the
    // Scaffold feeds it the scroll events of the list below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.associated_image)) },
                navigationIcon = {
                    IconButton(onClick = { contentSidebarUiState.onCloseClick() }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = { AppBarMenu(menuItems = uiMenuItems) },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Orientation is read from LocalConfiguration, so a rotation recomposes this block and
            // switches layouts. Both layouts use the sidebar-level click callback, which receives
            // the image.
            associatedImage?.let {
                if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AssociatedImageLandscape(it, contentSidebarUiState.onAssociatedImageClick)
                } else {
                    AssociatedImagePortrait(it, contentSidebarUiState.onAssociatedImageClick)
                }
            }
        }
    }
}

@Composable
fun AssociatedImageLandscape(
    image: RelatedContent.AssociatedImage,
    onClick: (RelatedContent.AssociatedImage) -> Unit,
) {
    // Padding is applied before clickable, so the outer 16dp margin does not respond to taps. Taps
    // on the image or the caption call onClick with the image.
    LazyColumn(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            )
            .clickable { onClick(image) },
    ) {
        item {
            // An aspect ratio of 1.6 ties height to width; a 320dp-wide column gives a 200dp-high
            // frame. Crop fills that frame and TopCenter keeps the top of the picture, trimming
            // overflow. The surfaceVariant background shows wherever no image pixels are drawn.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image.imageAssetId)
                    .build(),
                contentDescription = image.title,
                modifier = Modifier
                    .aspectRatio(1.6f)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        shape = RectangleShape,
                    ),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }

        // A null title adds no caption item, so the list holds only the image; contentDescription
        // is then null as well.
        image.title
            ?.let {
                item {
                    AssociatedImageTitle(it)
                }
            }
    }
}

@Composable
fun AssociatedImagePortrait(
    image: RelatedContent.AssociatedImage,
    onClick: (RelatedContent.AssociatedImage) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            )
            .clickable { onClick(image) },
    ) {
        item {
            // The ratio 0.625 is the inverse of 1.6, giving a tall frame. Inside a lazy list the
            // height is unbounded, so the size comes from the width: 320dp wide gives 512dp high.
            // Cropping again keeps the top centre of the image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image.imageAssetId)
                    .build(),
                contentDescription = image.title,
                modifier = Modifier
                    .aspectRatio(0.625f, matchHeightConstraintsFirst = true)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        shape = RectangleShape,
                    ),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }

        image.title
            ?.let {
                item {
                    AssociatedImageTitle(it)
                }
            }
    }
}

// Caption shown below the image
@Composable
private fun AssociatedImageTitle(title: String) {
    // The 8dp top padding separates the caption from the image item above it.
    Text(
        text = title,
        modifier = Modifier.padding(top = 8.dp),
        textAlign = TextAlign.Center,
    )
}

/*
 * Lays out the recent images as a grid of square thumbnails with titles. The screen composable
 * places the content in the app scaffold, shows the ui state's dialogs and follows the view
 * model's navigation. The content collects the list flow and passes each cell's image id back to
 * uiState.onImageClick.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * The images of the week shown so far; a click on one opens its details.
 */
@Composable
fun RecentImagesScreen(
    navController: NavController,
    viewModel: RecentImagesViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.recent_images),
        onNavigationClick = { navController.popBackStack() },
    ) { innerPadding ->
        RecentImagesContent(uiState, Modifier.padding(innerPadding))
    }

    // The cast lets HandleDialogUiState take the ui state's dialog flow as a StateFlow of dialog
    // states.
    @Suppress("UNCHECKED_CAST")
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)

    HandleNavigation(viewModel, navController)
}

@Composable
fun RecentImagesContent(
    uiState: RecentImagesUiState,
    modifier: Modifier = Modifier,
) {
    // Read as a nullable list: null means not yet loaded and draws nothing, while an empty list
    // draws an empty grid.
    @Suppress("UNCHECKED_CAST")
    val recentImages by (uiState.recentImagesFlow as StateFlow<List<RecentImagesItemUiData>?>).collectAsStateWithLifecycle()
    // Nothing is drawn until the list has loaded.
    val images = recentImages ?: return

    // Adaptive fits as many columns as leave each at least 160 dp. For example, 360 dp wide less
    // 16 dp padding leaves 344: two columns need 328 with spacing, three need 496, so two.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(160.dp),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keying by image id keeps each cell's state with its image when the list changes; ids
        // must be unique, since a lazy grid rejects duplicate keys.
        items(images, key = { it.imageAssetId.value }) { image ->
            Column(modifier = Modifier.clickable { uiState.onImageClick(image.imageAssetId) }) {
                // Square cells, with the image cropped to fill.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(image.imageAssetId).build(),
                    contentDescription = image.title,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                )
                // Long titles stop at two lines with an ellipsis, so cell heights stay bounded.
                Text(
                    text = image.title,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            }
        }
    }
}

/*
 * Draws the image of the week details: a scrolling column with the image, then its title, artist,
 * reference and text, and buttons to share it or set it as the wallpaper. The screen composable
 * puts this in the app scaffold with the ui state's app bar items, shows the ui state's dialogs
 * and follows the view model's navigation. The content reads the image's data from a flow in the
 * ui state and sends every click back to the ui state with that data.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun ImageOfTheWeekDetailsScreen(
    navController: NavController,
    viewModel: ImageOfTheWeekDetailsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.image_of_the_week),
        onNavigationClick = { navController.popBackStack() },
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) { innerPadding ->
        ImageOfTheWeekDetailsContent(uiState, Modifier.padding(innerPadding))
    }

    // Shows whatever dialog the ui state publishes in its dialog flow.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(viewModel, navController)
}

@Composable
fun ImageOfTheWeekDetailsContent(
    uiState: ImageOfTheWeekDetailsUiState,
    modifier: Modifier = Modifier,
) {
    // Collected only while the lifecycle is at least started; a new value recomposes the content.
    val imageOfTheWeekUiData by uiState.imageOfTheWeekUiDataFlow.collectAsStateWithLifecycle()
    // Nothing is drawn until the image's data has loaded.
    val data = imageOfTheWeekUiData ?: return

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // FillWidth keeps the aspect ratio, so the height follows the width. The click handler
        // comes from ImageOfTheWeekDetailsScreenClick with 0 here and 1 for the reference.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(data.imageAssetId).build(),
            contentDescription = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ImageOfTheWeekDetailsScreenClick(uiState, 0)),
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = data.title, style = MaterialTheme.typography.titleLarge)
            // An absent artist or reference adds no line, and spacedBy puts its 8 dp only between
            // present children, so no gap is left.
            data.artist?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            // The reference links to the content the image illustrates.
            data.reference?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.clickable(onClick = ImageOfTheWeekDetailsScreenClick(uiState, 1)),
                )
            }
            // Each annotated string is drawn as its own paragraph.
            data.annotatedStrings.forEach { Text(text = it, style = MaterialTheme.typography.bodyLarge) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both buttons pass the loaded data, so they act on the image on screen.
                OutlinedButton(onClick = { uiState.onShareClick(data) }) {
                    Text(stringResource(R.string.share))
                }
                OutlinedButton(onClick = { uiState.onSetAsWallpaperClick(data) }) {
                    Text(stringResource(R.string.image_of_the_week_set_as_wallpaper))
                }
            }
        }
    }
}

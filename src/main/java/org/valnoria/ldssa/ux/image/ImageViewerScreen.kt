/*
 * Shows one image full screen, with share and print actions in the app bar and pinch zoom and pan
 * on the image. The view model's ui state supplies the title, the image id and the share and print
 * functions, which take the activity. Zoom and pan live only in ImageViewerContent's remembered
 * state, so they start over at fit size whenever the content enters composition again.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun ImageViewerScreen(
    navController: NavController,
    viewModel: ImageViewerViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    // Both menu actions need the activity, so it is taken once here from the composition's
    // context.
    val activity = LocalContext.current.requireActivity()
    // Keyed on the ui state and the activity, so the list is rebuilt only when one of them
    // changes; each click then calls the current ui state's function with that activity.
    val menuItems = remember(uiState, activity) {
        listOf(
            AppBarMenuItem.Icon(Icons.Outlined.Share, R.string.share) { uiState.shareImage.invoke(activity) },
            AppBarMenuItem.Icon(Icons.Outlined.Print, R.string.print) { uiState.printImage.invoke(activity) },
        )
    }

    // Up goes through navigateUp, and the image content gets the scaffold's inner padding so it
    // starts below the app bar.
    MainAppScaffoldWithNavBar(
        title = uiState.title,
        onNavigationClick = { navController.navigateUp() },
        actions = { AppBarMenu(menuItems) },
    ) { innerPadding ->
        ImageViewerContent(uiState, Modifier.padding(innerPadding))
    }

    HandleNavigation(viewModel, navController)
}

/**
 * Shows the image with pinch zoom between 0.75 and 4 times and panning; a double tap resets both.
 */
@Composable
fun ImageViewerContent(
    uiState: ImageViewerUiState,
    modifier: Modifier = Modifier,
) {
    // A scale of 1 is the image at its fitted size.
    var scale by remember { mutableFloatStateOf(1.0f) }
    // The offset is in pixels and has no bounds: the image can be panned out of view until a
    // double tap.
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Clipping keeps a zoomed or panned image inside the box, off the app bar. Both pointer blocks
    // use the key Unit, so they are never restarted; they stay current because they read and write
    // the delegated state on each event.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clipToBounds()
            .pointerInput(Unit) {
                // Centroid and rotation are ignored. Zoom multiplies the scale per event and is
                // then clamped, so from 3 a zoom of 1.5 gives 4.5, which becomes 4.
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(0.75f, 4.0f)
                    // The pan is added as is, not divided by the scale, so at scale 2 the image
                    // moves just as far as the finger.
                    offset += pan
                }
            }
            .pointerInput(Unit) {
                detectTapGestures(onDoubleTap = {
                    scale = 1.0f
                    offset = Offset.Zero
                })
            },
    ) {
        // Fit sizes the image once in layout; the layer below scales and moves only the drawing,
        // so zooming never changes layout.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(uiState.imageAssetId).build(),
            contentDescription = uiState.title,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The layer scales about its centre, then applies the offset.
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                },
            contentScale = ContentScale.Fit,
        )
    }
}

/*
 * Builds a custom-collection directory screen and two small pieces of hymn-list UI in Compose. The
 * screen composable reads one uiState from its own view model and hands it to the scaffold's
 * title, actions and content slots. The same state also drives dialogs and screen-capture
 * tracking, while navigation events are applied to the NavHostController. The placeholder and
 * list-item composables are stateless: callers pass in every value and callback.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Composable
fun CustomCollectionDirectoryScreen(
    controller: NavHostController,
    // Scoped to the activity so it is shared with the rest of the app
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CustomCollectionDirectoryViewModel = hiltViewModel(),
) {
    // Read once and shared by the slot lambdas and the dialog handler, so all of them work from
    // the same state object.
    val uiState = viewModel.uiState
    val context = LocalContext.current

    // The content slot also gets the activity-scoped MainViewModel, while the other slots see only
    // uiState and the controller.
    MainAppScaffoldWithNavBar(
        title = { navHostContent(uiState, controller) },
        onBackClick = { if (!controller.popBackStack()) context.requireActivity().finish() },
        actions = { homeContent(uiState) },
        content = { catalogContent(uiState, model) },
    )
    // These handlers are composed alongside the scaffold: dialogs follow
    // uiState.dialogUiStateFlow, and navigation events from viewModel are applied to controller.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, controller)
    // The callback writes the capture flag straight into the view model's uiState, so code holding
    // that state sees whether the screen is being captured.
    HandleCaptureScreenState { isScreenCapture -> viewModel.uiState.isScreenCapture = isScreenCapture }
}

@Composable
fun SelectHymnPlaceholder() {
    // A fixed 35 by 50 dp tile, clipped to the theme's extraSmall shape and filled with
    // outlineVariant.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(width = 35.dp, height = 50.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(MaterialTheme.colorScheme.outlineVariant),
    ) {
        // The icon's own align(Center) overrides the Box's TopStart alignment, and the surface
        // tint contrasts it with the fill.
        Icon(imageVector = Icons.Default.Add, contentDescription = null, modifier = Modifier.align(Alignment.Center), tint = MaterialTheme.colorScheme.surface)
    }
}

@Composable
fun SelectedHymnListItem(
    coverArt: ImageAssetId?,
    rendition: ImageRenditions?,
    title: AnnotatedString,
    isPaused: Boolean,
    buttonColor: Int,
    playbackButtonListener: () -> Unit,
    menuButtonListener: () -> Unit,
) {
    // Only the trailing slot gets menuButtonListener; the supporting slot gets buttonColor.
    ListItem(
        leadingContent = { CompactSelectionListItem(coverArt, rendition) },
        headlineContent = { ViewAllHymnListItem(title) },
        trailingContent = { StudyPlanOverlayCard(menuButtonListener) },
        supportingContent = { AppBarMenuItemIcon(buttonColor) },
        modifier = Modifier.then(if (isPaused) Modifier.alpha(0.5f).clickable(onClick = playbackButtonListener) else Modifier.clickable(onClick = playbackButtonListener)),
    )
}

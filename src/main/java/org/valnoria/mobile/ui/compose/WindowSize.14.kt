/*
 * Jetpack Compose screens and widgets for the screens list and for search. ScreensScreen and
 * SearchMainScreen each read their view model's uiState and render it inside
 * MainAppScaffoldWithNavBar. Each then passes that state's dialogUiStateFlow to
 * HandleDialogUiState and the view model to HandleNavigation with the NavHostController.
 * SearchBottomSheet, SearchNetworkNotAvailable and SearchProgressIndicator collect StateFlows with
 * collectAsStateWithLifecycle, so they recompose when those values change and stop collecting
 * while the lifecycle is below STARTED.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CancelPresentation
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.search.SearchUiState
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The main view model is obtained with the activity as its owner, so it is the same instance
 * across destinations; the screens view model uses the default owner.
 */
@Composable
fun ScreensScreen(navController: NavHostController,
                  tabId: Int,
                  mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
                  viewModel: ScreensViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState
    val context = LocalContext.current
    // The same screen id feeds both the close-all action and the list, and tabId scopes the action
    // to one tab.
    val activeScreenId = mainViewModel.screenId
    // Rebuilt on each recomposition; the click lambda captures the screen id and tab id read
    // during that composition.
    val overflowMenuItems = listOf(
        AppBarMenuItem.OverflowMenuItem(
            titleResId = R.string.screens_close_all,
            icon = Icons.Outlined.CancelPresentation,
            onClick = { uiState.onCloseAllClick(activeScreenId, tabId) },
        )
    )

    MainAppScaffoldWithNavBar(
        titleText = stringResource(R.string.screens),
        onBack = { navController.navigateBack(context, null) },
        showNavBar = true,
        actions = { AppBarMenu(menuItems = overflowMenuItems) },
        snackbarHost = { AppSnackbarHost(uiState.snackbarHostState) },
        content = {
            ScreensList(uiState = uiState, activeScreenId = activeScreenId, tabId = tabId)
        }
    )

    // Runs on every composition next to the scaffold, so dialog state from the view model is shown
    // whatever the list content is.
    uiState.dialogUiStateFlow.HandleDialogUiState()

    viewModel.HandleNavigation(navController)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBottomSheet(
    uiState: SearchUiState
) {
    val bottomSheetData by uiState.bottomSheetDataFlow.collectAsStateWithLifecycle()
    // Remembered outside the if, so one sheet state is kept across shows and hides;
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while the flow holds non-null data; a swipe or outside tap calls
    // dismissBottomSheet on the ui state.
    if (bottomSheetData != null) {
        ModalBottomSheet(
            onDismissRequest = { uiState.dismissBottomSheet() },
            sheetState = sheetState,
        ) {
            // The delegated value cannot be smart-cast, hence the safe calls; a null bottomContent
            // leaves the sheet empty.
            bottomSheetData?.bottomContent?.invoke()
        }
    }
}

@Composable
fun SearchMainScreen(
    navController: NavHostController,
    viewModel: SearchViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState

    // No title text and the nav drawer enabled; the search results are the whole body.
    MainAppScaffoldWithNavBar(
        titleText = "",
        isNavDrawerEnabled = true,
        showNavBar = true,
        content = { contentPadding ->
            SearchResults(
                uiState = uiState,
                onResourceClick = viewModel::onResourceClick,
                modifier = Modifier.padding(contentPadding)
            )
        },
    )

    SearchBottomSheet(uiState = uiState)

    // customDialogContent lets SearchDialog draw the dialog value passed in as it, on top of the
    // standard dialog handling.
    uiState.dialogUiStateFlow.HandleDialogUiState(
        customDialogContent = { SearchDialog(it) }
    )

    viewModel.HandleNavigation(navController)
}

@Composable
fun SearchNetworkNotAvailable(
    showNetworkNotAvailable: StateFlow<Boolean>,
    showNetworkLite: StateFlow<Boolean>,
    onDismiss: () -> Unit,
) {
    val show by showNetworkNotAvailable.collectAsStateWithLifecycle()
    val lite by showNetworkLite.collectAsStateWithLifecycle()

    // Branch order sets priority: lite wins over show, so lite = true and show = true gives the
    // wifi-lite item. With both false an offline item is still drawn, and only that branch offers
    // the dismiss button.
    when {
        lite -> {
            // Here the trailing slot holds plain text, so this state has no dismiss action.
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.network_wifi_lite_title)) },
                supportingContent = { Text(text = stringResource(R.string.network_wifi_lite_text)) },
                leadingContent = { Icon(imageVector = Icons.Outlined.WifiOff, contentDescription = null) },
                trailingContent = { Text(text = stringResource(R.string.network_wifi_wrong)) },
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            )
        }
        show -> {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.network_offline_title)) },
                supportingContent = { Text(text = stringResource(R.string.network_search_offline_note)) },
                leadingContent = { Icon(imageVector = Icons.Outlined.WifiOff, contentDescription = null) },
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            )
        }
        else -> {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.network_offline_title)) },
                supportingContent = { Text(text = stringResource(R.string.network_offline_default_text)) },
                leadingContent = { Icon(imageVector = Icons.Outlined.WifiOff, contentDescription = null) },
                trailingContent = { OutlinedButton(onClick = { onDismiss() }) { Text(text = stringResource(R.string.dismiss)) } },
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            )
        }
    }
}

@Composable
fun SearchProgressIndicator(
    searching: StateFlow<Boolean>
) {
    val progressVisible by searching.collectAsStateWithLifecycle()
    // The fixed 1 dp height reserves the same space whether or not the bar shows, so content below
    // does not move; the indicator is measured within that height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator is composed only while the flow is true, and it is indeterminate because
        // no progress value is passed.
        if (progressVisible) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

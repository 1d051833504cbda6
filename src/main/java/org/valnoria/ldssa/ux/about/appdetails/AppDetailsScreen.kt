/*
 * Lists app details, grouped under headers, inside the app scaffold. The grouped map comes from
 * the ui state's flow. Each group becomes an optional header plus one row per item, and rows with
 * a locale pass their item to uiState.onCatalogItemClick when clicked. Dialogs from the ui state's
 * dialog flow and the view model's navigation are handled beside the scaffold.
 */
package org.valnoria.ldssa.ux.about.appdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

@Composable
fun AppDetailsContent(uiState: AppDetailsUiState) {
    // The list is redrawn whenever a new map is emitted, and collection pauses while the lifecycle
    // is below started.
    val appDetailsMap by uiState.appDetailsMapFlow.collectAsStateWithLifecycle()

    LazyColumn {
        // Items are emitted group by group in the map's iteration order. The unnamed top group gets
        // no header.
        appDetailsMap.forEach { (groupName, appDetailItems) ->
            if (groupName.isNotEmpty()) {
                item { ListItemTextHeader(groupName) }
            }
            // Every row receives the click callback, but only catalog rows use it.
            items(appDetailItems) { appDetailItem ->
                AppDetailsContentListItem(appDetailItem, uiState.onCatalogItemClick)
            }
        }
    }
}

@Composable
fun AppDetailsContentListItem(
    appDetailItem: GetAppDetailsUiStateUseCase.AppDetailItem,
    onCatalogClick: (GetAppDetailsUiStateUseCase.AppDetailItem) -> Unit,
) {
    // Only catalog rows (core and role catalogs, the rows with a locale) are clickable. They show
    // the title, the version and any forced version on one line.
    if (appDetailItem.locale != null) {
        ListItem(
            headlineContent = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // A null title or detail is shown as empty text rather than hiding the Text.
                    Text(text = appDetailItem.title.orEmpty())
                    Text(text = appDetailItem.detail.orEmpty(), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The version appears only when it has characters; for example, null or ""
                    // leaves just the title and detail.
                    if (!appDetailItem.version.isNullOrEmpty()) {
                        Text(text = appDetailItem.version)
                    }
                }
            },
            modifier = Modifier.clickable(
                onClick = { onCatalogClick(appDetailItem) },
            ),
        )
    } else {
        // Other rows show the title above the detail and do not react to clicks.
        ListItem(
            headlineContent = { Text(text = appDetailItem.title.orEmpty()) },
            supportingContent = { Text(text = appDetailItem.detail.orEmpty()) },
        )
    }
}

@Composable
fun AppDetailsScreen(
    navController: NavController,
    viewModel: AppDetailsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.app_details),
        onNavigationClick = { navController.popBackStack() },
        content = {
            AppDetailsContent(uiState)
        },
    )

    // Shows whatever dialog the ui state's dialog flow holds, on top of the screen.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    viewModel.HandleNavigation(navController)
}

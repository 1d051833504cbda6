/*
 * Shows the catalog browser used to pick lesson content, under a scaffold titled for content
 * selection. The subtitle comes from the view model's ui state. The browser body, search toggle
 * and dialogs all share the view model's catalog content state, and the view model also drives
 * navigation.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Box
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentContent
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
internal fun EQRSLessonAdminBrowserScreen(
    navController: NavController,
    viewModel: EQRSLessonAdminBrowserViewModel = hiltViewModel(),
) {
    // Null until the most recent conference has been looked up; the title stays empty until then.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This one state object feeds the search toggle, the browser content and the dialog handler
    // alike.
    val contentUiState = viewModel.catalogBrowserComposeContentUiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_content),
        subtitle = uiState?.mostRecentConferenceTitle,
        onNavigationClick = { navController.popBackStack() },
        actions = {
            IconButton(onClick = { contentUiState.showSearchFilterFlow.value = !contentUiState.showSearchFilterFlow.value }) {
                // Each tap flips showSearchFilterFlow, so the search filter shows on one tap and
                // hides on the next.
                Icon(Icons.Filled.Search, contentDescription = null)
            }
        },
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // Unlike the single-week screen, the scaffold padding is applied here, through the
            // Box.
            CatalogBrowserComposeContentContent(uiState = contentUiState)
        }
    }

    HandleDialogUiState(contentUiState.dialogUiStateFlow, null)

    HandleNavigation(viewModel, navController)
}

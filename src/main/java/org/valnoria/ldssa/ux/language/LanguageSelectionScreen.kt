package org.valnoria.ldssa.ux.language

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionContent
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * The language list. The screen and task ids are handed to the view model's click handlers, which
 * need them to remove a language's content from the right screen.
 */
@Composable
fun LanguageSelectionScreen(
    navController: NavController,
    taskId: AndroidTaskId,
    screenId: ScreenId?,
    viewModel: LanguageSelectionViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.language),
        onNavigationClick = { navController.popBackStack() },
    ) {
        LanguageSelectionContent(
            uiState,
            mapOf("screenId" to screenId, "currentTaskId" to taskId),
        )
    }

    uiState.dialogUiStateFlow.HandleDialogUiState()
    HandleNavigation(viewModel, navController)
}

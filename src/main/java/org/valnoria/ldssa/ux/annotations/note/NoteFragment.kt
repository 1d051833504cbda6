package org.valnoria.ldssa.ux.annotations.note

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment() {
    /**
     * This is Compose state so that a change re-keys the dialog effect below. Only this class can
     * set it.
     */
    var popWhenDismissed by mutableStateOf(false)
        private set

    /**
     * null means no dialog is requested.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    @Composable
    override fun ComposeScreen(navController: NavController) {
        // The full editor needs API 30+; older devices get the legacy dialog-only flow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NoteEditorScreen(controller = navController)
        } else {
            NoteEditorScreenLegacy(navController = navController)
        }
    }

    @Composable
    private fun NoteEditorScreenLegacy(navController: NavController) {
        val dialogUiState by dialogUiStateFlow.collectAsStateWithLifecycle()

        // Restarts whenever the dialog state or popWhenDismissed changes, and cancels the previous
        // run.
        LaunchedEffect(dialogUiState, popWhenDismissed) {
            observeDialogUiState(navController, dialogUiState)
        }

        // The Unit key runs this once when the legacy screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            handleNavigationEffect(navController)
        }

        HandleGLDialogUiState(navController, dialogUiStateFlow)
    }

    /**
     * Leaves the screen once the note dialog has been closed after having been shown.
     */
    private fun observeDialogUiState(navController: NavController, dialogUiState: DialogUiState<*>?) {
        if (dialogUiState == null && popWhenDismissed) {
            navController.popBackStack()
        }
    }

    /**
     * Opens the note editor dialog for the route's annotation and folder. popWhenDismissed is set
     * only after the dialog has been requested, so the screen is not left before it appears.
     */
    private fun handleNavigationEffect(navController: NavController) {
        val args = navController.currentBackStackEntry?.arguments
        val annotationId = args?.getString("annotationId")?.let { AnnotationId(it) }
        val folderId = args?.getString("folderId")?.let { FolderId(it) }

        dialogUiStateFlow.value = NoteEditorDialogUiState(
            annotationId,
            folderId,
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
        popWhenDismissed = true
    }
}
